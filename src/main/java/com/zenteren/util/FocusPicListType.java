/*
 * Captures ArrayList<FocusPic> as a Gson type token, so JsonParser.parseFocusPics can read a JSON
 * array into that list type.
 */
package com.zenteren.util;

import com.google.gson.reflect.TypeToken;
import com.zenteren.bean.FocusPic;

import java.util.ArrayList;

class FocusPicListType extends TypeToken<ArrayList<FocusPic>> {

}
