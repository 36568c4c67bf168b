/*
 * Opens the push list screen from the settings activity on click through an explicit intent to
 * PushListActivity.
 */
package com.zenteren;

import android.content.Intent;
import android.view.View;

class SettingPushListListener implements View.OnClickListener {
	final SettingActivity activity;

	SettingPushListListener(SettingActivity activity) {
		this.activity = activity;
    }

    @Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, PushListActivity.class));
    }
}
