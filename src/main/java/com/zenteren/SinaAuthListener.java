/*
 * Second step of Sina login. When OAuth finishes with a non-empty uid in the returned bundle, it
 * requests the user's platform profile, which SinaUserInfoListener turns into a login request. A
 * null bundle or a missing uid shows an auth-failure toast instead.
 */
package com.zenteren;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.exception.SocializeException;

/**
 * Sina auth step. It shows the progress dialog on start and hides it on cancel, error or an auth
 * without a uid.
 */
class SinaAuthListener implements UMAuthListener {

	final LoginSinaListener loginListener;

	SinaAuthListener(LoginSinaListener listener) {
		super();
		this.loginListener = listener;
	}

	@Override
	public void onCancel(SHARE_MEDIA platform) {
		loginListener.activity.progressDialog.dismiss();
	}

	@Override
	public void onComplete(Bundle value, SHARE_MEDIA platform) {
		// TextUtils.isEmpty treats a null uid and an empty uid the same way.
		if (value != null && !TextUtils.isEmpty(value.getString("uid"))) {
			
			loginListener.activity.socialService.getPlatformInfo(
					loginListener.activity, SHARE_MEDIA.SINA, new SinaUserInfoListener(this));
		} else {
			loginListener.activity.progressDialog.dismiss();
			Toast.makeText(loginListener.activity, "授权失败", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onError(SocializeException e, SHARE_MEDIA platform) {
		loginListener.activity.progressDialog.dismiss();
	}

	@Override
	public void onStart(SHARE_MEDIA platform) {
		loginListener.activity.progressDialog.show();
	}

}
