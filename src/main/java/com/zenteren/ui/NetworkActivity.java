/*
 * Base activity that gives subclasses a request helper, a blocking loading dialog, a connectivity
 * check and an HTTP reply check. onCreate must run before ajaxRequester or progressDialog is used,
 * because both stay null until then. Both checks return a boolean and can optionally show a short
 * toast that explains the failure.
 */
package com.zenteren.ui;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.zenteren.util.AjaxRequester;
import com.zenteren.util.ToastUtil;
import com.zenteren.view.LoadingDialog;

public class NetworkActivity extends Activity {
	public AjaxRequester ajaxRequester = null;
	public LoadingDialog progressDialog;
	
	/**
	 * Accepts only status 200 with a non-empty body. A non-200 status is reported as a network
	 * problem even when a body came back, and an empty body under 200 is reported as an access
	 * failure.
	 */
	public boolean checkResponse(boolean showToast, int status, String result) {
		boolean rightResult = false;
		if (status != 200) {
			if (showToast) {
				ToastUtil.showToast(this, "当前网络不给力，请检查你的网络设置");
			}
		} else if (result == null || "".equals(result)) {
			if (showToast) {
				ToastUtil.showToast(this, "访问失败,请稍后重试");
			}
		} else {
			rightResult = true;
		}
		return rightResult;
	}

	protected boolean isNetworkAvailable() {
	    ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	    // getActiveNetworkInfo returns null when no network is active, and that case counts as
	    // unavailable.
	    NetworkInfo netinfo = cm.getActiveNetworkInfo();
	    if (netinfo != null) {
	        return netinfo.isAvailable();
	    }
	    return false;
	}
	
	public boolean checkNetwork(boolean showToast) {
		boolean available = isNetworkAvailable();
		if (!available) {
			if (showToast) {
				ToastUtil.showToast(this, "请检查网络是否连接");
			}
		}
		return available;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ajaxRequester = new AjaxRequester(this);
		progressDialog = new LoadingDialog(this);
		// Not cancelable, so the back key cannot close it; code that shows it must also dismiss
		// it, as VersionCallback does.
		progressDialog.setCancelable(false);
		progressDialog.setIndeterminate(true);
	}
}
