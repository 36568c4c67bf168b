/*
 * Checks the change-password form on click and calls changePassword only when every check passes;
 * each failed check shows one toast and stops there.
 */
package com.zenteren;

import android.view.View;

import com.zenteren.util.ToastUtil;

class ChangePasswordSubmitListener implements View.OnClickListener {
	final ChangePasswordActivity activity;

	ChangePasswordSubmitListener(ChangePasswordActivity activity) {
		this.activity = activity;
    }

    @Override
	public void onClick(View v) {
		if ("".equals(activity.oldPwdInput.getText().toString())) {
			ToastUtil.showToast(activity.getApplicationContext(),
                    "请输入原密码");
        } else if ("".equals(activity.newPwdInput.getText().toString())
				|| activity.newPwdInput.getText().toString().length() < 8) {
			ToastUtil.showToast(activity.getApplicationContext(),
                    "请输入8位以上的新密码");
        } else if (!(activity.newPwdInput.getText().toString().equals(activity.repeatPwdInput
                .getText().toString()))) {
			ToastUtil.showToast(activity.getApplicationContext(),
                    "两次密码不相同");
        } else {
			activity.changePassword();
        }

    }

}
