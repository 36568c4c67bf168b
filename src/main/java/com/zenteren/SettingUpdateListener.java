/*
 * Starts an update check on click through a new UpdateChecker for the settings activity, passing
 * true to checkUpdate.
 */
package com.zenteren;

import android.view.View;

import com.zenteren.util.UpdateChecker;

class SettingUpdateListener implements View.OnClickListener {
	final SettingActivity activity;

	SettingUpdateListener(SettingActivity activity) {
		this.activity = activity;
    }

    @Override
	public void onClick(View v) {
		new UpdateChecker(activity).checkUpdate(true);
    }
}
