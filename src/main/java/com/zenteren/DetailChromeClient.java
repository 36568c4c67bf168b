/*
 * WebChromeClient for the detail screen whose empty full-screen hook leaves page requests for a
 * custom view unhandled.
 */
package com.zenteren;

import android.view.View;
import android.webkit.WebChromeClient;

class DetailChromeClient extends WebChromeClient {
	final DetailActivity activity;

	DetailChromeClient(DetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onShowCustomView(View view, CustomViewCallback callback) {
	}
}
