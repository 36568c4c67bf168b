/*
 * Turns the QQ profile returned after auth into login fields. On status 200 with a non-null map,
 * it copies screen name, avatar URL, access token and openid under the server's field names. It
 * sets login_type to "qq" and calls thirdPartyLogin with type 2. Otherwise it toasts the status
 * code.
 */
package com.zenteren;

import com.umeng.socialize.controller.listener.SocializeListeners.UMDataListener;

import java.util.HashMap;
import java.util.Map;

import com.zenteren.util.ToastUtil;

class QqInfoListener implements UMDataListener {

	final LoginActivity activity;
	
	QqInfoListener(LoginActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onComplete(int status, Map<String, Object> info) {
		if (status == 200 && info != null) {

			HashMap fields = new HashMap();
			fields.put("nickname", info.get("screen_name"));
			fields.put("avatar", info.get("profile_image_url"));
			fields.put("auth_token", info.get("access_token"));
			fields.put("open_id", info.get("openid"));
			fields.put("login_type", "qq");

			activity.thirdPartyLogin(fields, 2);

		} else {
			ToastUtil.showToast(activity.getApplicationContext(),
					"授权失败,错误码:" + status);
		}

	}

	@Override
	public void onStart() {
		
	}

}
