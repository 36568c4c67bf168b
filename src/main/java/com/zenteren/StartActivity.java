/*
 * Shows the splash layout and schedules SplashTimerTask to run 2000 ms later on a Timer thread.
 */
package com.zenteren;

import android.app.Activity;
import android.os.Bundle;

import java.util.Timer;

public class StartActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start);
		new Timer().schedule(new SplashTimerTask(this), 2000);
	}
}
