/*
 * Reports the Sina authorization removal started by AccountLogoutListener, showing the progress
 * dialog on start and hiding it on completion.
 */
package com.zenteren;

import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SocializeClientListener;
import com.zenteren.util.ToastUtil;

class LogoutSinaListener implements SocializeClientListener {
	final AccountLogoutListener owner;

	LogoutSinaListener(AccountLogoutListener owner) {
		this.owner = owner;
    }

    @Override
    public void onStart() {
		owner.activity.progressDialog.show();
    }

    @Override
    public void onComplete(int status, SocializeEntity entity) {
		owner.activity.progressDialog.dismiss();
		// The status code is not checked, so the toast and finish happen for every completion.
		ToastUtil
				.showToast(owner.activity.getApplicationContext(), "已退出");
		owner.activity.finish();
    }
}
