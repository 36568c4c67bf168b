/*
 * Finishes the detail activity when its back control is clicked.
 */
package com.zenteren;

import android.view.View;
import android.view.View.OnClickListener;

class DetailBackListener implements OnClickListener {
	final DetailActivity activity;

	DetailBackListener(DetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
