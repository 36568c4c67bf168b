/*
 * Click handler that opens ChangePasswordActivity from the account screen without finishing the
 * account screen.
 */
package com.zenteren;

import android.content.Intent;
import android.view.View;

class AccountPasswordListener implements View.OnClickListener {

	final AccountActivity activity;

	AccountPasswordListener(AccountActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent(activity, ChangePasswordActivity.class);

		activity.startActivity(intent);

	}

}
