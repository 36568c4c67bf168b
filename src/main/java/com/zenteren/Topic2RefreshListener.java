/*
 * Pages the topic list: pulling down resets lastId to 0 so the next load replaces the list, and
 * pulling up loads the next page after a network check.
 */
package com.zenteren;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class Topic2RefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	final TopicActivity2 activity;

	Topic2RefreshListener(TopicActivity2 activity) {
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
			// With no network the indicator is ended here, since no load will end it.
			activity.listView.onRefreshComplete();
        }
    }
}
