/*
 * Checks the paged video and topic lists and the search screen: the size of the first page,
 * pull-up appending older rows, pull-down replacing them with the newest page, item clicks opening
 * a detail screen with the item as JSON, and the two presses of back needed to exit. The counts
 * and ids asserted are the ones the server returns for each query.
 */
package com.zenteren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ListView;

import com.zenteren.bean.Item;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ListsTest extends AppTestBase {
	/**
	 * Sends the back key straight to onKeyDown and returns whether the activity consumed it.
	 */
	static boolean back(android.app.Activity activity) {
		return activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	/**
	 * Casts adapter item 0 to Item, so the helper works for any adapter that holds Item
	 * subclasses.
	 */
	static int firstId(android.widget.Adapter adapter) {
		return ((Item) adapter.getItem(0)).getId();
	}

	@Test
	public void videoListLoadsPagesOpensAndExits() {
		TvActivity tv = Robolectric.buildActivity(TvActivity.class).setup().get();
		// lastId follows the id of the last loaded row: it is 6 after the first page of 21 rows,
		// and 1 after the next page.
		idleUntil(() -> tv.lastId == 6);
		assertEquals(21, tv.adapter.getCount());
		// Pull-up appends 5 older rows, taking the count from 21 to 26. Pull-down reloads the
		// first page, so the count drops back to 21 and row 0 is id 26 again.
		new TvRefreshListener(tv).onPullUpToRefresh(tv.listView);
		idleUntil(() -> tv.adapter.getCount() == 26);
		assertEquals(1, tv.lastId);
		new TvRefreshListener(tv).onPullDownToRefresh(tv.listView);
		idleUntil(() -> tv.adapter.getCount() == 21);
		assertEquals(26, firstId(tv.adapter));

		ListView list = tv.listView.getRefreshableView();
		// List position 1 maps to adapter item 0 (id 26), so the list has one row ahead of the
		// data.
		list.performItemClick(null, 1, 0);
		Intent intent = shadowOf(tv).getNextStartedActivity();
		assertEquals("video", intent.getStringExtra("type"));
		assertTrue(intent.getStringExtra("json").contains("\"id\":26"));

		// The first back press is consumed and shows the exit prompt without finishing; the second
		// one finishes the activity.
		assertTrue(back(tv));
		assertEquals(tv.getString(R.string.exit_prompt), lastToast());
		assertFalse(tv.isFinishing());
		back(tv);
		assertTrue(tv.isFinishing());
	}

	@Test
	public void topicListLoadsPagesOpensAndExits() {
		TopicActivity2 topics = Robolectric.buildActivity(TopicActivity2.class).setup().get();
		// Topics load in pages of 20. Pull-up grows the list to 26, pull-down resets it to 20, and
		// items open with the type "photo".
		idleUntil(() -> topics.lastId == 7);
		assertEquals(20, topics.adapter.getCount());
		new Topic2RefreshListener(topics).onPullUpToRefresh(topics.listView);
		idleUntil(() -> topics.adapter.getCount() == 26);
		new Topic2RefreshListener(topics).onPullDownToRefresh(topics.listView);
		idleUntil(() -> topics.adapter.getCount() == 20);

		topics.listView.getRefreshableView().performItemClick(null, 1, 0);
		Intent intent = shadowOf(topics).getNextStartedActivity();
		assertEquals("photo", intent.getStringExtra("type"));
		assertTrue(intent.getStringExtra("json").contains("\"id\":26"));

		back(topics);
		back(topics);
		assertTrue(topics.isFinishing());
	}

	@Test
	public void searchWarnsPagesAndNewKeywordReplaces() {
		SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
				new Intent().putExtra("type", "tv")).setup().get();
		search.findViewById(R.id.search).performClick();
		// An empty keyword only produces a toast.
		assertEquals("请输入搜索关键词", lastToast());

		search.keywordEdit.setText("video");
		search.findViewById(R.id.search).performClick();
		idleUntil(() -> search.tvAdapter.getCount() == 10);
		// onRefresh loads the next page for the same keyword, taking the count from 10 to 20 with
		// lastId at 7.
		new SearchRefreshListener(search).onRefresh(search.listView);
		idleUntil(() -> search.tvAdapter.getCount() == 20);
		assertEquals(7, search.lastId);

		// A new keyword replaces the rows instead of appending to them: 4 results, the first with
		// id 20.
		search.keywordEdit.setText("cat");
		search.findViewById(R.id.search).performClick();
		idleUntil(() -> search.tvAdapter.getCount() == 4);
		assertEquals(20, firstId(search.tvAdapter));
	}

	@Test
	public void searchTopicsOpensTopic() {
		SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
				new Intent().putExtra("type", "topic")).setup().get();
		search.keywordEdit.setText("garden");
		search.findViewById(R.id.search).performClick();
		idleUntil(() -> search.topicAdapter.getCount() > 0);
		// The topic search returns topic 8 first, and clicking list position 1 opens it.
		assertEquals(8, firstId(search.topicAdapter));
		search.listView.getRefreshableView().performItemClick(null, 1, 0);
		Intent intent = shadowOf(search).getNextStartedActivity();
		assertTrue(intent.getStringExtra("json").contains("\"id\":8"));
	}
}
