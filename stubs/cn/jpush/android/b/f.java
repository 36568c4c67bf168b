// Stand-in for the JPush SDK's alias/tag setter, under the name the app calls it by: the push
// service cannot be reached here, so it answers status 0 (success) with the alias and tags given.
package cn.jpush.android.b;

import android.content.Context;
import android.util.Log;

import java.util.Set;

public class f {
	public static void a(Context context, String alias, Set<String> tags, h callback) {
		Log.d("JPush", "alias " + alias + " tags " + tags);
		callback.a(0, alias, tags);
	}
}
