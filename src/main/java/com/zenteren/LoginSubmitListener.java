/*
 * Checks the login form before submitting. An empty account name, then an empty password, shows a
 * toast and stops; otherwise the activity's login() runs.
 */
package com.zenteren;

import android.view.View;

import com.zenteren.util.ToastUtil;

class LoginSubmitListener implements View.OnClickListener {

	final LoginActivity activity;

	LoginSubmitListener(LoginActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		// Only exactly empty strings are rejected; input made only of spaces passes through to
		// login().
		if ("".equals(activity.accountEdit.getText().toString())) {
			ToastUtil.showToast(activity.getApplicationContext(), "请输入账户名");
		} else if ("".equals(activity.passwordEdit.getText().toString())) {
			ToastUtil.showToast(activity.getApplicationContext(), "请输入密码");
		} else {
			activity.login();
		}

	}

}
