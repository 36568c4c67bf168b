/*
 * Keyword search over videos or photo topics, with pull-to-refresh paging. searchTv and
 * searchTopic share one GET built by search, which sends the type, the encoded keyword and lastId.
 * SearchTvCallback or SearchTopicCallback then receives the reply. keyword must be set before
 * either one runs.
 */
package com.zenteren;

import android.os.Bundle;
import android.widget.EditText;

import com.androidquery.callback.AjaxCallback;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zenteren.adapter.TopicAdapter;
import com.zenteren.adapter.TvAdapter;
import com.zenteren.ui.NetworkActivity;

import java.net.URLEncoder;
import java.util.HashMap;

public class SearchActivity extends NetworkActivity {
	String type;
	EditText keywordEdit;
	String keyword;
	/**
	 * Sent as last_id, 0 for the first request.
	 */
	int lastId = 0;
	PullToRefreshListView listView;
	TvAdapter tvAdapter;
	TopicAdapter topicAdapter;

	void searchTv() {
		search("video", new SearchTvCallback(this));
	}

	void searchTopic() {
		search("photo", new SearchTopicCallback(this));
	}

	private void search(String searchType, AjaxCallback<String> cb) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("type", searchType);
		// Encoded with the platform's default charset before it is put into the parameters.
		params.put("keyword", URLEncoder.encode(keyword));
		params.put("last_id", lastId + "");
		ajaxRequester.get("http://www.app.example/index.php?m=app&a=search", params, cb);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		type = getIntent().getStringExtra("type");
		keywordEdit = (EditText) findViewById(R.id.keyword);
		listView = (PullToRefreshListView) findViewById(R.id.list);
		listView.setOnRefreshListener(new SearchRefreshListener(this));
		tvAdapter = new TvAdapter(this);
		// This adapter is built with "search", where the home and collection screens pass "index".
		topicAdapter = new TopicAdapter(this, "search");
		findViewById(R.id.search).setOnClickListener(new SearchSubmitListener(this));
		findViewById(R.id.back).setOnClickListener(new SearchBackListener(this));
	}
}
