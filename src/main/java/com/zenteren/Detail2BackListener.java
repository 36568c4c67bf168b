/*
 * Finishes the second detail activity when its back control is clicked.
 */
package com.zenteren;

import android.view.View;
import android.view.View.OnClickListener;

class Detail2BackListener implements OnClickListener {
	final Detail2Activity activity;

	Detail2BackListener(Detail2Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
