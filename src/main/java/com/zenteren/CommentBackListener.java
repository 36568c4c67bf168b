/*
 * Returns from the comment screen when its back control is clicked, by finishing the activity.
 */
package com.zenteren;

import android.view.View;
import android.view.View.OnClickListener;

class CommentBackListener implements OnClickListener {
	final CommentActivity activity;

	CommentBackListener(CommentActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
