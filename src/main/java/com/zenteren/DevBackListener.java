/*
 * Finishes the detail activity when this back control is clicked.
 */
package com.zenteren;

import android.view.View;
import android.view.View.OnClickListener;

class DevBackListener implements OnClickListener {
	final DetailActivity activity;

	DevBackListener(DetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
