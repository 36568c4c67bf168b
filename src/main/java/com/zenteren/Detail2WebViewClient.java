/*
 * Web client for the second detail screen. It closes the progress dialog when a page finishes
 * loading and turns links whose URL starts with "app" into a jump to the comment screen for the
 * current item.
 */
package com.zenteren;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class Detail2WebViewClient extends WebViewClient {
	final Detail2Activity activity;

	Detail2WebViewClient(Detail2Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		activity.progressDialog.dismiss();
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (url.indexOf("app") == 0) {
			Intent intent = new Intent(activity,
					CommentActivity.class);
			intent.putExtra("url", activity.item.getComment_url());
			intent.putExtra("", activity.item.getId());
			activity.startActivity(intent);
			return true;
		}
		return false;
	}
}
