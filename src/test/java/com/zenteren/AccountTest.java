/*
 * Robolectric tests that drive the login, registration, account and password screens, using the
 * server object and the idleUntil and lastToast helpers from AppTestBase. The helpers open
 * activities, fill fields and click. idleUntil then runs the main looper until the progress dialog
 * closes or the activity finishes, and that is how each test waits for a request to return. Login
 * state lives in LoginStore preferences that all tests share, so tests that sign in to platforms
 * sign out again in finally blocks.
 */
package com.zenteren;

import static com.umeng.socialize.bean.SHARE_MEDIA.QQ;
import static com.umeng.socialize.bean.SHARE_MEDIA.SINA;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners.SocializeClientListener;
import com.umeng.socialize.controller.listener.SocializeListeners.UMDataListener;
import com.zenteren.util.LoginStore;

import org.apache.http.cookie.Cookie;
import org.apache.http.impl.cookie.BasicClientCookie;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.*;

public class AccountTest extends AppTestBase {
	/**
	 * Eight characters, exactly the minimum the form checks accept.
	 */
	static final String PW = "pass1234";
	static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	/**
	 * setup() runs create, start and resume, so the listeners from onCreate and the state from
	 * onResume are in place.
	 */
	static <T extends Activity> T open(Class<T> c) {
		return Robolectric.buildActivity(c).setup().get();
	}

	static void set(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	static void click(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	/**
	 * Returns once the dialog is hidden, whether the login worked or not. Callers check
	 * isFinishing to tell which.
	 */
	static LoginActivity login(String account, String password) {
		LoginActivity a = open(LoginActivity.class);
		set(a, R.id.account, account);
		set(a, R.id.password, password);
		click(a, R.id.submit);
		idleUntil(() -> !a.progressDialog.isShowing());
		return a;
	}

	/**
	 * The intent may be null for a plain launch. The fields are filled with values that pass every
	 * local check, so only the server can refuse the registration.
	 */
	static RegisterActivity register(Intent intent, String account) {
		RegisterActivity r = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
		set(r, R.id.email, "me@mail.example");
		set(r, R.id.account, account);
		set(r, R.id.password, PW);
		set(r, R.id.confirm_password, PW);
		// The agreement box is the last check before sending.
		r.agreeCheckBox.setChecked(true);
		click(r, R.id.submit);
		idleUntil(() -> !r.progressDialog.isShowing());
		return r;
	}

	/**
	 * A name built from nanoTime is unique, so registration cannot hit an existing account. The
	 * method asserts that both steps finish, and it leaves the new user logged in.
	 */
	static String newUser() {
		String account = "user" + System.nanoTime();
		assertTrue(register(null, account).isFinishing());
		assertTrue(login(account, PW).isFinishing());
		return account;
	}

	/**
	 * Returns the code onComplete delivers, e.g. 200 while signed in and 40000 after a revoke.
	 * This relies on getPlatformInfo calling back before it returns; otherwise 0 comes back.
	 */
	static int status(SHARE_MEDIA p) {
		int[] s = {0};
		new UMSocialService().getPlatformInfo(app(), p, new UMDataListener() {
			public void onStart() {}
			public void onComplete(int code, Map<String, Object> info) { s[0] = code; }
		});
		return s[0];
	}

	/**
	 * Revokes every platform so that sign-in state does not carry over into later tests.
	 */
	static void signOut() {
		for (SHARE_MEDIA p : SHARE_MEDIA.values()) {
			new UMSocialService().deleteOauth(app(), p, new SocializeClientListener() {
				public void onStart() {}
				public void onComplete(int code, SocializeEntity e) {}
			});
		}
	}

	@Test
	public void passwordLoginSavesAccountAndCookieThenLaterRequestsAreLoggedIn() {
		// The server already has this account, so a wrong password is refused there. The screen
		// stays open and nothing is stored.
		LoginActivity a = login("zenteren", "wrong");
		assertEquals("账户或密码错误", lastToast());
		assertFalse(a.isFinishing() || LoginStore.isLoggedIn(app()));
		// Same screen with the right password. The test waits for finish, not for the dialog to
		// close, because success ends the screen.
		a.passwordEdit.setText("12345678");
		click(a, R.id.submit);
		idleUntil(a::isFinishing);
		assertTrue(a.isFinishing());
		// The stored account is the name plus the avatar URL the server holds for it.
		assertArrayEquals(new String[] {"zenteren", server.avatars.get("zenteren")}, LoginStore.getAccount(app()));
		// Login type 0 marks a password login.
		assertEquals(0, LoginStore.getLoginType(app()));
		assertTrue(LoginStore.getCookies(app()).startsWith("PHPSESSID="));
		// Login also sets a push alias, and the first log line under that tag records it.
		assertEquals("alias 1 tags [jpush_uid]", ShadowLog.getLogsForTag("JPush").get(0).msg);

		String text = "hello " + System.nanoTime();
		// A request from another screen has to carry the saved session. The server records the
		// comment under the logged-in name, which proves it did.
		Intent i = new Intent().putExtra("url", "http://www.app.example/index.php?m=app&a=comment&type=video&id=1");
		CommentActivity c = Robolectric.buildActivity(CommentActivity.class, i).setup().get();
		c.commentInput.setText(text);
		click(c, R.id.submit);
		idleUntil(() -> !c.progressDialog.isShowing());
		assertTrue(server.comments.get("video/1").contains("zenteren: " + text));
	}

	@Test
	public void sinaAndQqLoginSaveTheirTypeAndFailuresStopTheDialog() {
		String uid = "" + System.nanoTime();
		// One vote under the QQ account name, so the third stored count is expected to be 1 after
		// the QQ login.
		server.votes.add(Map.of("account", "qq" + uid));
		try {
			// Marks Sina as signed in, so tapping its button completes without any platform UI.
			UMSocialService.signIn(SINA, uid, "sina" + uid, "http://www.app.example/index.php?m=app&a=image&id=s", "t");
			LoginActivity a = open(LoginActivity.class);
			click(a, R.id.login_sina);
			idleUntil(a::isFinishing);
			assertTrue(a.isFinishing());
			assertEquals("sina" + uid, LoginStore.getAccount(app())[0]);
			// Sina stores type 1 and QQ below stores type 2.
			assertEquals(1, LoginStore.getLoginType(app()));

			UMSocialService.signIn(QQ, uid, "qq" + uid, "", "t");
			LoginActivity q = open(LoginActivity.class);
			click(q, R.id.login_qq);
			idleUntil(q::isFinishing);
			assertTrue(q.isFinishing());
			assertEquals("qq" + uid, LoginStore.getAccount(app())[0]);
			assertEquals(2, LoginStore.getLoginType(app()));
			assertArrayEquals(new String[] {"0", "0", "1"}, LoginStore.getNumbers(app()));
		} finally {
			// Runs even when an assertion fails, so the failure checks below and later tests start
			// with no platform signed in.
			signOut();
		}
		// With the login cleared and no platform signed in, each button has to fail quietly: no
		// dialog left up, no finish, no login.
		LoginStore.clearLogin(app());
		for (int id : new int[] {R.id.login_sina, R.id.login_qq}) {
			LoginActivity a = open(LoginActivity.class);
			click(a, id);
			// A single idle runs the queued callbacks without waiting on any condition.
			shadowOf(android.os.Looper.getMainLooper()).idle();
			assertFalse(a.progressDialog.isShowing() || a.isFinishing() || LoginStore.isLoggedIn(app()));
		}
		LoginActivity s = open(LoginActivity.class);
		// Drives the Sina listeners directly. onStart comes first each time; then an auth result
		// with an empty bundle, and separately a profile result with code 40000, must each leave
		// the dialog closed.
		SinaAuthListener auth = new SinaAuthListener(new LoginSinaListener(s));
		auth.onStart(SINA);
		auth.onComplete(new android.os.Bundle(), SINA);
		assertFalse(s.progressDialog.isShowing());
		auth.onStart(SINA);
		new SinaUserInfoListener(auth).onComplete(40000, null);
		assertFalse(s.progressDialog.isShowing());
	}

	@Test
	public void registerReturnsTheAccountToTheLoginScreen() {
		LoginActivity login = open(LoginActivity.class);
		click(login, R.id.register);
		// Register is started for a result with request code 1, the code
		// LoginActivity.onActivityResult checks.
		IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
		assertEquals(1, started.requestCode);
		assertEquals(RegisterActivity.class.getName(), started.intent.getComponent().getClassName());
		String account = "reg" + System.nanoTime();
		RegisterActivity r = register(started.intent, account);
		assertTrue(r.isFinishing());
		assertEquals(PW, server.passwords.get(account));
		assertEquals(1, shadowOf(r).getResultCode());
		// Hands the register result back to the login screen, which fills in the new account.
		shadowOf(login).receiveResult(started.intent, 1, shadowOf(r).getResultIntent());
		assertEquals(account, login.accountEdit.getText().toString());

		// The server already has this name, so registration stays open and shows the duplicate
		// toast.
		assertFalse(register(null, "zenteren").isFinishing());
		assertEquals("账户已存在", lastToast());
	}

	@Test
	public void accountScreenUploadsAPickedAvatarAndLogsOut() throws Exception {
		String account = newUser();
		AccountActivity a = open(AccountActivity.class);
		assertEquals(account, ((TextView) a.findViewById(R.id.account)).getText().toString());
		click(a, R.id.avatar);
		IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
		File f = File.createTempFile("avatar", ".png");
		// Any bytes will do, because AccountActivity copies the picked content without decoding
		// it.
		Files.write(f.toPath(), new byte[] {1, 2, 3, 4});
		String before = server.avatars.get(account);
		// RESULT_OK with a file URI takes the upload path. The server gives the account a new
		// avatar URL, and the test expects LoginStore to hold the same one.
		shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
		idleUntil(() -> !a.progressDialog.isShowing());
		assertNotEquals(before, server.avatars.get(account));
		assertEquals(server.avatars.get(account), LoginStore.getAccount(app())[1]);
		// Logout finishes at once, with no idle step; the screen closes and the login is gone.
		click(a, R.id.logout);
		assertTrue(a.isFinishing());
		assertFalse(LoginStore.isLoggedIn(app()));
	}

	@Test
	public void changePasswordChecksTheOldOneAndSavesTheNewOne() {
		String account = newUser();
		ChangePasswordActivity c = open(ChangePasswordActivity.class);
		set(c, R.id.old_password, "wrongpass");
		set(c, R.id.new_password, "newpass99");
		set(c, R.id.repeat_password, "newpass99");
		// A wrong old password passes the local checks, so only the server refuses it.
		click(c, R.id.submit);
		idleUntil(() -> !c.progressDialog.isShowing());
		assertEquals("原密码错误", lastToast());
		assertFalse(c.isFinishing());
		set(c, R.id.old_password, PW);
		// Only the old field changes, and the new and repeat fields still match.
		click(c, R.id.submit);
		idleUntil(c::isFinishing);
		assertTrue(c.isFinishing());
		assertEquals("newpass99", server.passwords.get(account));
	}

	@Test
	public void saveCookiesReplacesSameNameAndKeepsOthers() {
		// Saving merges by name: a later cookie replaces one of the same name and leaves the
		// others. The stored "name=value" pairs are joined by "; " and compared as a set.
		List<Cookie> first = Arrays.asList(new BasicClientCookie("a", "1"), new BasicClientCookie("b", "2"));
		LoginStore.saveCookies(app(), first);
		LoginStore.saveCookies(app(), Arrays.<Cookie>asList(new BasicClientCookie("a", "3")));
		assertEquals(Set.of("a=3", "b=2"), new HashSet<>(Arrays.asList(LoginStore.getCookies(app()).split("; "))));
	}

	@Test
	public void logoutRevokesOnlyThePlatformOfTheLoginType() {
		try {
			for (int type = 0; type < 3; type++) {
				// Both platforms are signed in again each round, so only logout decides what
				// changes. Type 1 should revoke Sina (40000) and leave QQ at 200, type 2 the
				// reverse, and type 0 neither.
				UMSocialService.signIn(SINA, "s", "s", "", "t");
				UMSocialService.signIn(QQ, "q", "q", "", "t");
				LoginStore.saveAccount(app(), "someone", "", type);
				AccountActivity a = open(AccountActivity.class);
				click(a, R.id.logout);
				assertTrue(a.isFinishing());
				assertFalse(LoginStore.isLoggedIn(app()));
				assertEquals(type == 1 ? 40000 : 200, status(SINA));
				assertEquals(type == 2 ? 40000 : 200, status(QQ));
			}
		} finally {
			signOut();
		}
	}

	@Test
	public void formChecksWarnInOrderAndSendNothing() {
		LoginActivity l = open(LoginActivity.class);
		// Empty fields are refused before any request is made, so the dialog never shows.
		click(l, R.id.submit);
		assertEquals("请输入账户名", lastToast());
		set(l, R.id.account, "zenteren");
		click(l, R.id.submit);
		assertEquals("请输入密码", lastToast());
		assertFalse(l.progressDialog.isShowing());

		RegisterActivity r = open(RegisterActivity.class);
		// Each step changes one field and expects the message of the next check that fails, which
		// fixes the order: email format, account length, password length, match, agreement. The
		// numbers come from the values: "abcde" (5) fails and "abcdef" (6) passes, "1234567" (7)
		// fails and "12345678" (8) passes.
		String[][] steps = {{"a@b", "请输入正确的邮箱格式"}, {"a@b.cn", "请输入6位以上长度的账户名"}, {"abcde", "请输入6位以上长度的账户名"},
				{"abcdef", "请输入8位以上的密码"}, {"1234567", "请输入8位以上的密码"}, {"12345678", "两次密码不相同"},
				{"12345678", "请勾上\"同意星乐会员注册协议\""}};
		// fields[i] is the field that step i changes. Each field gets a failing value first and
		// then a passing one, and confirm_password only the passing one.
		int[] fields = {R.id.email, R.id.email, R.id.account, R.id.account, R.id.password, R.id.password, R.id.confirm_password};
		for (int i = 0; i < steps.length; i++) {
			set(r, fields[i], steps[i][0]);
			click(r, R.id.submit);
			assertEquals(steps[i][1], lastToast());
		}
		assertFalse(r.progressDialog.isShowing());

		ChangePasswordActivity c = open(ChangePasswordActivity.class);
		click(c, R.id.submit);
		assertEquals("请输入原密码", lastToast());
		set(c, R.id.old_password, "x");
		set(c, R.id.new_password, "1234567");
		// Any non-empty old password passes locally. The new one needs at least 8 characters and
		// must equal the repeat field, which is still empty here.
		click(c, R.id.submit);
		assertEquals("请输入8位以上的新密码", lastToast());
		set(c, R.id.new_password, "12345678");
		click(c, R.id.submit);
		assertEquals("两次密码不相同", lastToast());
		assertFalse(c.progressDialog.isShowing());
	}
}
