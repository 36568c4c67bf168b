/*
 * Starts QQ OAuth on the login activity's social service when clicked. QqAuthListener receives the
 * outcome and carries the login on.
 */
package com.zenteren;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

class LoginQqListener implements View.OnClickListener {

	final LoginActivity activity;

	LoginQqListener(LoginActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		  activity.socialService.doOauthVerify(activity, SHARE_MEDIA.QQ,
		  new QqAuthListener(this));
	}

}
