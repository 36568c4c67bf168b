/*
 * Adds the current detail item to the logged-in user's favorites. Without a login, it shows a
 * login prompt toast and opens the login screen instead. Otherwise, the item is serialized to JSON
 * with the shared Gson and stored under the first element of the saved account.
 */
package com.zenteren;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.zenteren.util.CollectionStore;
import com.zenteren.util.JsonParser;
import com.zenteren.util.LoginStore;
import com.zenteren.util.ToastUtil;

class DetailFavoriteListener implements OnClickListener {
	final DetailActivity activity;

	DetailFavoriteListener(DetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (!LoginStore.isLoggedIn(activity.getApplicationContext())) {
			ToastUtil.showToast(activity.getApplicationContext(), "请登录再进行收藏");
			activity.startActivity(new Intent(activity.getApplicationContext(),
					LoginActivity.class));
		} else {
			// The "video" type stores the item as a TV entry; any other type stores it as a topic,
			// matching how DetailAjaxCallback chose the class when parsing.
			if (activity.type.equals("video")) {
				CollectionStore.addTv(activity.getApplicationContext(),
						LoginStore.getAccount(activity.getApplicationContext())[0],
						JsonParser.gson.toJson(activity.item));
			} else {
				CollectionStore.addTopic(activity.getApplicationContext(),
						LoginStore.getAccount(activity.getApplicationContext())[0],
						JsonParser.gson.toJson(activity.item));
			}
			ToastUtil.showToast(activity.getApplicationContext(), "");
		}
	}
}
