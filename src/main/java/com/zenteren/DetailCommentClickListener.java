package com.zenteren;

import android.view.View;

import com.zenteren.util.ToastUtil;

class DetailCommentClickListener implements View.OnClickListener {

	final DetailActivityDev activity;

	DetailCommentClickListener(DetailActivityDev activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		// Whitespace-only text is not empty and is posted. The progress dialog shows before
		// postComment runs.
		if (activity.commentEdit.getText().toString().equals("")) {
			ToastUtil.showToast(activity.getApplicationContext(), "请填写评论内容");
		} else {
			activity.progressDialog.show();

			activity.postComment(activity.commentEdit.getText().toString());
		}

	}

}
