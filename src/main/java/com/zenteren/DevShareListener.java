package com.zenteren;

import android.view.View;
import android.view.View.OnClickListener;

class DevShareListener implements OnClickListener {
	final DetailActivityDev activity;

	DevShareListener(DetailActivityDev activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.shareView.show();
	}
}
