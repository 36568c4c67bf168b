/*
 * Gson type token for ArrayList<VoteType>, used by JsonParser.parseVoteTypes to read a JSON array
 * of vote types.
 */
package com.zenteren.util;

import com.google.gson.reflect.TypeToken;
import com.zenteren.bean.VoteType;

import java.util.ArrayList;

class VoteTypeListType extends TypeToken<ArrayList<VoteType>> {

}
