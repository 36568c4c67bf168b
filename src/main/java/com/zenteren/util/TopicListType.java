/*
 * Gson type token for ArrayList<Topic>, used by JsonParser.parseTopics for stored and fetched
 * topic lists.
 */
package com.zenteren.util;

import com.google.gson.reflect.TypeToken;
import com.zenteren.bean.Topic;

import java.util.ArrayList;

class TopicListType extends TypeToken<ArrayList<Topic>> {
	
}
