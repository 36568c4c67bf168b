/*
 * Persists the logged-in user in the "login" preferences: account name, avatar image, login type,
 * three count strings and a cookie string. The account entry doubles as the login flag, and
 * clearLogin wipes every key, cookies included. saveCookies merges newly received cookies into the
 * stored string; AjaxRequester sends that string as a Cookie header and DeviceUtil copies it into
 * the WebView.
 */
package com.zenteren.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.util.Log;

import java.util.HashMap;
import java.util.List;

import org.apache.http.cookie.Cookie;

public class LoginStore {
	public static void saveAvatar(Context context, String img) {
		SharedPreferences settings = context.getSharedPreferences("login", context.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putString("img", img);
		editor.commit();
	}

	public static void saveAccount(Context context, String account, String img, int type) {
		SharedPreferences settings = context.getSharedPreferences("login", context.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putString("account", account);
		editor.putString("img", img);
		editor.putInt("type", type);
		editor.commit();
	}

	/**
	 * The three counts go to num1, num2 and num3 in that order, and getNumbers reads them back
	 * with "0" as the default.
	 */
	public static void saveNumbers(Context context, String voted, String voteReaded, String voteAdded) {
		SharedPreferences settings = context.getSharedPreferences("login", context.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putString("num1", voted);
		editor.putString("num2", voteReaded);
		editor.putString("num3", voteAdded);
		editor.commit();
	}

	public static void saveCookies(Context context, List<Cookie> cookies) {
		SharedPreferences settings = context.getSharedPreferences("login", context.MODE_PRIVATE);
		Editor editor = settings.edit();
		// Each cookie is written as "name=value; ", so a non-empty result always ends with "; ".
		StringBuffer buffer = new StringBuffer();

		
		int size = cookies.size();
		Cookie cookie;
		for (int i=0;i<size;i++) {
			cookie = cookies.get(i);
			// New cookies are written first, in the order they were given.
			buffer.append(cookie.getName()).append("=").append(cookie.getValue()).append("; ");
		}
		
		
		// An old cookie is kept unless a new cookie has the same name: stored "a=1; b=2; " plus a
		// new a=9 gives "a=9; b=2; ".
		String oldCookies = settings.getString("cookies", "");
		if (oldCookies != null && !oldCookies.trim().equals("")) {
			String[] arrayCookies = oldCookies.split("; ");
			HashMap<String,String> map = new HashMap<String,String>();
			int loc;
			for ( String str:arrayCookies) {
				int length = str.length();
				loc = str.indexOf("=");
				// An entry without '=' stops the parse, so old cookies after it are not carried
				// over.
				if (loc == -1) {
					break;
				}
				// Splits at the first '=', so a value that itself contains '=' stays whole.
				map.put(str.substring(0, loc), str.substring(loc+1, length));
			}
			String name;
			for (Cookie newCookie: cookies) {
				name = newCookie.getName();
				if (map.containsKey(name)) {
					map.remove(name);
				}
			}
			// HashMap iteration order decides the order in which the kept old cookies follow the
			// new ones.
			for (String key: map.keySet()) {
				buffer.append(key).append("=").append(map.get(key)).append("; ");
			}
		}
		
		
		editor.putString("cookies", buffer.toString());
		Log.i("apptrace", "cookies saved");
		editor.commit();
		
		
		
	}

	public static boolean isLoggedIn(Context context) {
		SharedPreferences settings = context.getSharedPreferences("login", context.MODE_PRIVATE);
		// Any non-empty account counts as logged in; clearLogin or saving an empty account logs
		// out.
		return !"".equals(settings.getString("account", ""));
	}
	
	public static String[] getAccount(Context context) {
		SharedPreferences settings = context.getSharedPreferences("login", context.MODE_PRIVATE);
		// Index 0 is the account and index 1 the avatar image; both are "" when missing.
		return new String[]{settings.getString("account",""), settings.getString("img", "")};
	}
	
	public static String[] getNumbers(Context context) {
		SharedPreferences settings = context.getSharedPreferences("login", context.MODE_PRIVATE);
		return new String[]{settings.getString("num1","0"), settings.getString("num2", "0"), settings.getString("num3", "0")};
	}
	
	public static String getCookies(Context context) {
		SharedPreferences settings = context.getSharedPreferences("login", context.MODE_PRIVATE);
		return settings.getString("cookies", "");
	}

	public static int getLoginType(Context context) {
		SharedPreferences settings = context.getSharedPreferences("login", context.MODE_PRIVATE);
		// Returns 0 when no login type was saved.
		return settings.getInt("type", 0);
	}
	
	public static void clearLogin(Context context) {
		SharedPreferences settings = context.getSharedPreferences("login", context.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.clear();
		editor.commit();
	}
}
