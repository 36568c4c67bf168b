/*
 * Forwards each click on the attached view to the account activity's avatar picker.
 */
package com.zenteren;

import android.view.View;

class AccountAvatarClickListener implements View.OnClickListener {
	final AccountActivity activity;

	AccountAvatarClickListener(AccountActivity activity) {
		this.activity = activity;
    }

    @Override
    public void onClick(View v) {
		activity.showAvatarPicker();
    }

}
