/*
 * Sends the text typed on the comment screen to the activity's submitComment after showing the
 * progress dialog. If the input is empty, it shows a toast instead and sends nothing.
 */
package com.zenteren;

import android.view.View;
import android.view.View.OnClickListener;

import com.zenteren.util.ToastUtil;

class CommentSubmitListener implements OnClickListener {
	final CommentActivity activity;

	CommentSubmitListener(CommentActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (activity.commentInput.getText().toString().equals("")) {
			ToastUtil.showToast(activity.getApplicationContext(), "");
		} else {
			activity.progressDialog.show();
			activity.submitComment(activity.commentInput.getText().toString());
		}
	}
}
