/*
 * Fills the search screen's topic list from a server reply: it ends the pull-to-refresh and
 * progress dialog, then, if checkResponse passes and the JSON status is 1, parses the result into
 * topics.
 */
package com.zenteren;

import android.util.Log;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.zenteren.bean.Topic;
import com.zenteren.util.JsonParser;

import java.util.ArrayList;

import org.json.JSONObject;

class SearchTopicCallback extends AjaxCallback {
	final SearchActivity activity;

	SearchTopicCallback(SearchActivity activity) {
		super();
		this.activity = activity;
	}

	public void handleResponse(String url, String data, AjaxStatus status) {
		activity.listView.onRefreshComplete();
		activity.progressDialog.dismiss();
		boolean isSuccess = activity.checkResponse(true, status.getCode(), data);
		try {
			if (isSuccess) {
				JSONObject json = new JSONObject(data);
				Log.d("getdata", data);
				if (json.getInt("status") == 1) {
					ArrayList<Topic> topics = JsonParser.parseTopics(json
							.getString("result"));
					if (topics != null) {
						// A lastId of 0 marks a fresh search, so the adapter's topics are
						// replaced; any other value appends this page.
						if (activity.lastId == 0) {
							activity.topicAdapter.setTopics(topics);
						} else {
							activity.topicAdapter.appendTopics(topics);
						}
						// The last topic's id becomes the paging cursor, e.g. ids 50, 49, 48 leave
						// lastId at 48 for the next request.
						activity.lastId = topics.get(topics.size() - 1).getId();
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public void callback(String url, Object object, AjaxStatus status) {
		handleResponse(url, (String) object, status);
	}
}
