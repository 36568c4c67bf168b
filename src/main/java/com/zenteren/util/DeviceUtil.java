/*
 * Static helpers for package version info, screen metrics, unit conversion, WebView cookies and
 * the phone's device id. Screen size and density are cached in static fields the first time either
 * metrics method runs while any of them is still zero, and later calls reuse them. syncCookies
 * copies the session string saved by LoginStore into the WebView cookie store, so web pages share
 * the app's login.
 */
package com.zenteren.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.Resources;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

public class DeviceUtil {
	public static int screenHeight = 0;
	public static float density = 0;
	private static int screenWidth = 0;
	
	public static int getVersionCode(Context context) {
		int versionCode;
		PackageManager manager = context.getPackageManager();
		try {
			versionCode = manager.getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (NameNotFoundException e) {
			// If the package cannot be found, version 1 is reported, and UpdateChecker then sends
			// that value as version_num.
			versionCode = 1;
			e.printStackTrace();
		}
		return versionCode;
	}
	
	public static String getVersionName(Context context) {
		String versionName;
		PackageManager manager = context.getPackageManager();
		try {
			versionName = manager.getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (NameNotFoundException e) {
			versionName = "";
			e.printStackTrace();
		}
		return versionName;
	}


	public static void initScreenMetrics(Activity activity) {
		// Any zero field triggers a full reload. After one successful read, later changes such as
		// rotation are not picked up.
		if (density == 0 || screenHeight == 0 || screenWidth == 0) {
			DisplayMetrics metrics = new DisplayMetrics();
			activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
			density = metrics.density;
			screenHeight = metrics.heightPixels;
			screenWidth = metrics.widthPixels;
		}
	}
	
	public static int getScreenWidth(Activity activity) {
		if (density == 0 || screenHeight == 0 || screenWidth == 0) {
			DisplayMetrics metrics = new DisplayMetrics();
			activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
			density = metrics.density;
			screenHeight = metrics.heightPixels;
			screenWidth = metrics.widthPixels;
		}
		return screenWidth;
	}
	
	// return px
	public static float convertDimension(Context context, int unit, float number) {
		// Uses the system display metrics rather than the context's; for example, 16 dp on a
		// density-2.0 screen returns 32 px.
		return TypedValue.applyDimension(unit, number, Resources.getSystem().getDisplayMetrics());
	}
	
	public static void syncCookies(Context context) {
		CookieSyncManager.createInstance(context).sync();
		CookieManager cookieManager = CookieManager.getInstance();
	    // Existing WebView cookies are wiped first, so afterwards only the stored login cookies
	    // remain.
	    cookieManager.removeAllCookie();
		
		String cookieString = LoginStore.getCookies(context);
		
		// Splits the "name=value; " format that LoginStore.saveCookies writes. The trailing "; "
		// leaves no empty last piece, because split drops trailing empty strings.
		String[] cookies = cookieString.split("; ");
		for (String cookie: cookies) {
			cookieManager.setCookie("http://www.app.example/", cookie+";domain=www.web.example;");
		}
		
		CookieSyncManager.getInstance().sync();
	}
	
	public static String getDeviceId(Context context) {
		TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		// TelephonyManager.getDeviceId needs the phone-state permission and can return null on
		// devices without telephony.
		String imei = tm.getDeviceId();
	    return imei;
	}
}
