/*
 * Exercises the detail-style screens: DetailActivity opened from a pushed id or from serialized
 * item JSON, Detail2Activity reached from a home slide, CommentActivity, and the menu popup of
 * TvDetailActivity. Screens are built with start, replies are awaited with idleUntil, and
 * navigation is checked by reading the next started intent, which is removed as it is read.
 * Logging in partway through a test relies on HomeTest.logIn, and on the shared server recording
 * comments under a "type/id" key.
 */
package com.zenteren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.zenteren.util.CollectionStore;
import com.zenteren.util.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class DetailTest extends AppTestBase {
	/**
	 * This is the comment page for photo 2. The last test expects the page to load it, and to load
	 * it again after a post.
	 */
	static final String COMMENTS = "http://www.app.example/index.php?m=app&a=comment&type=photo&id=2";

	/**
	 * setup() takes the activity through create, start and resume before it is returned.
	 */
	static <T extends Activity> T start(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/**
	 * getNextStartedActivity removes the intent it returns, so each call checks a different start.
	 * It throws a NullPointerException if nothing was started.
	 */
	static String started(Activity activity) {
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	static PopupWindow latestPopup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	@Test
	public void detailLoadsFavouritesSharesCommentsAndGoesFullscreen() {
		// The first activity only fetches video 3 by id. Its parsed item is then serialized back
		// to JSON to open the second activity, the same way the list screens pass items.
		DetailActivity pushed = start(DetailActivity.class, new Intent().putExtra("type", "video").putExtra("id", 3).putExtra("cid", 0));
		idleUntil(() -> pushed.item != null);
		DetailActivity detail = start(DetailActivity.class, new Intent().putExtra("type", "video")
				.putExtra("json", JsonParser.gson.toJson(pushed.item)));
		assertEquals("http://www.app.example/index.php?m=app&a=page&type=video&id=3", shadowOf(detail.webView).getLastLoadedUrl());
		String discuss = detail.item.getDiscuss();
		assertEquals(discuss, detail.discussButton.getText().toString());

		detail.findViewById(R.id.menu).performClick();
		PopupWindow popup = latestPopup();
		assertTrue(popup.isShowing());
		popup.getContentView().findViewById(R.id.store).performClick();
		// Storing a favourite while logged out shows a toast and starts LoginActivity instead of
		// saving anything.
		assertEquals("请登录再进行收藏", lastToast());
		assertEquals(LoginActivity.class.getName(), started(detail));
		popup.getContentView().findViewById(R.id.share).performClick();
		assertTrue(detail.shareView.isShowing());
		// After the share view is dismissed, clicking menu again closes the popup, so the menu
		// button works as a toggle.
		detail.shareView.dismiss();
		detail.findViewById(R.id.menu).performClick();
		assertFalse(popup.isShowing());

		// After login the same popup instance is still usable, and storing now records video 3
		// under the account "zenteren".
		HomeTest.logIn();
		popup.getContentView().findViewById(R.id.store).performClick();
		assertEquals(3, CollectionStore.getTvs(detail, "zenteren").get(0).getId());
		detail.commentInput.setText("great video");
		detail.findViewById(R.id.submit).performClick();
		// A change in the discuss counter is the sign that the post got a reply. The expected
		// value is the old count plus one, for example "4" becomes "5".
		idleUntil(() -> !detail.discussButton.getText().toString().equals(discuss));
		assertEquals(Integer.parseInt(discuss) + 1 + "", detail.discussButton.getText().toString());
		assertTrue(server.comments.get("video/3").contains("zenteren: great video"));
		assertEquals("", detail.commentInput.getText().toString());

		detail.discussButton.performClick();
		Intent comments = shadowOf(detail).getNextStartedActivity();
		assertEquals(detail.item.getComment_url(), comments.getStringExtra("url"));
		WebViewClient client = shadowOf(detail.webView).getWebViewClient();
		assertTrue(client.shouldOverrideUrlLoading(detail.webView, "app://comments"));
		assertEquals(CommentActivity.class.getName(), started(detail));
		assertTrue(client.shouldOverrideUrlLoading(detail.webView, "login://"));
		assertEquals(LoginActivity.class.getName(), started(detail));
		assertTrue(client.shouldOverrideUrlLoading(detail.webView, "share://"));
		assertTrue(detail.shareView.isShowing());
		assertFalse(client.shouldOverrideUrlLoading(detail.webView, "http://www.app.example/"));

		WebChromeClient chrome = shadowOf(detail.webView).getWebChromeClient();
		View video = new View(detail);
		// Entering fullscreen shows the container and makes contentView invisible. Leaving sets
		// the container to GONE and clears customView.
		chrome.onShowCustomView(video, () -> { });
		assertEquals(View.VISIBLE, detail.fullscreenContainer.getVisibility());
		assertEquals(View.INVISIBLE, detail.contentView.getVisibility());
		chrome.onHideCustomView();
		assertEquals(View.GONE, detail.fullscreenContainer.getVisibility());
		assertNull(detail.customView);
	}

	@Test
	public void pushedPhotoLoadsWithDeviceId() {
		DetailActivity detail = start(DetailActivity.class, new Intent().putExtra("type", "photo").putExtra("id", 5).putExtra("cid", 0));
		idleUntil(() -> detail.item != null);
		// Only the prefix is compared because the dev_id value depends on the device.
		assertTrue(shadowOf(detail.webView).getLastLoadedUrl().startsWith("http://www.app.example/index.php?m=app&a=page&type=photo&id=5&dev_id="));
	}

	@Test
	public void linkSlideShowsPageSharesAndOpensComments() {
		IndexActivity index = start(IndexActivity.class, new Intent());
		// instantiateItem on a throwaway FrameLayout builds the view for slide 0. Clicking it
		// starts Detail2Activity, and that intent is replayed to build the page.
		idleUntil(() -> index.focusPicAdapter.getCount() > 0);
		((View) index.focusPicAdapter.instantiateItem(new FrameLayout(index), 0)).performClick();
		Detail2Activity page = start(Detail2Activity.class, shadowOf(index).getNextStartedActivity());
		assertEquals("http://www.app.example/index.php?m=app&a=page&type=url&id=1", shadowOf(page.webView).getLastLoadedUrl());
		page.findViewById(R.id.menu).performClick();
		assertTrue(page.shareView.isShowing());
		// The looper is idled so that the start of the chooser is recorded. The send intent
		// wrapped inside the chooser has text that ends with the item's share URL.
		page.shareView.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		Intent chooser = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).endsWith(page.item.getShare_url()));
		assertTrue(shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView, "app://comments"));
		assertEquals(page.item.getComment_url(), shadowOf(page).getNextStartedActivity().getStringExtra("url"));
	}

	@Test
	public void commentPageWarnsNeedsLoginAndPosts() {
		CommentActivity page = start(CommentActivity.class, new Intent().putExtra("url", COMMENTS));
		assertEquals(COMMENTS, shadowOf(page.webView).getLastLoadedUrl());
		// An empty comment is not submitted, so no progress dialog appears.
		page.findViewById(R.id.submit).performClick();
		assertFalse(page.progressDialog.isShowing());
		page.commentInput.setText("hello");
		page.findViewById(R.id.submit).performClick();
		// When logged out, a non-empty comment still reaches the server, and the login toast comes
		// back asynchronously.
		idleUntil(() -> "请先登录".equals(lastToast()));
		assertEquals("请先登录", lastToast());

		HomeTest.logIn();
		// A blank page is loaded first so that the wait below can detect the comment URL being
		// loaded again after a successful post.
		page.webView.loadUrl("about:blank");
		page.findViewById(R.id.submit).performClick();
		idleUntil(() -> COMMENTS.equals(shadowOf(page.webView).getLastLoadedUrl()));
		assertTrue(server.comments.get("photo/2").contains("zenteren: hello"));
		assertEquals(COMMENTS, shadowOf(page.webView).getLastLoadedUrl());
		assertEquals("", page.commentInput.getText().toString());
	}

	@Test
	public void videoDetailMenuToggles() {
		// The activity starts from an empty intent, and its menu items only toast their labels.
		TvDetailActivity tv = start(TvDetailActivity.class, new Intent());
		tv.findViewById(R.id.menu).performClick();
		PopupWindow popup = latestPopup();
		assertTrue(popup.isShowing());
		popup.getContentView().findViewById(R.id.share).performClick();
		assertEquals("分享", lastToast());
		popup.getContentView().findViewById(R.id.store).performClick();
		assertEquals("收藏", lastToast());
		tv.findViewById(R.id.menu).performClick();
		assertFalse(popup.isShowing());
	}
}
