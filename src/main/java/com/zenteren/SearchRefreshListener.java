/*
 * On pull-to-refresh, repeats the current search with the keyword and state already on the
 * activity. It calls searchTv() when the type is "tv" and searchTopic() for any other type.
 */
package com.zenteren;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

class SearchRefreshListener implements OnRefreshListener<ListView> {

	final SearchActivity activity;

	SearchRefreshListener(SearchActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> list) {

		if (activity.type.equals("tv")) {
			activity.searchTv();
		} else {
			activity.searchTopic();
		}

	}

}
