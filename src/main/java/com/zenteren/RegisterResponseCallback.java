/*
 * Handles the registration reply. It runs the base handling, hides the dialog and lets the
 * activity check the response. A status other than 1 toasts the server's msg. Status 1 toasts
 * success and finishes with result code 1, putting the typed account name in an "account" extra
 * for the login screen.
 */
package com.zenteren;

import android.content.Intent;
import android.util.Log;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.zenteren.util.ToastUtil;

import org.json.JSONObject;

class RegisterResponseCallback extends AjaxCallback<String> {

	final RegisterActivity activity;

	RegisterResponseCallback(RegisterActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void callback(String url, String data, AjaxStatus status) {
		handleResponse(url, data, status);
	}

	public void handleResponse(String url, String data, AjaxStatus status) {
		super.callback(url, data, status);

		activity.progressDialog.dismiss();

		boolean result = activity.checkResponse(true, status.getCode(), data);

		try {

			if (false == result) {
				return;
			}

			Log.d("getdata", data);
			JSONObject json = new JSONObject(data);

			if (json.getInt("status") != 1) {
				ToastUtil.showToast(activity.getApplicationContext(),
						json.getString("msg"));
			} else {
				ToastUtil.showToast(activity.getApplicationContext(), "注册成功");
				Intent intent = new Intent();
				// Read from the edit field when the reply arrives, so it is whatever the field
				// holds at that moment.
				intent.putExtra("account", activity.accountEdit.getText().toString());
				activity.setResult(1, intent);
				activity.finish();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
