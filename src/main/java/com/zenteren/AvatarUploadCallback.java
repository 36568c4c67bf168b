/*
 * Handles the reply to an avatar upload on the account screen: after closing the progress dialog
 * and passing the HTTP code and body to checkResponse, it reads the JSON status.
 */
package com.zenteren;

import android.util.Log;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.zenteren.util.LoginStore;
import com.zenteren.util.ToastUtil;

import org.json.JSONObject;

class AvatarUploadCallback extends AjaxCallback {
	final AccountActivity activity;

	AvatarUploadCallback(AccountActivity activity) {
		this.activity = activity;
    }

    public void handleResponse(String url, String data, AjaxStatus status) {
		activity.progressDialog.dismiss();
        boolean isSuccess = activity.checkResponse(true, status.getCode(), data);
        try {
            if (isSuccess) {
                JSONObject json = new JSONObject(data);
                Log.d("getdata", data);

                // A status other than 1 shows the server's msg; status 1 saves the new avatar URL
                // and the reply cookies through LoginStore, then loads that URL into the avatar
                // view, passing the default avatar drawable.
                if (json.getInt("status") != 1) {

					ToastUtil
							.showToast(activity.getApplicationContext(),
							json.getString("msg"));

                } else {

                    ToastUtil.showToast(activity.getApplicationContext(),
                            "已修改头像");

                    // A missing memberinfo object or avatar key throws before saveAvatar runs, and
                    // the catch below only prints it, so nothing is saved or loaded.
                    JSONObject memberInfo = json.getJSONObject("memberinfo");
					LoginStore.saveAvatar(activity.getApplicationContext(),
							memberInfo.getString("avatar"));
					LoginStore.saveCookies(activity.getApplicationContext(),
							status.getCookies());
					activity.ajaxRequester.loadImage(
							activity.avatarView,
                            memberInfo.getString("avatar"), R.drawable.default_avatar);

                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

	@Override
	public void callback(String url, Object obj, AjaxStatus status) {
		handleResponse(url, (String) obj, status);
    }

}
