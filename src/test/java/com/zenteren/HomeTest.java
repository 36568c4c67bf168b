/*
 * Covers the home tab: links that switch the tabs of MainActivity, the first load of slides,
 * topics and videos together with what that load stores, pull-to-refresh, and which screen each
 * slide opens. logIn is shared with DetailTest; it signs in through the real login screen and
 * waits until that screen finishes.
 */
package com.zenteren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenteren.bean.FocusPic;
import com.zenteren.util.JsonParser;
import com.zenteren.util.LoginStore;
import com.zenteren.util.VoteTypeStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class HomeTest extends AppTestBase {
	/**
	 * The login screen finishes only after a successful reply, so isFinishing marks the end of the
	 * round trip. The account and password must be ones the server accepts.
	 */
	static void logIn() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.accountEdit.setText("zenteren");
		login.passwordEdit.setText("12345678");
		login.findViewById(R.id.submit).performClick();
		idleUntil(login::isFinishing);
	}

	/**
	 * Reads the text of a child TextView in a row view built by an adapter.
	 */
	static String text(android.view.View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void homeLinksSwitchTabs() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = controller.get();
		// Each tab's content runs as a child activity, and "index" is the tag of the home one.
		IndexActivity index = (IndexActivity) main.getLocalActivityManager().getActivity("index");
		index.findViewById(R.id.tabHotChannel).performClick();
		// The tab switch happens asynchronously, so the test waits for it. Tab index 1 is recorded
		// as "tv" and index 3 as "topic".
		idleUntil(() -> main.tabHost.getCurrentTab() == 1);
		assertEquals("tv", main.currentTab);
		index.findViewById(R.id.tabHotTopic).performClick();
		idleUntil(() -> main.tabHost.getCurrentTab() == 3);
		assertEquals("topic", main.currentTab);
		// Destroying the controller tears down the hosted child activities before the next test.
		controller.destroy();
	}

	@Test
	public void homePageLoadsStoresAndRefreshes() {
		logIn();
		IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
		idleUntil(() -> index.tvAdapter.getCount() > 0);
		assertEquals("Welcome to the App", ((TextView) index.findViewById(R.id.focus_title)).getText().toString());
		FrameLayout parent = new FrameLayout(index);
		assertEquals("Topic 26 Starry sky", text(index.topicAdapter.getView(0, null, parent), R.id.title));
		assertEquals("Video 26 Fireworks new year", text(index.tvAdapter.getView(0, null, parent), R.id.title));
		assertEquals(5, index.topicAdapter.getCount());
		// The load also saves the vote types and, because the user is logged in, per-user
		// counters. The test reads both back from their stores.
		assertEquals("Sports", VoteTypeStore.getVoteTypes(index).get(1).getTITLE());
		assertEquals("0", LoginStore.getNumbers(index)[1]);

		// The adapter is cleared first, so the count check below proves that the refresh filled it
		// again, this time with 4 items.
		index.tvAdapter.setTvs(null);
		new IndexRefreshListener(index).onRefresh(index.refreshScrollView);
		idleUntil(() -> index.tvAdapter.getCount() > 0);
		assertEquals(4, index.tvAdapter.getCount());
	}

	@Test
	public void slideOpensByTable() {
		IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
		idleUntil(() -> index.focusPicAdapter.getCount() > 0);
		FrameLayout pager = new FrameLayout(index);
		String[] expected = {Detail2Activity.class.getName(), DetailActivity.class.getName(), DetailActivity.class.getName()};
		// Slide 0 has no type and opens Detail2Activity; slides 1 and 2 open DetailActivity as
		// "video" and "photo". Each intent carries the slide's JSON, including its "table" field.
		String[] types = {null, "video", "photo"};
		for (int i = 0; i < 3; i++) {
			((android.view.View) index.focusPicAdapter.instantiateItem(pager, i)).performClick();
			Intent intent = shadowOf(index).getNextStartedActivity();
			assertEquals(expected[i], intent.getComponent().getClassName());
			assertEquals(types[i], intent.getStringExtra("type"));
			assertTrue(intent.getStringExtra("json").contains("\"table\""));
		}
		// A slide whose table is "news" matches no case, so clicking it starts nothing.
		java.util.ArrayList<FocusPic> other = JsonParser.parseFocusPics("[{\"id\":9,\"title\":\"x\",\"table\":\"news\"}]");
		index.focusPicAdapter.setPics(other);
		((android.view.View) index.focusPicAdapter.instantiateItem(pager, 0)).performClick();
		assertNull(shadowOf(index).getNextStartedActivity());
	}
}
