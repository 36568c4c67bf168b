/*
 * Turns taps on the hot channel and hot topic shortcuts into "changeTab" broadcasts carrying tab
 * index 1 or 3. TabChangeReceiver handles these by switching MainActivity's tab host to that
 * index. Other view ids send nothing.
 */
package com.zenteren;

import android.content.Intent;
import android.view.View;

class IndexTabClickListener implements View.OnClickListener {

	final IndexActivity activity;

	IndexTabClickListener(IndexActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent("changeTab");

		switch (v.getId()) {
		case R.id.tabHotChannel:
			intent.putExtra("id", 1);
			activity.sendBroadcast(intent);

			break;
		case R.id.tabHotTopic:
			intent.putExtra("id", 3);
			activity.sendBroadcast(intent);

			break;
		}

	}
}
