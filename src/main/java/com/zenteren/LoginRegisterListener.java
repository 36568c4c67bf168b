/*
 * Opens the registration screen for a result with request code 1. On success,
 * RegisterResponseCallback sends back the new account name in an "account" extra with result code
 * 1.
 */
package com.zenteren;

import android.content.Intent;
import android.view.View;

class LoginRegisterListener implements View.OnClickListener {

	final LoginActivity activity;

	LoginRegisterListener(LoginActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent(activity, RegisterActivity.class);
		activity.startActivityForResult(intent, 1);

	}

}
