/*
 * WebChromeClient for the second detail screen. Its full-screen hook has an empty body, so a
 * page's request to show a custom view is not acted on.
 */
package com.zenteren;

import android.view.View;
import android.webkit.WebChromeClient;

class Detail2ChromeClient extends WebChromeClient {
	final Detail2Activity activity;

	Detail2ChromeClient(Detail2Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onShowCustomView(View view, CustomViewCallback callback) {
	}
}
