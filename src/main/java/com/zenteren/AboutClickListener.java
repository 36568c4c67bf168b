/*
 * Closes the about screen when the view this listener is attached to is clicked, by finishing the
 * owning activity.
 */
package com.zenteren;

import android.view.View;
import android.view.View.OnClickListener;

class AboutClickListener implements OnClickListener {
	final AboutActivity activity;

	AboutClickListener(AboutActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
