/*
 * Covers the settings area and vote creation: favourites with long-press delete and tab switching,
 * push messages received by broadcast and then listed and opened, settings rows that depend on
 * login, the update check and its download, the validation order and publishing of AddActivity,
 * and direct checks of CollectionStore, PushMessageStore and OptionAdapter. The helpers log in
 * through the real screen, read the next started activity by its short class name, and wait for
 * the newest AlertDialog that is not a progress dialog. Server-side records such as votes are read
 * from the shared BackendServer.
 */
package com.zenteren;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zenteren.adapter.OptionAdapter;
import com.zenteren.bean.PushMessage;
import com.zenteren.bean.TV;
import com.zenteren.bean.Topic;
import com.zenteren.util.CollectionStore;
import com.zenteren.util.LoginStore;
import com.zenteren.util.PushMessageStore;
import com.zenteren.util.UpdateChecker;
import com.zenteren.util.VoteTypeStore;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Map;

public class SettingsAndVoteTest extends AppTestBase {
	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/**
	 * Follows the same flow as HomeTest.logIn, and also asserts that LoginStore reports a login.
	 */
	static void login() {
		LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
		a.accountEdit.setText("zenteren");
		a.passwordEdit.setText("12345678");
		a.findViewById(R.id.submit).performClick();
		idleUntil(() -> a.isFinishing());
		assertTrue(LoginStore.isLoggedIn(app()));
	}

	/**
	 * Returns the short class name, such as ".LoginActivity", or null when nothing was started, so
	 * a test can assert that a click opened nothing.
	 */
	static String started(android.app.Activity a) {
		Intent i = shadowOf(a).getNextStartedActivity();
		return i == null ? null : i.getComponent().getShortClassName();
	}

	/**
	 * Progress dialogs are skipped because the update check shows one before its reply dialog. The
	 * cast assumes the newest dialog is an AlertDialog.
	 */
	static AlertDialog waitDialog() {
		idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	/**
	 * populateItems lays out the ListView's rows, so that getChildAt returns a row view to pass to
	 * performItemClick.
	 */
	static void clickItem(ListView list, int pos) {
		shadowOf(list).populateItems();
		list.performItemClick(list.getChildAt(pos), pos, 0);
	}

	@Test
	public void favouritesListOpenAndLongPressDelete() {
		login();
		String acc = LoginStore.getAccount(app())[0];
		// Favourites are stored per account as raw JSON. With two topics stored, the first tab of
		// the activity shows two rows.
		CollectionStore.addTopic(app(), acc, "{\"id\":1,\"title\":\"T1\"}");
		CollectionStore.addTopic(app(), acc, "{\"id\":2,\"title\":\"T2\"}");
		CollectionStore.addTv(app(), acc, "{\"id\":5,\"title\":\"V5\",\"hits\":\"9\"}");
		CollectionActivity a = Robolectric.buildActivity(CollectionActivity.class).setup().get();
		ListView list = a.listView;
		assertSame(a.topicAdapter, list.getAdapter());
		assertEquals(2, list.getAdapter().getCount());
		clickItem(list, 1);
		Intent open = shadowOf(a).getNextStartedActivity();
		assertEquals(DetailActivity.class.getName(), open.getComponent().getClassName());
		assertTrue(open.getStringExtra("json").contains("T2"));
		// Long-pressing row 0 and confirming the dialog deletes T1, leaving T2 both in the adapter
		// and in the store.
		list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
		waitDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idleUntil(() -> true);
		assertEquals(1, a.topicAdapter.getCount());
		assertEquals("T2", CollectionStore.getTopics(app(), acc).get(0).getTitle());

		// The second tab swaps in the video adapter. Clicking it again keeps the same long-click
		// listener, so switching tabs does not replace the listener.
		a.secondTab.performClick();
		assertSame(a.tvAdapter, list.getAdapter());
		Object longClick = list.getOnItemLongClickListener();
		a.secondTab.performClick();
		assertSame(longClick, list.getOnItemLongClickListener());
		clickItem(list, 0);
		open = shadowOf(a).getNextStartedActivity();
		assertEquals("video", open.getStringExtra("type"));
		assertTrue(open.getStringExtra("json").contains("V5"));
	}

	/**
	 * Builds the broadcast that the push receiver listens for, limited to this package and
	 * carrying a message id, a title and a JSON payload. It then idles so the receiver has run.
	 */
	static void push(String id, String title, String extra) {
		Intent i = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED");
		i.addCategory("com.zenteren");
		i.setPackage("com.zenteren");
		i.putExtra("cn.jpush.android.MSG_ID", id);
		i.putExtra("cn.jpush.android.TITLE", title);
		i.putExtra("cn.jpush.android.EXTRA", extra);
		app().sendBroadcast(i);
		idleUntil(() -> true);
	}

	@Test
	public void pushMessagesAreStoredListedAndOpened() throws Exception {
		push("m1", "Hello", "{\"id\":3,\"type\":\"video\",\"cid\":7}");
		// A payload without a cid is still stored, but tapping it opens nothing, as the end of the
		// test checks.
		push("m2", "Broken", "{\"id\":4,\"type\":\"video\"}");
		assertEquals(2, PushMessageStore.getPushMessages(app()).size());
		PushListActivity a = Robolectric.buildActivity(PushListActivity.class).setup().get();
		ListView list = (ListView) a.findViewById(R.id.list);
		shadowOf(list).populateItems();
		View row = list.getChildAt(0);
		assertEquals("Hello", ((TextView) row.findViewById(R.id.title)).getText().toString());
		// The time on the row is the receive time formatted with PushMessage.sdf, compared here
		// against the current time.
		assertEquals(PushMessage.sdf.format(new java.util.Date()),
				((TextView) row.findViewById(R.id.time)).getText().toString());
		clickItem(list, 0);
		Intent open = shadowOf(a).getNextStartedActivity();
		assertEquals(DetailActivity.class.getName(), open.getComponent().getClassName());
		assertEquals(3, open.getIntExtra("id", 0));
		assertEquals("video", open.getStringExtra("type"));
		assertEquals(7, open.getIntExtra("cid", 0));
		clickItem(list, 1);
		assertNull(started(a));
	}

	@Test
	public void settingsRowsFollowLoginAndOpenTheirScreens() {
		// While logged out, only the login row is visible. After login and saving the counters 3,
		// 4 and 5, a fresh activity shows the account row with the account name and those
		// counters.
		SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
		assertEquals(View.VISIBLE, a.loginRow.getVisibility());
		assertEquals(View.GONE, a.accountRow.getVisibility());
		a.loginRow.performClick();
		assertEquals(".LoginActivity", started(a));
		login();
		LoginStore.saveNumbers(app(), "3", "4", "5");
		a = Robolectric.buildActivity(SettingActivity.class).setup().get();
		assertEquals(View.GONE, a.loginRow.getVisibility());
		assertEquals(View.VISIBLE, a.accountRow.getVisibility());
		String shown = "";
		for (int id : new int[] {R.id.account, R.id.voted, R.id.vote_readed, R.id.vote_added}) {
			shown += ((TextView) a.findViewById(id)).getText() + " ";
		}
		assertEquals("zenteren 3 4 5 ", shown);
		android.widget.ImageView avatar = (android.widget.ImageView) a.findViewById(R.id.avatar);
		// The avatar loads asynchronously, so the test waits for its drawable.
		idleUntil(() -> avatar.getDrawable() != null);
		assertNotNull(avatar.getDrawable());
		int[] rows = {R.id.account_row, R.id.collection, R.id.push_list, R.id.about};
		String[] screens = {".AccountActivity", ".CollectionActivity", ".PushListActivity", ".AboutActivity"};
		for (int i = 0; i < rows.length; i++) {
			a.findViewById(rows[i]).performClick();
			assertEquals(screens[i], started(a));
		}
		// The feedback row starts no activity, while the update row opens a dialog.
		a.findViewById(R.id.feedback).performClick();
		assertNull(started(a));
		a.findViewById(R.id.update).performClick();
		assertTrue(waitDialog().isShowing());
	}

	@Test
	public void updateCheckConfirmDownloadsOnceLaterOnlyCloses() {
		// External storage is reported as mounted so that a download can be queued.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
		TSApplication tsApp = (TSApplication) a.getApplication();
		DownloadManager dm = (DownloadManager) a.getSystemService(Context.DOWNLOAD_SERVICE);
		// Passing true makes this a manual check, which shows toasts. The negative button only
		// closes the dialog, and no download is queued.
		new UpdateChecker(a).checkUpdate(true);
		AlertDialog d = waitDialog();
		d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idleUntil(() -> !d.isShowing());
		assertFalse(d.isShowing());
		assertFalse(tsApp.hasDownload());
		// Confirming twice still leaves exactly one DownloadManager request; the second attempt
		// ends in a toast instead.
		for (int i = 0; i < 2; i++) {
			ShadowAlertDialog.reset();
			new UpdateChecker(a).checkUpdate(true);
			waitDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			idleUntil(() -> true);
			assertTrue(tsApp.hasDownload());
			assertEquals(1, shadowOf(dm).getRequestCount());
		}
		assertEquals("下载已存在", lastToast());

		ShadowAlertDialog.reset();
		// Raising the installed versionCode to 2 makes a manual check answer with a toast, and the
		// progress dialog is hidden again.
		shadowOf(a.getPackageManager()).getInternalMutablePackageInfo("com.zenteren").versionCode = 2;
		new UpdateChecker(a).checkUpdate(true);
		idleUntil(() -> "当前已是最新版本".equals(lastToast()));
		assertEquals("当前已是最新版本", lastToast());
		assertSame(a.progressDialog, ShadowAlertDialog.getLatestAlertDialog());
		assertFalse(a.progressDialog.isShowing());
		ShadowToast.reset();
		ShadowLog.clear();
		// An automatic check (false) shows no toast. The test waits for the JSON reply logged
		// under the tag "getdata".
		new UpdateChecker(a).checkUpdate(false);
		idleUntil(() -> ShadowLog.getLogsForTag("getdata").stream().anyMatch(l -> l.msg.startsWith("{")));
		assertEquals(0, ShadowToast.shownToastCount());

		// With no active network, a manual check toasts immediately, with no wait needed.
		shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		new UpdateChecker(a).checkUpdate(true);
		assertEquals("请检查网络是否连接", lastToast());
	}

	@Test
	public void addVoteWarnsInOrderThenPublishes() throws Exception {
		// Two vote types are stored first, and the activity builds its type popup from them
		// asynchronously.
		VoteTypeStore.saveVoteTypes(app(), "[{\"ID\":1,\"TITLE\":\"Fun\"},{\"ID\":2,\"TITLE\":\"Sports\"}]");
		AddActivity a = Robolectric.buildActivity(AddActivity.class).setup().get();
		idleUntil(() -> a.popupWindow != null);
		View submit = a.findViewById(R.id.submit);
		ListView options = (ListView) a.findViewById(R.id.options);
		// Validation runs in order: title, then type, then each option by position, naming the
		// first empty one. For example, with the texts apple, "" and cherry it reports option 2.
		submit.performClick();
		assertEquals("请填写标题", lastToast());
		a.titleInput.setText("Best fruit?");
		submit.performClick();
		assertEquals("请选择类型", lastToast());
		a.anchorView.performClick();
		assertTrue(a.popupWindow.isShowing());
		ListView types = (ListView) a.popupWindow.getContentView();
		assertEquals(2, types.getCount());
		// Picking position 1 selects Sports, closes the popup and sets the anchor text. The vote
		// is then sent with fun_type equal to its ID, 2.
		types.performItemClick(null, 1, 0);
		assertFalse(a.popupWindow.isShowing());
		assertEquals("Sports", a.anchorView.getText().toString());
		submit.performClick();
		assertEquals("请填写选项1", lastToast());
		// The form starts with two option rows, and add_option makes three.
		a.findViewById(R.id.add_option).performClick();
		shadowOf(options).populateItems();
		assertEquals(3, options.getChildCount());
		String[] texts = {"apple", "", "cherry"};
		for (int i = 0; i < 3; i++) {
			((EditText) options.getChildAt(i).findViewById(R.id.option_content)).setText(texts[i]);
		}
		submit.performClick();
		assertEquals("请填写选项2", lastToast());
		((EditText) options.getChildAt(1).findViewById(R.id.option_content)).setText("pear");
		submit.performClick();
		// While logged out, the server's reply produces the login toast and the activity stays
		// open.
		idleUntil(() -> "请先登录".equals(lastToast()));
		assertEquals("请先登录", lastToast());
		assertFalse(a.isFinishing());
		login();
		// votes are stored in arrival order, so the new vote sits at the index equal to the old
		// size.
		int before = server.votes.size();
		submit.performClick();
		idleUntil(() -> a.isFinishing());
		assertTrue(a.isFinishing());
		Map<String, String> vote = server.votes.get(before);
		assertEquals("Best fruit?", vote.get("title"));
		assertEquals("2", vote.get("fun_type"));
		// The options are posted as a JSON array string in row order.
		assertEquals("[\"apple\",\"pear\",\"cherry\"]", new JSONArray(vote.get("options")).toString());
		assertEquals("zenteren", vote.get("account"));
	}

	@Test
	public void aboutShowsVersionAndBackCloses() {
		AboutActivity a = Robolectric.buildActivity(AboutActivity.class).setup().get();
		assertEquals("版本 1.0", ((TextView) a.findViewById(R.id.version)).getText().toString());
		a.findViewById(R.id.back).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void collectionStoreSkipsDuplicatesAndRemovesByPosition() {
		// Adding a video with an id that already exists is skipped, so the first title is kept.
		// Lists are kept separately for each account and each kind.
		CollectionStore.addTv(app(), "u1", "{\"id\":1,\"title\":\"A\"}");
		CollectionStore.addTv(app(), "u1", "{\"id\":1,\"title\":\"A again\"}");
		CollectionStore.addTv(app(), "u1", "{\"id\":2,\"title\":\"B\"}");
		CollectionStore.addTopic(app(), "u1", "{\"id\":1,\"title\":\"P\"}");
		CollectionStore.addTv(app(), "u2", "{\"id\":3,\"title\":\"C\"}");
		ArrayList<TV> tvs = CollectionStore.getTvs(app(), "u1");
		assertEquals(2, tvs.size());
		assertEquals("A", tvs.get(0).getTitle());
		assertEquals(1, CollectionStore.getTopics(app(), "u1").size());
		// Removing by position shifts the later items down.
		CollectionStore.removeTv(app(), "u1", 0);
		assertEquals("B", CollectionStore.getTvs(app(), "u1").get(0).getTitle());
		assertEquals(1, CollectionStore.getTvs(app(), "u1").size());
		CollectionStore.removeTopic(app(), "u1", 0);
		ArrayList<Topic> left = CollectionStore.getTopics(app(), "u1");
		assertTrue(left.isEmpty());
		assertEquals("C", CollectionStore.getTvs(app(), "u2").get(0).getTitle());
	}

	@Test
	public void pushMarkReadMarksOnlyThatMessage() throws Exception {
		push("a", "One", "{}");
		push("b", "Two", "{}");
		// markRead changes only the message with that id, and messages are listed in arrival
		// order.
		PushMessageStore.markRead(app(), "b");
		ArrayList<PushMessage> m = PushMessageStore.getPushMessages(app());
		assertFalse(m.get(0).isRead());
		assertTrue(m.get(1).isRead());
		assertEquals("Two", m.get(1).getTitle());
	}

	@Test
	public void optionAdapterKeysFollowPositions() {
		AddActivity a = Robolectric.buildActivity(AddActivity.class).setup().get();
		// A new adapter starts with two options, and each addOption adds one more, giving 4.
		OptionAdapter ad = new OptionAdapter(a);
		ad.addOption();
		ad.addOption();
		assertEquals(4, ad.getCount());
		((EditText) ad.getView(3, null, null).findViewById(R.id.option_content)).setText("d");
		((EditText) ad.getView(0, null, null).findViewById(R.id.option_content)).setText("a");
		String items = "";
		for (int i = 0; i < 4; i++) {
			items += ad.getItem(i) + ",";
		}
		assertEquals("a,,,d,", items);
		assertEquals("d", ((EditText) ad.getView(3, null, null).findViewById(R.id.option_content)).getText().toString());
	}
}
