// Stand-in for the JPush SDK's alias/tag callback, under the name the app calls it by.
package cn.jpush.android.b;

import java.util.Set;

public interface h {
	void a(int status, String alias, Set<String> tags);
}
