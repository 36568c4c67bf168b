/*
 * Handles the server reply to a third-party login. After closing the progress dialog and letting
 * the activity check the response, status 1 stores the nickname, avatar, the login type given at
 * construction, the session cookies and the member's vote counters. It then toasts success and
 * finishes the activity. Any other status toasts the server's msg. JSON errors are printed and
 * swallowed, so the activity stays open.
 */
package com.zenteren;

import android.util.Log;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.zenteren.util.LoginStore;
import com.zenteren.util.ToastUtil;

import org.json.JSONObject;

class LoginWithTypeCallback extends AjaxCallback<String> {

	final LoginActivity activity;
	
	/**
	 * Saved with the account as its login type through LoginStore.saveAccount.
	 */
	private final int loginType;

	LoginWithTypeCallback(LoginActivity activity, int loginType) {
		super();
		this.activity = activity;
		this.loginType = loginType;
	}

	@Override
	public void callback(String url, String data, AjaxStatus status) {
		handleResponse(url, data, status);
	}

	public void handleResponse(String url, String data, AjaxStatus status) {
		activity.progressDialog.dismiss();

		Log.d("getdata", String.valueOf(data));
		if (false == activity
				.checkResponse(true, status.getCode(), data)) {
			return;
		} else {
			try {
				JSONObject json = new JSONObject(data);
				Log.d("getdata", data);
				if (json.getInt("status") == 1) {
					JSONObject memberinfo = json.getJSONObject("memberinfo");
					LoginStore.saveAccount(activity.getApplicationContext(),
							memberinfo.getString("nickname"),
							memberinfo.getString("avatar"),
							loginType);
					LoginStore.saveCookies(activity.getApplicationContext(),
							status.getCookies());
					// Unlike the password login path, this path also saves the voted, read and
					// added counters from memberinfo.
					LoginStore.saveNumbers(activity.getApplicationContext(),
							memberinfo.getString("voted"),
							memberinfo.getString("vote_readed"),
							memberinfo.getString("vote_added"));
					
					ToastUtil.showToast(activity.getApplicationContext(),
							"登录成功");
					activity.finish();
				} else {
					ToastUtil.showToast(activity.getApplicationContext(),
							json.getString("msg"));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}
}
