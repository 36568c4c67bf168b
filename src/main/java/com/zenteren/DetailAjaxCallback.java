/*
 * Turns the detail request's JSON reply into the activity's current item and then has the activity
 * bind it. The "result" field is parsed with the shared Gson as a TV when the type is "video" and
 * as a Topic otherwise. For topics, a device id parameter is added to the item URL when the URL
 * lacks one.
 */
package com.zenteren;

import android.util.Log;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.zenteren.bean.TV;
import com.zenteren.bean.Topic;
import com.zenteren.util.DeviceUtil;
import com.zenteren.util.JsonParser;

import org.json.JSONObject;

class DetailAjaxCallback extends AjaxCallback<String> {
	final DetailActivity activity;

	DetailAjaxCallback(DetailActivity activity) {
		this.activity = activity;
	}
	
	public void handleResult(String url, String data, AjaxStatus status) {
		// The reply is handed to the base AjaxCallback first; parsing then happens only if
		// checkResponse accepts the status code and body.
		super.callback(url, data, status);
		Log.d("getdata", String.valueOf(data));
		boolean isSuccess = activity.checkResponse(true, status.getCode(), data);
		try {
			if (isSuccess) {
				JSONObject json = new JSONObject(data);
				String result = json.getString("result");
				if (activity.type.equals("video")) {
					activity.item = JsonParser.gson.fromJson(result, TV.class);
				} else {
					activity.item = JsonParser.gson.fromJson(result, Topic.class);
					// indexOf < 0 means "dev_id" occurs nowhere in the URL, so the parameter is
					// added at most once. For example, "...?id=5" becomes "...?id=5&dev_id="
					// followed by the device id.
					if (activity.item.getUrl().indexOf("dev_id") < 0) {
						activity.item.setUrl(activity.item.getUrl()
								+ "&dev_id="
								+ DeviceUtil.getDeviceId(activity));
					}
				}
				// Called only after item is replaced, so binding sees the new object; any parse
				// error skips binding.
				activity.bindItem();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void callback(String url, String data, AjaxStatus status) {
		handleResult(url, data, status);
	}
}
