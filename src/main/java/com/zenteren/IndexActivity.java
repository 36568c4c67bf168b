/*
 * Home tab: a pull-to-refresh scroll view holding a focus-picture pager, a topic list and a video
 * list. IndexDataCallback fills all three from one index request. onCreate calls loadData(true)
 * once, and pull gestures go to IndexRefreshListener. Each list adapter also handles clicks on its
 * own rows.
 */
package com.zenteren;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.zenteren.adapter.FocusPicPagerAdapter;
import com.zenteren.adapter.TopicAdapter;
import com.zenteren.adapter.TvAdapter;
import com.zenteren.ui.NetworkActivity;

import java.util.HashMap;

public class IndexActivity extends NetworkActivity {
	PullToRefreshScrollView refreshScrollView;
	FocusPicPagerAdapter focusPicAdapter;
	TopicAdapter topicAdapter;
	TvAdapter tvAdapter;

	void loadData(boolean firstTime) {
		boolean useCache = false;
		// The cache may be used on the first load, or whenever checkNetwork(true) returns false. A
		// later load with the network up goes to the server, e.g. firstTime=false while online
		// gives useCache=false.
		if (firstTime || !checkNetwork(true)) {
			useCache = true;
		}
		ajaxRequester.getWithOptionalCache("http://www.app.example/index.php?m=app&a=index",
				new HashMap<String, String>(), new IndexDataCallback(this,
						refreshScrollView.getRefreshableView(), firstTime), useCache);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_index);
		refreshScrollView = (PullToRefreshScrollView) findViewById(R.id.refresh_scroll);
		refreshScrollView.setOnRefreshListener(new IndexRefreshListener(this));

		ViewPager pager = (ViewPager) findViewById(R.id.focus_pager);
		focusPicAdapter = new FocusPicPagerAdapter(this, (TextView) findViewById(R.id.focus_title));
		pager.setAdapter(focusPicAdapter);
		// The adapter holds the focus_title view and also receives page changes from the pager.
		pager.setOnPageChangeListener(focusPicAdapter);

		topicAdapter = new TopicAdapter(this, "index");
		ListView topicList = (ListView) findViewById(R.id.topic_list);
		topicList.setAdapter(topicAdapter);
		topicList.setOnItemClickListener(topicAdapter);

		tvAdapter = new TvAdapter(this);
		ListView tvList = (ListView) findViewById(R.id.tv_list);
		tvList.setAdapter(tvAdapter);
		tvList.setOnItemClickListener(tvAdapter);

		findViewById(R.id.tabHotChannel).setOnClickListener(new IndexTabClickListener(this));
		// Both tabs get separate instances of the same listener type.
		findViewById(R.id.tabHotTopic).setOnClickListener(new IndexTabClickListener(this));

		loadData(true);
	}
}
