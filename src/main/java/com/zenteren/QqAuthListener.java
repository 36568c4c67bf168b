/*
 * Handles the first QQ OAuth attempt. It shows the login activity's progress dialog on start and
 * hides it on cancel. On success it toasts and asks the activity for the QQ user info. On error it
 * starts one more auth with QqRetryAuthListener, whose own error handler only hides the dialog, so
 * there is at most one retry.
 */
package com.zenteren;

import android.os.Bundle;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.exception.SocializeException;

class QqAuthListener implements UMAuthListener {

	final LoginQqListener loginListener;

	QqAuthListener(LoginQqListener loginQqListener) {
		super();
		this.loginListener = loginQqListener;
	}

	@Override
	public void onCancel(SHARE_MEDIA platform) {
		loginListener.activity.progressDialog.dismiss();
	}

	@Override
	public void onComplete(Bundle value, SHARE_MEDIA platform) {
		Toast.makeText(loginListener.activity, "授权完成", Toast.LENGTH_SHORT).show();
		loginListener.activity.getQqUserInfo();
	}

	@Override
	public void onError(SocializeException e, SHARE_MEDIA platform) {
		loginListener.activity.socialService.doOauthVerify(loginListener.activity, SHARE_MEDIA.QQ,
				  new QqRetryAuthListener(this));
	}

	@Override
	public void onStart(SHARE_MEDIA platform) {
		loginListener.activity.progressDialog.show();
	}

}
