/*
 * On click, installs a SinaSsoHandler in the social service config and starts Sina Weibo OAuth,
 * with SinaAuthListener handling the outcome.
 */
package com.zenteren;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.sso.SinaSsoHandler;

class LoginSinaListener implements View.OnClickListener {

	final LoginActivity activity;

	LoginSinaListener(LoginActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		// Set before doOauthVerify so the auth call runs with the Sina SSO handler in place.
		activity.socialService.getConfig().setSsoHandler(new SinaSsoHandler());

		activity.socialService.doOauthVerify(activity, SHARE_MEDIA.SINA,
				new SinaAuthListener(this));

	}

}
