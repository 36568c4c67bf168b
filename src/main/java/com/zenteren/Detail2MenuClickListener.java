/*
 * Opens the activity's share view when the menu control is clicked; the activity must have set up
 * shareView before this.
 */
package com.zenteren;

import android.view.View;
import android.view.View.OnClickListener;

class Detail2MenuClickListener implements OnClickListener {
	final Detail2Activity activity;

	Detail2MenuClickListener(Detail2Activity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.shareView.show();
	}
}
