/*
 * Receives "changeTab" broadcasts and switches MainActivity's tab host to the index in the "id"
 * extra, using tab 0 when the extra is missing.
 */
package com.zenteren;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class TabChangeReceiver extends BroadcastReceiver {

	final MainActivity activity;

	TabChangeReceiver(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		if (intent.getAction().equals("changeTab")) {
			activity.tabHost.setCurrentTab(intent.getIntExtra("id", 0));
		}

	}

}
