/*
 * Opens the account screen from settings on click, where the avatar can be changed and the user
 * can log out.
 */
package com.zenteren;

import android.content.Intent;
import android.view.View;

class SettingAccountListener implements View.OnClickListener {
	final SettingActivity activity;

	SettingAccountListener(SettingActivity activity) {
		this.activity = activity;
    }

    @Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, AccountActivity.class));
    }
}
