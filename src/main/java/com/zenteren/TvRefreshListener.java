/*
 * Pages the TV list: a pull-down sets lastId to 0 so the next load replaces the items, while a
 * pull-up loads the next page after a network check.
 */
package com.zenteren;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class TvRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	final TvActivity activity;

	TvRefreshListener(TvActivity activity) {
		this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.lastId = 0;
		activity.loadList(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		if (activity.checkNetwork(true)) {
			activity.loadList(false);
        } else {
			// With no network the refresh indicator is ended here directly.
			activity.listView.onRefreshComplete();
        }
    }
}
