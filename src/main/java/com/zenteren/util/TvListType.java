/*
 * Gson type token for ArrayList<TV>, used by JsonParser.parseTvs when CollectionStore reads saved
 * TVs.
 */
package com.zenteren.util;

import com.google.gson.reflect.TypeToken;
import com.zenteren.bean.TV;

import java.util.ArrayList;

class TvListType extends TypeToken<ArrayList<TV>> {

}
