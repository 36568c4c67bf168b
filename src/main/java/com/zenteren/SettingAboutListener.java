/*
 * Opens the about screen from the settings activity on click through an explicit intent to
 * AboutActivity.
 */
package com.zenteren;

import android.content.Intent;
import android.view.View;

class SettingAboutListener implements View.OnClickListener {
	final SettingActivity activity;

	SettingAboutListener(SettingActivity activity) {
		this.activity = activity;
    }

    @Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, AboutActivity.class));
    }
}
