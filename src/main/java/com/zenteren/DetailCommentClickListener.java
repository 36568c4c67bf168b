package com.zenteren;

import android.view.View;

import com.zenteren.util.ToastUtil;

class DetailCommentClickListener implements View.OnClickListener {

	final DetailActivity activity;

	DetailCommentClickListener(DetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		// Whitespace-only text is not empty and is posted. The progress dialog shows before
		// submitComment runs.
		if (activity.commentInput.getText().toString().equals("")) {
			ToastUtil.showToast(activity.getApplicationContext(), "请填写评论内容");
		} else {
			activity.progressDialog.show();

			activity.submitComment(activity.commentInput.getText().toString());
		}

	}

}
