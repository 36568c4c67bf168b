/*
 * Routes link loads inside the detail page's WebView. URLs starting with "app" open the comment
 * screen with the current item's comment URL, id and type. URLs starting with "share" show the
 * share view. Anything else is loaded into the same WebView.
 */
package com.zenteren;

import android.content.Intent;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class DetailWebClient extends WebViewClient {

	final DetailActivity activity;

	DetailWebClient(DetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		boolean result = true;

		Log.d("url", url);

		// indexOf(...) == 0 is a prefix test; for both custom prefixes result stays true, so the
		// WebView does not try to load them itself.
		if (url.indexOf("app") == 0) {
			Intent intent = new Intent(activity, CommentActivity.class);
			intent.putExtra("url", activity.item.getComment_url());
			intent.putExtra("id", activity.item.getId());
			intent.putExtra("type", activity.type);
			activity.startActivity(intent);
		} else if (url.indexOf("share") == 0) {
			activity.shareView.show();
		} else {
			view.loadUrl(url);
			result = super.shouldOverrideUrlLoading(view, url);
		}

		return result;
	}

}
