/*
 * Each broadcast becomes one JSON record saved through PushMessageStore. The record starts unread,
 * and its raw extras string is kept under "json" so it can be parsed later.
 */
package com.zenteren;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenteren.util.PushMessageStore;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores each custom message of the push service; its extras (id, type, cid) open the item later.
 */
public class PushReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			JSONObject message = new JSONObject();
			message.put("id", intent.getStringExtra("cn.jpush.android.MSG_ID"));
			message.put("title", intent.getStringExtra("cn.jpush.android.TITLE"));
			// Milliseconds since the epoch at the moment of receipt, not when the message was
			// sent.
			message.put("time", System.currentTimeMillis());
			message.put("read", false);
			message.put("json", intent.getStringExtra("cn.jpush.android.EXTRA"));
			PushMessageStore.saveMessage(context, message);
		} catch (JSONException e) {
			// A JSONException is only logged, and that broadcast is not saved.
			e.printStackTrace();
		}
	}
}
