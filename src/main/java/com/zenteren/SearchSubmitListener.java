/*
 * Starts a new search. An empty keyword only shows a toast. Otherwise it stores the keyword,
 * resets lastId to 0 and shows the dialog. It then attaches the TV or topic adapter as both the
 * list adapter and the item click listener before calling the matching search.
 */
package com.zenteren;

import android.view.View;

import com.zenteren.util.ToastUtil;

class SearchSubmitListener implements View.OnClickListener {

	final SearchActivity activity;

	SearchSubmitListener(SearchActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		if (activity.keywordEdit.getText().toString().equals("")) {
            ToastUtil.showToast(activity.getApplicationContext(), "请输入搜索关键词");
		} else {
			activity.keyword = activity.keywordEdit.getText().toString();
			// Reset so the new keyword's results do not continue from the previous search's last
			// id.
			activity.lastId = 0;
			activity.progressDialog.show();

			if (activity.type.equals("tv")) {
				activity.listView.setAdapter(activity.tvAdapter);
				activity.listView.setOnItemClickListener(activity.tvAdapter);

				activity.searchTv();
			} else {
				activity.listView.setAdapter(activity.topicAdapter);
				activity.listView.setOnItemClickListener(activity.topicAdapter);
				activity.searchTopic();
			}
		}

	}

}
