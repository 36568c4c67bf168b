/*
 * Loads pages of the TV list into TvActivity: it ends the pull-to-refresh, checks the reply
 * through checkResponse, and on JSON status 1 parses the result and replaces or appends the
 * adapter's items by lastId.
 */
package com.zenteren;

import android.util.Log;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.zenteren.bean.TV;
import com.zenteren.util.JsonParser;

import java.util.ArrayList;

import org.json.JSONObject;

class TvCallback extends AjaxCallback {
	final TvActivity activity;

    private final boolean firstTime;

	TvCallback(TvActivity activity, boolean firstTime) {
		this.activity = activity;
        // When set, a successful first load is followed by one more load from the start.
        this.firstTime = firstTime;
    }

    /**
     * lastId holds the last loaded TV id. 0 means the list is replaced; otherwise results are
     * appended.
     */
    public void handleResponse(String url, String data, AjaxStatus status) {
		activity.listView.onRefreshComplete();

        boolean isSuccess = activity.checkResponse(true, status.getCode(), data);
        try {
            if (isSuccess) {
                JSONObject json = new JSONObject(data);
				if (json.getInt("status") == 1) {
                    Log.d("getdata", data);

                    ArrayList<TV> tvs = JsonParser.parseTvs(json
							.getString("result"));

                    if (tvs != null) {
						// lastId is 0 both for the first load and after a pull-down in
						// TvRefreshListener, so both replace the list.
						if (activity.lastId == 0) {
							activity.adapter.setTvs(tvs);
                        } else {
							activity.adapter.appendTvs(tvs);
                        }

						// E.g. ids 30, 29, 28 leave lastId at 28 for the next request.
						if (!tvs.isEmpty()) {
							activity.lastId = tvs.get(tvs.size() - 1).getId();
						}
                    }
                } else {
                    status.invalidate();
                }
				// Reached only when checkResponse passed and the JSON parsed; lastId is reset to 0
				// so this reload replaces the list instead of appending to it.
				if (firstTime && activity.checkNetwork(false)) {
					activity.lastId = 0;
					activity.loadList(false);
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
