/*
 * Starts the login screen from settings on click, with no check of whether a login is already
 * stored.
 */
package com.zenteren;

import android.content.Intent;
import android.view.View;

class SettingLoginListener implements View.OnClickListener {
	final SettingActivity activity;

	SettingLoginListener(SettingActivity activity) {
		this.activity = activity;
    }

    @Override
    public void onClick(View v) {
		activity.startActivity(new Intent(activity, LoginActivity.class));
    }
}
