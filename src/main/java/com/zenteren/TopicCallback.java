package com.zenteren;

import android.util.Log;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.zenteren.bean.Topic;
import com.zenteren.util.JsonParser;

import java.util.ArrayList;

import org.json.JSONObject;

class TopicCallback extends AjaxCallback {
	final TopicActivity2 activity;

	private final boolean loadMore;

	TopicCallback(TopicActivity2 activity, boolean loadMore) {
		this.activity = activity;
		this.loadMore = loadMore;
	}

	/**
	 * page holds the last loaded topic id, not a page number. 0 means the list is replaced.
	 */
	public void handleResponse(String url, String data, AjaxStatus status) {
		activity.listView.onRefreshComplete();

		Log.d("getdata", String.valueOf(data));

		if (activity.checkResponse(true, status.getCode(), data)) {
			try {
				JSONObject json = new JSONObject(data);

				if (json.getInt("status") == 1) {
					ArrayList<Topic> messageList = JsonParser
							.parseTopics(json
									.getString("result"));

					if (messageList != null) {

						if (activity.page == 0) {
							activity.adapter.setTopics(messageList);

						} else {
							activity.adapter.appendTopics(messageList);
						}

						activity.page = messageList.get(messageList.size() - 1)
								.getId();

					}

				} else {

					// Any status other than 1 is a failed load, and the list is left as it is.
					status.invalidate();

				}

			} catch (Exception ex) {

				ex.printStackTrace();

			}

		}

		// Runs whether or not this load succeeded. With loadMore it resets the cursor and reloads
		// from the start.
		if (loadMore && activity.checkNetwork(false)) {
			activity.page = 0;
			activity.loadList(false);
		}

	}

	@Override
	public void callback(String url, Object object, AjaxStatus status) {
		handleResponse(url, (String) object, status);
    }

}
