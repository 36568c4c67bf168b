/*
 * Turns the Sina profile into login fields. On status 200 with a non-null map, it copies uid,
 * screen name, avatar URL and access token, sets login_type to "sina_weibo", and calls
 * thirdPartyLogin with type 1. It then logs the remaining profile entries as key=value lines. Any
 * other result hides the progress dialog and toasts the status code.
 */
package com.zenteren;

import android.util.Log;

import com.umeng.socialize.controller.listener.SocializeListeners.UMDataListener;
import com.zenteren.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

class SinaUserInfoListener implements UMDataListener {

	final SinaAuthListener authListener;

	SinaUserInfoListener(SinaAuthListener authListener) {
		super();
		this.authListener = authListener;
	}

	@Override
	public void onComplete(int status, Map<String, Object> info) {
		if (status == 200 && info != null) {

			HashMap fields = new HashMap();
			fields.put("open_id", info.get("uid"));
			fields.put("nickname", info.get("screen_name"));
			fields.put("avatar", info.get("profile_image_url"));
			fields.put("auth_token", info.get("access_token"));
			fields.put("login_type", "sina_weibo");

			// Login starts before the log text is built, so an error while logging cannot stop the
			// request.
			authListener.loginListener.activity.thirdPartyLogin(fields, 1);

			StringBuilder sb = new StringBuilder();
			Set<String> keys = info.keySet();
			for (String key : keys) {
				// keep the access token out of the log
				if ("access_token".equals(key)) {
					continue;
				}
				sb.append(key + "=" + info.get(key).toString() + "\r\n");
			}

			Log.d("TestData", sb.toString());
		} else {
			authListener.loginListener.activity.progressDialog.dismiss();
			ToastUtil.showToast(
					authListener.loginListener.activity.getApplicationContext(),
					"授权失败,错误码:" + status);
		}
	}

	@Override
	public void onStart() {

	}

}
