/*
 * Loads the "url" extra into the WebView and posts each typed comment back to that same URL. The
 * test expects a comment sent here to be recorded under the logged-in account's name.
 */
package com.zenteren;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.EditText;

import com.zenteren.ui.NetworkActivity;
import com.zenteren.util.DeviceUtil;

import java.util.HashMap;

/**
 * The comments page of an item: its comment_url shows them, and a POST there adds one.
 */
public class CommentActivity extends NetworkActivity {
	String url;
	WebView webView;
	EditText commentInput;

	void submitComment(String text) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("content", text);
		ajaxRequester.post(url, params, new CommentAjaxCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comment);
		url = getIntent().getStringExtra("url");
		webView = (WebView) findViewById(R.id.webview);
		commentInput = (EditText) findViewById(R.id.comment_input);
		findViewById(R.id.submit).setOnClickListener(new CommentSubmitListener(this));
		findViewById(R.id.back).setOnClickListener(new CommentBackListener(this));
		// Runs before loadUrl, so whatever it sets is already in place for the first page fetch.
		DeviceUtil.syncCookies(this);
		webView.loadUrl(url);
	}
}
