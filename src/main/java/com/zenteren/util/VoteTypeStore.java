/*
 * Keeps the vote types as one raw JSON string in the vote_type preferences and parses it again on
 * every read. Saving replaces the whole list. When nothing is stored, the empty default string is
 * what gets parsed.
 */
package com.zenteren.util;

import android.content.Context;
import android.content.SharedPreferences.Editor;

import com.zenteren.bean.VoteType;

import java.util.ArrayList;

public class VoteTypeStore {
	public static void saveVoteTypes(Context context, String json) {
		Editor editor = context.getSharedPreferences("vote_type", Context.MODE_PRIVATE).edit();
		editor.putString("json", json);
		editor.commit();
	}

	public static ArrayList<VoteType> getVoteTypes(Context context) {
		return JsonParser.parseVoteTypes(context.getSharedPreferences("vote_type", Context.MODE_PRIVATE).getString("json", ""));
	}
}
