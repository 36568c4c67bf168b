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
	
	public void handleResult(String url, String html, AjaxStatus status) {
		super.callback(url, html, status);
		Log.d("getdata", String.valueOf(html));
		boolean flag = activity.checkResponse(true, status.getCode(), html);
		try {
			if (flag) {
				JSONObject r = new JSONObject(html);
				String data = r.getString("result");
				if (activity.type.equals("video")) {
					activity.item = JsonParser.gson.fromJson(data, TV.class);
				} else {
					activity.item = JsonParser.gson.fromJson(data, Topic.class);
					if (activity.item.getUrl().indexOf("dev_id") < 0) {
						activity.item.setUrl(activity.item.getUrl()
								+ "&dev_id="
								+ DeviceUtil.getDeviceId(activity));
					}
				}
				activity.bindItem();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void callback(String url, String html, AjaxStatus status) {
		handleResult(url, html, status);
	}
}
