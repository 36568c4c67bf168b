/*
 * Pull-to-refresh handler for the home scroll view. It marks the view as refreshing and calls the
 * activity's loadData(false) to fetch the data again.
 */
package com.zenteren;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

class IndexRefreshListener implements OnRefreshListener<ScrollView> {

	final IndexActivity activity;

	IndexRefreshListener(IndexActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {

		activity.refreshScrollView.setRefreshing();

		activity.loadData(false);
	}

}
