/*
 * Parses the Item from the "json" extra, gives it to the share dialog and opens its url in a
 * WebView with JavaScript enabled. Page events go to Detail2WebViewClient and Detail2ChromeClient.
 * The menu button goes to Detail2MenuClickListener.
 */
package com.zenteren;

import android.os.Bundle;
import android.webkit.WebView;

import com.zenteren.bean.Item;
import com.zenteren.ui.NetworkActivity;
import com.zenteren.util.DeviceUtil;
import com.zenteren.util.JsonParser;
import com.zenteren.view.ShareDialog;

/**
 * The page of a slide whose table is url.
 */
public class Detail2Activity extends NetworkActivity {
	Item item;
	WebView webView;
	ShareDialog shareView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail2);
		item = JsonParser.gson.fromJson(getIntent().getStringExtra("json"), Item.class);
		shareView = new ShareDialog(this);
		shareView.setItem(item);
		webView = (WebView) findViewById(R.id.webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new Detail2WebViewClient(this));
		webView.setWebChromeClient(new Detail2ChromeClient(this));
		findViewById(R.id.back).setOnClickListener(new Detail2BackListener(this));
		findViewById(R.id.menu).setOnClickListener(new Detail2MenuClickListener(this));
		// Same order as DetailActivity: cookies, then the progress dialog, then loadUrl.
		DeviceUtil.syncCookies(this);
		progressDialog.show();
		webView.loadUrl(item.getUrl());
	}
}
