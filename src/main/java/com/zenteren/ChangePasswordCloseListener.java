/*
 * Closes the change-password screen on click by calling finish, leaving the entered fields
 * untouched.
 */
package com.zenteren;

import android.view.View;

class ChangePasswordCloseListener implements View.OnClickListener {
	final ChangePasswordActivity activity;

	ChangePasswordCloseListener(ChangePasswordActivity activity) {
		this.activity = activity;
    }

    @Override
	public void onClick(View v) {
		activity.finish();
    }

}
