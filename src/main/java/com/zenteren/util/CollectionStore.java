/*
 * Keeps each account's saved topics and TVs as Gson JSON arrays in the "collection" preferences,
 * under the keys account + "-topic" and account + "-tv". Each add reads the whole list, returns
 * without saving if an entry with the same id is already there, appends, and writes the whole list
 * back with commit. Removal is by list position, so callers must pass an index that matches the
 * order returned by getTopics or getTvs.
 */
package com.zenteren.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.zenteren.bean.TV;
import com.zenteren.bean.Topic;

import java.util.ArrayList;

public class CollectionStore {
	public static void addTv(Context context, String account, String tvString) {
		SharedPreferences settings = context.getSharedPreferences("collection", context.MODE_PRIVATE);
		ArrayList<TV> tvs = getTvs(context, account);
		TV tv = JsonParser.gson.fromJson(tvString, TV.class);
		// Gson returns null for the empty default string, so an account with nothing saved starts
		// from an empty list.
		if (tvs == null) {
			tvs = new ArrayList<TV>();
		}
		// A duplicate id ends the call without writing, so adding the same item twice keeps one
		// copy.
		for (TV saved : tvs) {
			if (saved.getId() == tv.getId()) {
				return;
			}
		}
		
		tvs.add(JsonParser.gson.fromJson(tvString, TV.class));
		Editor editor = settings.edit();
		// The whole list is re-serialised on every add; for account "u1" the key is "u1-tv".
		editor.putString(account+"-tv", JsonParser.gson.toJson(tvs));
		editor.commit();
	}
	
	
	public static void addTopic(Context context, String account, String topicString) {
		SharedPreferences settings = context.getSharedPreferences("collection", context.MODE_PRIVATE);
		ArrayList<Topic> topics = getTopics(context, account);
		Topic topic = JsonParser.gson.fromJson(topicString, Topic.class);
		if (topics == null) {
			topics = new ArrayList<Topic>();
		}
		for (Topic saved : topics) {
			if (saved.getId() == topic.getId()) {
				return;
			}
		}
		
		topics.add(topic);
		Editor editor = settings.edit();
		editor.putString(account+"-topic", JsonParser.gson.toJson(topics));
		editor.commit();
	}
	
	public static void removeTopic(Context context, String account, int position) {
		SharedPreferences settings = context.getSharedPreferences("collection", context.MODE_PRIVATE);
		ArrayList<Topic> topics = JsonParser.parseTopics(settings.getString(account+"-topic",""));
		if (topics == null) {
			topics = new ArrayList<Topic>();
		}
		// ArrayList.remove(int) works by index and throws IndexOutOfBoundsException for a position
		// outside 0..size-1, which always happens on an empty list.
		topics.remove(position);
		Editor editor = settings.edit();
		editor.putString(account+"-topic", JsonParser.gson.toJson(topics));
		editor.commit();
	}
	
	public static ArrayList<TV> getTvs(Context context, String account) {
		SharedPreferences settings = context.getSharedPreferences("collection", context.MODE_PRIVATE);
		// Returns null when nothing is stored for the account; the add methods replace that null
		// with an empty list.
		return JsonParser.parseTvs(settings.getString(account+"-tv",""));
	}
	
	public static ArrayList<Topic> getTopics(Context context, String account) {
		SharedPreferences settings = context.getSharedPreferences("collection", context.MODE_PRIVATE);
		return JsonParser.parseTopics(settings.getString(account+"-topic",""));
	}
	
	public static void removeTv(Context context, String account, int position) {
		SharedPreferences settings = context.getSharedPreferences("collection", context.MODE_PRIVATE);
		ArrayList<TV> tvs = JsonParser.parseTvs(settings.getString(account+"-tv",""));
		tvs.remove(position);
		Editor editor = settings.edit();
		editor.putString(account+"-tv", JsonParser.gson.toJson(tvs));
		editor.commit();
	}
}
