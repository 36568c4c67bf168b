/*
 * Shows the detail activity's share view when this control is clicked.
 */
package com.zenteren;

import android.view.View;
import android.view.View.OnClickListener;

class DevShareListener implements OnClickListener {
	final DetailActivity activity;

	DevShareListener(DetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.shareView.show();
	}
}
