/*
 * Keeps received push messages as one JSON array string under "json" in the "jpush" preferences.
 * saveMessage appends raw JSONObjects and markRead edits entries in place with org.json.
 * getPushMessages hands the same string to Gson to build PushMessage beans, so the stored keys
 * must match PushMessage's field names.
 */
package com.zenteren.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.zenteren.bean.PushMessage;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PushMessageStore {
	
	public static ArrayList<PushMessage> getPushMessages(Context context) {
		SharedPreferences settings = context.getSharedPreferences("jpush", Context.MODE_PRIVATE);
		String messageString = settings.getString("json", "");
		
		// With nothing saved, the string is empty and Gson returns null, not an empty list.
		return JsonParser.parsePushMessages(messageString);
	}
	
	public static void markRead(Context context, String id) throws JSONException {
		SharedPreferences settings = context.getSharedPreferences("jpush", Context.MODE_PRIVATE);
		String messageString = settings.getString("json", "");
		// An empty store cannot be parsed as an array, so the JSONException goes to the caller.
		JSONArray jsonArray = new JSONArray(messageString);
		for (int i=0; i<jsonArray.length(); i++) {
			JSONObject obj = jsonArray.getJSONObject(i);
			// Every entry with a matching id is marked, not only the first; getString throws when
			// an entry has no "id".
			if (id.equals(obj.getString("id"))) {
				obj.put("read",true);
				jsonArray.put(i,obj);
			}
		}
		
		Editor editor = settings.edit();
		editor.putString("json",jsonArray.toString());
		editor.commit();
	}
	
	public static void saveMessage(Context context, JSONObject message) throws JSONException {
		SharedPreferences settings = context.getSharedPreferences("jpush", Context.MODE_PRIVATE);
		String messageString = settings.getString("json", "");
		JSONArray jsonArray ;
		// Only the first save starts a fresh array; later saves parse the stored array and extend
		// it.
		if (messageString.equals("")) {
			jsonArray = new JSONArray();
		} else {
			jsonArray = new JSONArray(messageString);
		}
		Editor editor = settings.edit();
		// Appended at the end, so messages stay in arrival order.
		jsonArray.put(message);
		
		editor.putString("json",jsonArray.toString());
		editor.commit();
	}
	
}
