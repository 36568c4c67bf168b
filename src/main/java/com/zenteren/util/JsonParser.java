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
		ArrayList<Topic> topics = new ArrayList<Topic>();
		topics = (gson.fromJson(json, new TopicListType().getType()));
		return topics;
	}
	
	public static ArrayList<TV> parseTvs(String json) {
		ArrayList<TV> tvs = new ArrayList<TV>();
		tvs = (gson.fromJson(json, new TvListType().getType()));
		return tvs;
	}
	
	public static ArrayList<FocusPic> parseFocusPics(String json) {
		ArrayList<FocusPic> pics = new ArrayList<FocusPic>();
		pics = (gson.fromJson(json, new FocusPicListType().getType()));
		return pics;
	}
	
	public static ArrayList<VoteType> parseVoteTypes(String json) {
		ArrayList<VoteType> types = new ArrayList<VoteType>();
		types = (gson.fromJson(json, new VoteTypeListType().getType()));
		return types;
	}
	
	public static ArrayList<PushMessage> parsePushMessages(String json) {
		ArrayList<PushMessage> messages = new ArrayList<PushMessage>();
		messages = (gson.fromJson(json, new PushMessageListType().getType()));
		return messages;
	}
}
