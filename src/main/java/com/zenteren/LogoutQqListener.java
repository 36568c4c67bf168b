/*
 * Reports the QQ authorization removal started by AccountLogoutListener, showing the account
 * activity's progress dialog on start and hiding it on completion.
 */
package com.zenteren;

import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SocializeClientListener;
import com.zenteren.util.ToastUtil;

class LogoutQqListener implements SocializeClientListener {
	final AccountLogoutListener owner;

	LogoutQqListener(AccountLogoutListener owner) {
		this.owner = owner;
    }

    @Override
    public void onStart() {
		owner.activity.progressDialog.show();
    }

    @Override
    public void onComplete(int status, SocializeEntity entity) {
		owner.activity.progressDialog.dismiss();
        // Only status 200 finishes the account activity; any other status toasts a retry message
        // and keeps the screen open.
        if (status == 200) {
			ToastUtil.showToast(owner.activity.getApplicationContext(),
                    "已退出");
			owner.activity.finish();
        } else {
			ToastUtil.showToast(owner.activity.getApplicationContext(),
                    "失败,请稍候再试");
        }
    }
}
