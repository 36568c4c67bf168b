/*
 * Handles the single retry of QQ OAuth that QqAuthListener starts after an error. Start shows the
 * progress dialog, cancel and error hide it, and success toasts and requests the QQ user info. Its
 * error handler does not retry again, so a second failure ends the QQ login attempt.
 */
package com.zenteren;

import android.os.Bundle;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.exception.SocializeException;

class QqRetryAuthListener implements UMAuthListener {

	final QqAuthListener authListener;
	
	QqRetryAuthListener(QqAuthListener authListener) {
		super();
		this.authListener = authListener;
	}

	@Override
	public void onCancel(SHARE_MEDIA platform) {
		authListener.loginListener.activity.progressDialog.dismiss();
	}

	@Override
	public void onComplete(Bundle value, SHARE_MEDIA platform) {
		Toast.makeText(authListener.loginListener.activity, "授权完成", Toast.LENGTH_SHORT).show();
		authListener.loginListener.activity.getQqUserInfo();
	}

	@Override
	public void onError(SocializeException e, SHARE_MEDIA platform) {
		authListener.loginListener.activity.progressDialog.dismiss();
	}

	@Override
	public void onStart(SHARE_MEDIA platform) {
		authListener.loginListener.activity.progressDialog.show();
	}

}
