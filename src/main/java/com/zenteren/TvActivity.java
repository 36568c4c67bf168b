/*
 * Lists videos in a pull-to-refresh list loaded page by page from the video list endpoint, with
 * TvCallback handling each reply. onCreate makes ScaledTvAdapter the data source and click
 * handler, attaches refresh and search listeners and triggers the first load. Back must be pressed
 * twice within two seconds to exit, and analytics hear of each pause and resume.
 */
package com.zenteren;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;
import com.zenteren.adapter.ScaledTvAdapter;
import com.zenteren.ui.NetworkActivity;

import java.util.HashMap;

public class TvActivity extends NetworkActivity {

	PullToRefreshListView listView;
	ScaledTvAdapter adapter;

	/**
	 * Cursor sent as last_id; 0 marks the first page.
	 */
	int lastId = 0;

	final void loadList(boolean firstTime) {
		boolean useCache = false;
		// A first load or a missing connection allows the cached reply; otherwise the list is
		// fetched fresh.
		if (firstTime || !checkNetwork(true)) {
			useCache = true;
		}
		HashMap<String, String> params = new HashMap<String, String>();
		// The first page asks for 21 items; later pages ask for 20.
		if (lastId == 0) {
			params.put("size", "21");
		} else {
			params.put("size", "20");
		}
		params.put("last_id", lastId + "");
		ajaxRequester.getWithOptionalCache("http://www.app.example/index.php?m=app&a=video_list", params, new TvCallback(this,
				firstTime), useCache);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tv);

		listView = (PullToRefreshListView) findViewById(R.id.tv_list);
		adapter = new ScaledTvAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(adapter);
		listView.setOnRefreshListener(new TvRefreshListener(this));
		
		// Only the pull-up loading layout loses its pull label.
		listView.getLoadingLayoutProxy(false, true).setPullLabel("");

		findViewById(R.id.go_search).setOnClickListener(new TvSearchClickListener(this));
		
		loadList(true);
	}

	long exitInterval = 2000;
	long lastBackTime = 0;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent e) {
		if (e.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode) {
			long now = System.currentTimeMillis();
			// A second press within 2000 ms of the last closes the screen; for example, presses
			// 900 ms apart exit, while presses 2500 ms apart only repeat the toast.
			if (now - lastBackTime < exitInterval) {
				finish();
			} else {
				Toast.makeText(this, getResources().getString(R.string.exit_prompt), Toast.LENGTH_SHORT).show();
				lastBackTime = now;
			}
			// Consuming the key on both branches keeps the first press from closing the activity.
			return true;
		}
		return super.onKeyDown(keyCode, e);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
