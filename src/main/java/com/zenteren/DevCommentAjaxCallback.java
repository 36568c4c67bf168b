/*
 * Handles the reply to a comment posted from the detail screen. It dismisses the progress dialog,
 * validates the response and reads the JSON status. Status 1 clears the input, reloads the item
 * page and increments the comment count; any other status shows the server's msg.
 */
package com.zenteren;

import android.util.Log;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.zenteren.util.ToastUtil;

import org.json.JSONObject;

class DevCommentAjaxCallback extends AjaxCallback<String> {
	final DetailActivity activity;

	DevCommentAjaxCallback(DetailActivity activity) {
		this.activity = activity;
	}
	
	public void handleResult(String url, String data,
			AjaxStatus status) {
		activity.progressDialog.dismiss();
		if (activity.checkResponse(true, status.getCode(), data)) {
			try {
				JSONObject json = new JSONObject(data);
				Log.d("getdata", data);
				if (json.getInt("status") != 1) {
					ToastUtil.showToast(activity.getApplicationContext(), json.getString("msg"));
				} else {
					activity.commentInput.setText("");
					ToastUtil.showToast(activity.getApplicationContext(), "");
					activity.webView.loadUrl(activity.item.getUrl());
					// The string count is parsed and incremented, then stored in the item and
					// shown on the button, so "0" becomes "1". A non-numeric count throws and is
					// swallowed by the catch below.
					int n = Integer.parseInt(activity.item.getDiscuss()) + 1;
					activity.item.setDiscuss(n + "");
					activity.discussButton.setText(n + "");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	@Override
	public void callback(String url, String data, AjaxStatus status) {
		handleResult(url, data, status);
	}
}
