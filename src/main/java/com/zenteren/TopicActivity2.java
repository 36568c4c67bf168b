/*
 * Lists topics in a pull-to-refresh list loaded page by page from the photo list endpoint.
 * onCreate makes the adapter both the data source and the item click handler, attaches the refresh
 * and search listeners and starts the first load. loadList sends page size 20 and lastId and hands
 * the reply to Topic2Callback. Leaving takes two back presses within two seconds, and analytics
 * are notified on pause and resume.
 */
package com.zenteren;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;
import com.zenteren.adapter.TopicAdapter;
import com.zenteren.ui.NetworkActivity;

import java.util.HashMap;

public class TopicActivity2 extends NetworkActivity {

	PullToRefreshListView listView;
	TopicAdapter adapter;

	/**
	 * Paging cursor sent as last_id on every request; it is 0 for the first page.
	 */
	int lastId = 0;

	public void loadList(boolean firstTime) {
		boolean useCache = false;
		// The cache may be used on the first load or when checkNetwork reports no connection;
		// otherwise the request goes to the server.
		if (firstTime || !checkNetwork(true)) {
			useCache = true;
		}
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("size", "20");
		params.put("last_id", lastId + "");
		ajaxRequester.getWithOptionalCache("http://www.app.example/index.php?m=app&a=photo_list", params, new Topic2Callback(this,
				firstTime), useCache);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_topic2);
		listView = (PullToRefreshListView) findViewById(R.id.list);
		adapter = new TopicAdapter(this, "other");
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(adapter);

		// Clears the pull label on the pull-up loading layout only; the pull-down layout keeps its
		// own label.
		listView.getLoadingLayoutProxy(false, true).setPullLabel("");
		listView.setOnRefreshListener(new Topic2RefreshListener(this));

		findViewById(R.id.go_search).setOnClickListener(new Topic2SearchClickListener(this));
		
		loadList(true);
	}

	/**
	 * Window in milliseconds for the double-press exit.
	 */
	long exitInterval = 2000;
	long lastBackTime = 0;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent e) {
		if (e.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode) {
			long now = System.currentTimeMillis();
			// Example: a press at 10000 ms toasts and records 10000. A second press at 11500 is
			// 1500 ms later, under 2000, so the screen finishes; one at 12500 would toast again.
			if (now - lastBackTime < exitInterval) {
				finish();
			} else {
				Toast.makeText(this, getResources().getString(R.string.exit_prompt), Toast.LENGTH_SHORT).show();
				lastBackTime = now;
			}
			// The back key is consumed on both branches, so the default handling never closes the
			// screen on the first press.
			return true;
		}
		return super.onKeyDown(keyCode, e);
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
