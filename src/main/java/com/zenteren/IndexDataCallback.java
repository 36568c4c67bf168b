/*
 * Handles the home screen data reply. It ends the pull-to-refresh animation, lets the activity
 * check the response, then parses the result's slide, photo, video and vote-type sections into
 * lists. It saves the vote types as JSON and saves the member counters when present. It then hands
 * the three lists to the activity's adapters and scrolls to the top. A status other than 1 only
 * invalidates the AjaxStatus. When built with firstTime, it ends by starting one more
 * loadData(false) if the network check passes.
 */
package com.zenteren;

import android.util.Log;
import android.widget.ScrollView;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.zenteren.bean.FocusPic;
import com.zenteren.bean.TV;
import com.zenteren.bean.Topic;
import com.zenteren.bean.VoteType;
import com.zenteren.util.JsonParser;
import com.zenteren.util.LoginStore;
import com.zenteren.util.VoteTypeStore;

import java.util.ArrayList;

import org.json.JSONObject;

class IndexDataCallback extends AjaxCallback<String> {

	final IndexActivity activity;

	/**
	 * Scroll view that is reset to the top once new data has been handled.
	 */
	private final ScrollView scrollView;

	/**
	 * When true, finished handling may start one more load if checkNetwork(false) agrees. This
	 * runs even when status is not 1.
	 */
	private final boolean firstTime;

	IndexDataCallback(IndexActivity activity, ScrollView scrollView,
			boolean firstTime) {
		super();
		this.activity = activity;
		this.scrollView = scrollView;
		this.firstTime = firstTime;
	}

	@Override
	public void callback(String url, String data, AjaxStatus status) {
		handleResponse(url, data, status);
	}

	public void handleResponse(String url, String data, AjaxStatus status) {
		// Runs the base AjaxCallback handling before the app's own processing of the reply.
		super.callback(url, data, status);
		Log.d("getdata", String.valueOf(data));
		// Ended before the response check, so the refresh indicator stops even when the reply is
		// rejected.
		activity.refreshScrollView.onRefreshComplete();
		boolean result = activity.checkResponse(true, status.getCode(), data);

		try {

			if (false == result) {
				return;
			}

			JSONObject json = new JSONObject(data);
			if (json.getInt("status") != 1) {
				// Marks the status invalid; the adapters and stored data are left as they were.
				status.invalidate();
			} else {
				JSONObject resultData = json.getJSONObject("result");

				ArrayList<FocusPic> pics = JsonParser.parseFocusPics(resultData
						.getString("slide"));

				ArrayList<Topic> topics = JsonParser.parseTopics(resultData
						.getString("photo"));

				ArrayList<TV> tvs = JsonParser.parseTvs(resultData
						.getString("video"));
				
				ArrayList<VoteType> voteTypes = JsonParser.parseVoteTypes(resultData.getString("vote_fun_type"));
				
				// Stored as a Gson JSON string, so readers going through VoteTypeStore get the
				// whole list back in one value.
				String voteTypeStr = JsonParser.gson.toJson(voteTypes);
				VoteTypeStore.saveVoteTypes(activity.getApplicationContext(), voteTypeStr);

                // memberinfo is optional; when it is absent the stored counters keep their earlier
                // values.
                if (resultData.has("memberinfo")) {
                    Log.i("zafa", "has info");
                    JSONObject memberinfo = resultData.getJSONObject("memberinfo");
                    Log.i("zafa", resultData.getString("memberinfo"));
                    LoginStore.saveNumbers(activity.getApplicationContext(),
                            memberinfo.getString("voted"),
                            memberinfo.getString("vote_readed"),
                            memberinfo.getString("vote_added"));
                }


				// Adapters are updated only when all three parses return non-null, so one failed
				// section leaves all three lists showing the old data.
				if (pics != null && topics != null && tvs != null) {
					activity.focusPicAdapter.setPics(pics);
					activity.topicAdapter.setTopics(topics);
					activity.tvAdapter.setTvs(tvs);
				}

				scrollView.smoothScrollTo(0, 0);
			}

			// A missing key throws a JSONException before this point and jumps to the catch, so in
			// that case the follow-up load does not happen.
			if (firstTime) {
				if (activity.checkNetwork(false)) {
					activity.refreshScrollView.setRefreshing();

					activity.loadData(false);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
