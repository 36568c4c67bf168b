// Stand-in for the JPush SDK's alias/tag setter: the push service cannot be reached here, so it
// answers status 0 (success) with the alias and tags given.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

import java.util.Set;

public class JPushInterface {
	public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
		Log.d("JPush", "alias " + alias + " tags " + tags);
		// The callback runs synchronously before this method returns, always with success, whereas
		// the JPush SDK reports the result later, after contacting its service.
		callback.gotResult(0, alias, tags);
	}
}
