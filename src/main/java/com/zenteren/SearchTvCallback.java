/*
 * Fills the search screen's TV list from a server reply: it ends pull-to-refresh and the progress
 * dialog, then, if checkResponse passes and the JSON status is 1, parses the result into TV items.
 */
package com.zenteren;

import android.util.Log;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.zenteren.bean.TV;
import com.zenteren.util.JsonParser;

import java.util.ArrayList;

import org.json.JSONObject;

class SearchTvCallback extends AjaxCallback {
	final SearchActivity activity;

	SearchTvCallback(SearchActivity activity) {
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
					ArrayList<TV> tvs = JsonParser.parseTvs(json
							.getString("result"));
					if (tvs != null) {
						// A lastId of 0 means a new search and replaces the adapter's items;
						// otherwise the page is appended.
						if (activity.lastId == 0) {
							activity.tvAdapter.setTvs(tvs);
						} else {
							activity.tvAdapter.appendTvs(tvs);
						}
						// The last item's id is kept in lastId as the paging cursor for the next
						// load.
						activity.lastId = tvs.get(tvs.size() - 1).getId();
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	@Override
	public void callback(String url, Object obj, AjaxStatus status) {
		handleResponse(url, (String) obj, status);
    }
}
