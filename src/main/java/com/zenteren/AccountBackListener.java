/*
 * Click handler that closes the account screen by finishing the AccountActivity it was given.
 */
package com.zenteren;

import android.view.View;

class AccountBackListener implements View.OnClickListener {

	final AccountActivity activity;

	AccountBackListener(AccountActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		activity.finish();

	}

}
