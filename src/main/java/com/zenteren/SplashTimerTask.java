/*
 * When the timer fires, finishes the start screen and opens the main screen, so pressing back does
 * not return to the splash.
 */
package com.zenteren;

import android.content.Intent;

import java.util.TimerTask;

class SplashTimerTask extends TimerTask {
	final StartActivity activity;

	SplashTimerTask(StartActivity activity) {
		this.activity = activity;
    }

    @Override
	public void run() {
		activity.finish();
		activity.startActivity(new Intent(activity, MainActivity.class));
    }

}
