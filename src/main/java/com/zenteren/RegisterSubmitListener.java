/*
 * Checks the registration form in a fixed order: valid email, account name of at least 6
 * characters, password of at least 8, matching confirmation, agreement box ticked. It toasts the
 * first check that fails. Only when all checks pass does it call register().
 */
package com.zenteren;

import android.view.View;

import com.zenteren.util.ToastUtil;

class RegisterSubmitListener implements View.OnClickListener {

	final RegisterActivity activity;

	RegisterSubmitListener(RegisterActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		if ("".equals(activity.emailEdit.getText().toString())
				|| !activity.isEmail(activity.emailEdit.getText().toString())) {
			ToastUtil.showToast(activity.getApplicationContext(), "请输入正确的邮箱格式");
		} else if ("".equals(activity.accountEdit.getText().toString())
				|| 6 > activity.accountEdit.getText().toString().length()) {
			ToastUtil.showToast(activity.getApplicationContext(), "请输入6位以上长度的账户名");
		} else if ("".equals(activity.passwordEdit.getText().toString())
				|| 8 > activity.passwordEdit.getText().toString().length()) {
			ToastUtil.showToast(activity.getApplicationContext(), "请输入8位以上的密码");
		} else if (!activity.passwordEdit.getText().toString()
				.equals(activity.confirmPasswordEdit.getText().toString())) {
			ToastUtil.showToast(activity.getApplicationContext(), "两次密码不相同");
		} else if (!activity.agreeCheckBox.isChecked()) {
			ToastUtil.showToast(activity.getApplicationContext(),
					"请勾上\"同意星乐会员注册协议\"");
		} else {
			activity.register();
		}

	}

}
