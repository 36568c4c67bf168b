/*
 * Web client for the detail screen that dismisses the progress dialog when a page finishes and
 * intercepts links by URL prefix. A URL starting with "app" opens the comment screen for the
 * current item. One starting with "share" shows the share view, and one starting with "login"
 * shows a toast and opens the login screen. All other URLs load normally.
 */
package com.zenteren;

import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenteren.util.ToastUtil;

class DetailWebViewClient extends WebViewClient {
	final DetailActivity activity;

	DetailWebViewClient(DetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		activity.progressDialog.dismiss();
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// The prefix tests run in order, so a URL such as "appshare" takes only the comment
		// branch.
		if (url.indexOf("app") == 0) {
			Intent intent = new Intent(activity,
					CommentActivity.class);
			intent.putExtra("url", activity.item.getComment_url());
			intent.putExtra("", activity.item.getId());
			intent.putExtra("type", activity.type);
			activity.startActivity(intent);
		} else if (url.indexOf("share") == 0) {
			activity.shareView.show();
		} else if (url.indexOf("login") == 0) {
			ToastUtil.showToast(activity.getApplicationContext(), "");
			activity.startActivity(new Intent(activity, LoginActivity.class));
		} else {
			return false;
		}
		// Reached by each intercepting branch; true stops the WebView from loading the URL itself.
		return true;
	}
}
