/*
 * Handles the server reply to publishing a vote: it closes the progress dialog, lets the
 * activity's checkResponse screen the HTTP code and body, and then reads the JSON status field.
 */
package com.zenteren;

import android.util.Log;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.zenteren.util.ToastUtil;

import org.json.JSONObject;

class AddPublishCallback extends AjaxCallback {
	final AddActivity activity;

	AddPublishCallback(AddActivity activity) {
		this.activity = activity;
    }

    public void handleResponse(String url, String data, AjaxStatus status) {
		activity.progressDialog.dismiss();
        boolean isSuccess = activity.checkResponse(true, status.getCode(), data);
        try {
            if (isSuccess) {
                JSONObject json = new JSONObject(data);
                Log.d("getdata", data);

                // A status other than 1 shows the server's msg text and keeps the form open for
                // another try; status 1 toasts success and finishes the activity.
                if (json.getInt("status") != 1) {

					ToastUtil
							.showToast(activity.getApplicationContext(),
							json.getString("msg"));

                } else {
                    ToastUtil.showToast(activity.getApplicationContext(),
                            "发布成功");
					activity.finish();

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
