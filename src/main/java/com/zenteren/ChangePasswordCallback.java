/*
 * Handles the server reply to a change-password request. The reply body arrives as a String, and
 * callback forwards it to handleResponse. handleResponse always closes the activity's progress
 * dialog, and it goes on only if the activity's checkResponse accepts the HTTP code and body. A
 * JSON "status" of 1 shows a success toast and finishes the activity. Any other status shows the
 * server's "msg".
 */
package com.zenteren;

import android.util.Log;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.zenteren.util.ToastUtil;

import org.json.JSONObject;

class ChangePasswordCallback extends AjaxCallback
{
	final ChangePasswordActivity activity;
	ChangePasswordCallback(ChangePasswordActivity activity)
	{
		super();
		this.activity = activity;
	}
	
	public void handleResponse(String url, String result, AjaxStatus status)
	{
		// Lets the AjaxCallback base class record the result before the reply is handled here.
		super.callback(url, result, status);
		// Dismissed before any check, so the dialog closes on success, on rejection and on a parse
		// error alike.
		activity.progressDialog.dismiss();
		if(activity.checkResponse(true, status.getCode(), result))
		{
			try
			{
				Log.d("getdata", result);
				JSONObject json = new JSONObject(result);
				if(json.getInt("status") != 1)
				{
					ToastUtil.showToast(
							activity.getApplicationContext(),
							json.getString("msg"));
				}
				else
				{
					ToastUtil.showToast(activity.getApplicationContext(), "修改密码成功");
					activity.finish();
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
	@Override
	public void callback(String url, Object json, AjaxStatus status)
	{
		// The cast assumes the request asked for a String body, and handleResponse parses it as
		// JSON text.
		handleResponse(url, (String)json, status);
	}
}
