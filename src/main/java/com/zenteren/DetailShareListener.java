/*
 * Shows the detail activity's share view when the share control is clicked.
 */
package com.zenteren;

import android.view.View;
import android.view.View.OnClickListener;

class DetailShareListener implements OnClickListener {
	final DetailActivity activity;

	DetailShareListener(DetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.shareView.show();
	}
}
