/*
 * Receives the reply to the version request and dismisses the loading dialog. When the status is
 * 1, it passes result.version.url to showUpdateDialog. showError carries the manual flag, so only
 * checks the user started report errors or the already-latest case.
 */
package com.zenteren.util;

import android.util.Log;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONObject;

class VersionCallback extends AjaxCallback {
	final UpdateChecker owner;
	private final boolean showError;

	VersionCallback(UpdateChecker checker, boolean showError) {
		super();
		owner = checker;
		this.showError = showError;
	}

	public void handleVersionResponse(String url, String json, AjaxStatus status) {
		Log.d("getdata", String.valueOf(json));
		// Dismissed before any check, so the dialog does not stay up whatever the reply holds.
		owner.activity.progressDialog.dismiss();
		
		if (owner.activity.checkResponse(showError, status.getCode(), json)) {
			try {
				JSONObject jsonObject = new JSONObject(json);
				int versionStatus = jsonObject.getInt("status");
				if (versionStatus == 1) {
					String apkUrl = jsonObject.getJSONObject("result")
							.getJSONObject("version").getString("url");
					owner.showUpdateDialog(apkUrl);
				} else if (showError) {
					ToastUtil.showToast(owner.activity, "当前已是最新版本");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	@Override
	public void callback(String url, Object json, AjaxStatus status) {
		// AQuery delivers the body as Object; the request asked for String.class, so the cast
		// holds.
		handleVersionResponse(url, (String) json, status);
	}
}
