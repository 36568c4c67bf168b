/*
 * Checks the launch flow under Robolectric: the splash StartActivity must start MainActivity,
 * whose tab host, built from that same intent, must hold five tabs with an IndexActivity child
 * under "index", and switching to tab 3 must make "topic" current with a TopicActivity2 child.
 */
package com.zenteren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.LocalActivityManager;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class StartTest extends AppTestBase {
	@Test
	public void splashOpensMainScreenWithFiveTabsAndTheHomeTab() {
		StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		idleUntil(() -> shadowOf(start).peekNextStartedActivity() != null);
		// The wait above polls with peek, which leaves the intent queued, so this get still finds
		// it and removes it.
		Intent next = shadowOf(start).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
		MainActivity main = controller.get();
		assertEquals(5, main.tabHost.getTabWidget().getTabCount());
		LocalActivityManager children = main.getLocalActivityManager();
		assertTrue(children.getActivity("index") instanceof IndexActivity);
		main.tabHost.setCurrentTab(3);
		assertEquals("topic", main.currentTab);
		assertTrue(children.getActivity("topic") instanceof TopicActivity2);
		controller.destroy();
	}
}
