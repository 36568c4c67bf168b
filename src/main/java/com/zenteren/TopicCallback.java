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

	private final boolean firstTime;

	TopicCallback(TopicActivity2 activity, boolean firstTime) {
		this.activity = activity;
		this.firstTime = firstTime;
	}

	/**
	 * lastId holds the last loaded topic id. 0 means the list is replaced.
	 */
	public void handleResponse(String url, String data, AjaxStatus status) {
		activity.listView.onRefreshComplete();

		Log.d("getdata", String.valueOf(data));

		if (activity.checkResponse(true, status.getCode(), data)) {
			try {
				JSONObject json = new JSONObject(data);

				if (json.getInt("status") == 1) {
					ArrayList<Topic> topics = JsonParser
							.parseTopics(json
									.getString("result"));

					if (topics != null) {

						if (activity.lastId == 0) {
							activity.adapter.setTopics(topics);

						} else {
							activity.adapter.appendTopics(topics);
						}

						activity.lastId = topics.get(topics.size() - 1)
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

		// Runs whether or not this load succeeded. After the first load it resets the cursor and
		// reloads from the start.
		if (firstTime && activity.checkNetwork(false)) {
			activity.lastId = 0;
			activity.loadList(false);
		}

	}

	@Override
	public void callback(String url, Object object, AjaxStatus status) {
		handleResponse(url, (String) object, status);
    }

}
