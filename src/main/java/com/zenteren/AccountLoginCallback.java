/*
 * Handles the reply to an account-password login. It hides the login activity's progress dialog,
 * lets the activity check the status code and body, then parses the JSON. On status 1 it shows a
 * success toast, stores the nickname, avatar and session cookies through LoginStore, registers the
 * member id as the push alias with a one-tag set, and finishes the activity. Any other status
 * toasts the server's msg. JSON errors are printed and swallowed, so the screen stays open.
 */
package com.zenteren;

import android.util.Log;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.zenteren.util.LoginStore;
import com.zenteren.util.ToastUtil;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

class AccountLoginCallback extends AjaxCallback<String> {

	final LoginActivity activity;

	AccountLoginCallback(LoginActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void callback(String url, String data, AjaxStatus status) {
		handleResponse(url, data, status);
	}

	public void handleResponse(String url, String data, AjaxStatus status) {
		// Dismissed first so the dialog closes on every path, including the early returns after a
		// failed check.
		activity.progressDialog.dismiss();

		boolean result = activity.checkResponse(true, status.getCode(), data);

		try {

			if (false == result) {
				return;
			}

			Log.d("getdata", data);
			if (false == activity
					.checkResponse(true, status.getCode(), data)) {
				return;
			} else {
				try {
					JSONObject json = new JSONObject(data);

					if (1 == json.getInt("status")) {
						ToastUtil.showToast(activity.getApplicationContext(),
								"登录成功");

						JSONObject memberInfo = json
								.getJSONObject("memberinfo");

						// The login type stored here is 0, while the third-party path stores the
						// type passed to LoginWithTypeCallback.
						LoginStore.saveAccount(activity.getApplicationContext(),
								memberInfo.getString("nickname"),
								memberInfo.getString("avatar"),
								0);

						LoginStore.saveCookies(activity.getApplicationContext(),
								status.getCookies());

						String userId = memberInfo.getString("id");
						Set<String> set = new HashSet<String>();
						set.add("jpush_uid");
						// The member id becomes the push alias; JpushTagCallback only logs the
						// outcome, so a failed registration does not stop the login.
						cn.jpush.android.api.JPushInterface.setAliasAndTags(activity.getApplicationContext(), userId, set, new JpushTagCallback(this));

						activity.finish();
					} else {
						ToastUtil.showToast(activity.getApplicationContext(),
								json.getString("msg"));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
