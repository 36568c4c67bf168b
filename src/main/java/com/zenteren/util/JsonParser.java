/*
 * Shares one Gson instance and turns JSON arrays into typed ArrayLists. The TypeToken subclasses
 * in this package keep the element type that erasure would otherwise lose. CollectionStore also
 * uses the gson field directly, for single objects and for writing lists back.
 */
package com.zenteren.util;

import com.google.gson.Gson;
import com.zenteren.bean.FocusPic;
import com.zenteren.bean.PushMessage;
import com.zenteren.bean.TV;
import com.zenteren.bean.Topic;
import com.zenteren.bean.VoteType;

import java.util.ArrayList;

public class JsonParser {
	public static Gson gson = new Gson();
	
	public static ArrayList<Topic> parseTopics(String json) {
		// An empty string yields null rather than an empty list, and the store classes must handle
		// that null.
		return gson.fromJson(json, new TopicListType().getType());
	}
	
	public static ArrayList<TV> parseTvs(String json) {
		return gson.fromJson(json, new TvListType().getType());
	}
	
	public static ArrayList<FocusPic> parseFocusPics(String json) {
		return gson.fromJson(json, new FocusPicListType().getType());
	}
	
	public static ArrayList<VoteType> parseVoteTypes(String json) {
		return gson.fromJson(json, new VoteTypeListType().getType());
	}
	
	public static ArrayList<PushMessage> parsePushMessages(String json) {
		return gson.fromJson(json, new PushMessageListType().getType());
	}
}
