/*
 * Opens the Umeng feedback screen on click, creating a new FeedbackAgent for the settings activity
 * each time.
 */
package com.zenteren;

import android.view.View;

import com.umeng.fb.FeedbackAgent;

class SettingFeedbackListener implements View.OnClickListener {
	final SettingActivity activity;

	SettingFeedbackListener(SettingActivity activity) {
		this.activity = activity;
    }

    @Override
	public void onClick(View v) {
		new FeedbackAgent(activity).startFeedbackActivity();
    }
}
