/*
 * Opens the comment screen for the detail activity's current item. The item's comment URL, its id
 * and the activity's type go as intent extras, so the item must be loaded first.
 */
package com.zenteren;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class DevCommentOpenListener implements OnClickListener {
	final DetailActivity activity;

	DevCommentOpenListener(DetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, CommentActivity.class);
		intent.putExtra("url", activity.item.getComment_url());
		intent.putExtra("", activity.item.getId());
		intent.putExtra("type", activity.type);
		activity.startActivity(intent);
	}
}
