/*
 * Gson type token for ArrayList<PushMessage>, used by JsonParser.parsePushMessages to read the
 * stored message array.
 */
package com.zenteren.util;

import com.google.gson.reflect.TypeToken;
import com.zenteren.bean.PushMessage;

import java.util.ArrayList;

class PushMessageListType extends TypeToken<ArrayList<PushMessage>> {

}
