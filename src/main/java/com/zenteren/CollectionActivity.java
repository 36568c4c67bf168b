/*
 * Reads both favourite lists once, for the stored account name. The two tab listeners then switch
 * the one ListView between topicAdapter and tvAdapter. createItemLongClickListener returns a
 * DeleteFavoriteListener carrying the given mode.
 */
package com.zenteren;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.zenteren.adapter.TopicAdapter;
import com.zenteren.adapter.TvAdapter;
import com.zenteren.ui.NetworkActivity;
import com.zenteren.util.CollectionStore;
import com.zenteren.util.LoginStore;

/**
 * The logged-in account's favourites: topics on the first tab, videos on the second.
 */
public class CollectionActivity extends NetworkActivity {
	View firstTab;
	View secondTab;
	ListView listView;
	TopicAdapter topicAdapter;
	TvAdapter tvAdapter;

	DeleteFavoriteListener createItemLongClickListener(int mode) {
		return new DeleteFavoriteListener(this, mode);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_collection);
		// The account name at index 0 is the key both CollectionStore lists are read under.
		String account = LoginStore.getAccount(this)[0];
		topicAdapter = new TopicAdapter(this, "index");
		topicAdapter.setTopics(CollectionStore.getTopics(this, account));
		tvAdapter = new TvAdapter(this);
		tvAdapter.setTvs(CollectionStore.getTvs(this, account));
		listView = (ListView) findViewById(R.id.list);
		firstTab = findViewById(R.id.first_tab);
		secondTab = findViewById(R.id.second_tab);
		firstTab.setOnClickListener(new SelectFirstTabListener(this));
		secondTab.setOnClickListener(new SelectSecondTabListener(this));
		findViewById(R.id.back).setOnClickListener(new BackClickListener(this));
		// Starts on the first tab by running its click listener, the same path a user tap takes.
		firstTab.performClick();
	}
}
