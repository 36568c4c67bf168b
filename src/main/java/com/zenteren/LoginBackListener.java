/*
 * Click handler that closes the login screen by finishing its LoginActivity.
 */
package com.zenteren;

import android.view.View;

class LoginBackListener implements View.OnClickListener {

	final LoginActivity activity;

	LoginBackListener(LoginActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		activity.finish();

	}

}
