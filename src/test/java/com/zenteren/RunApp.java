/*
 * Starts the app the way a launcher would. The splash screen runs until it starts the next screen,
 * and that intent is used to build MainActivity. Once the home tab's topics arrive, the slide
 * title, the topic titles and the video titles are printed to standard output. Nothing is
 * asserted.
 */
package com.zenteren;

import android.widget.TextView;

import com.zenteren.bean.TV;
import com.zenteren.bean.Topic;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/**
 * The README's run command (mvn -B test -Dtest=RunApp): the app from its launcher against the
 * backend stand-in, printing what the home screen shows. Not part of the test suite.
 */
public class RunApp extends AppTestBase {
	@Test
	public void run() {
		StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		System.out.println("splash shown");
		// peek leaves the intent in the queue, so the call below can take it and pass it on to
		// MainActivity.
		idleUntil(() -> Shadows.shadowOf(start).peekNextStartedActivity() != null);
		MainActivity main = Robolectric.buildActivity(MainActivity.class,
				Shadows.shadowOf(start).getNextStartedActivity()).setup().get();
		System.out.println("main screen tabs: " + main.tabHost.getTabWidget().getTabCount());
		IndexActivity index = (IndexActivity) main.getLocalActivityManager().getActivity("index");
		// Only the topics are waited for; the video loop prints whatever the adapter holds at that
		// moment.
		idleUntil(() -> index.topicAdapter.getCount() > 0);
		System.out.println("slide: " + ((TextView) index.findViewById(R.id.focus_title)).getText());
		for (int i = 0; i < index.topicAdapter.getCount(); i++) {
			System.out.println("topic: " + ((Topic) index.topicAdapter.getItem(i)).getTitle());
		}
		for (int i = 0; i < index.tvAdapter.getCount(); i++) {
			System.out.println("video: " + ((TV) index.tvAdapter.getItem(i)).getTitle());
		}
	}
}
