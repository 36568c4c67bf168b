/*
 * On click, clears the stored login and ends the session by the login type read from LoginStore:
 * type 0 finishes the activity at once, while types 1 and 2 also revoke the Sina or QQ
 * authorization and leave finishing to LogoutSinaListener or LogoutQqListener.
 */
package com.zenteren;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zenteren.util.LoginStore;
import com.zenteren.util.ToastUtil;

class AccountLogoutListener implements View.OnClickListener {
	final AccountActivity activity;

	AccountLogoutListener(AccountActivity activity) {
		this.activity = activity;
    }

    @Override
    public void onClick(View v) {
		// A login type other than 0, 1 or 2 matches no case, so nothing is cleared and the screen
		// stays open.
		switch (LoginStore.getLoginType(activity.getApplicationContext())) {
        case 0:
			LoginStore.clearLogin(activity.getApplicationContext());
            ToastUtil.showToast(
					activity.getApplicationContext(), "已退出");
			activity.finish();
            break;
        case 1:
			LoginStore.clearLogin(activity.getApplicationContext());
			activity.socialService.deleteOauth(
                    activity.getApplicationContext(),
                    SHARE_MEDIA.SINA, new LogoutSinaListener(this));
            break;
        case 2:
			LoginStore.clearLogin(activity.getApplicationContext());
			activity.socialService.deleteOauth(activity.getApplicationContext(),
                    SHARE_MEDIA.QQ, new LogoutQqListener(this));
            break;
        }

    }
}
