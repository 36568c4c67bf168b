/*
 * Shows one item in a WebView with JavaScript enabled, together with a discussion button, a
 * comment box and a popup menu for sharing and saving a favourite. With a "json" extra the item is
 * parsed and bound at once. Without one, the detail action is requested with type, id and cid, and
 * DetailAjaxCallback receives the reply. bindItem is the shared step that fills the views from
 * item and starts the page load.
 */
package com.zenteren;

import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenteren.bean.Item;
import com.zenteren.bean.TV;
import com.zenteren.bean.Topic;
import com.zenteren.ui.NetworkActivity;
import com.zenteren.util.DeviceUtil;
import com.zenteren.util.JsonParser;
import com.zenteren.view.ShareDialog;

import java.util.HashMap;

/**
 * An item's page. The item comes as "json", or is loaded by "id", "type" and "cid" (a push).
 */
public class DetailActivity extends NetworkActivity {
	/**
	 * The "type" extra. It is sent with the detail request and also chooses between TV and Topic
	 * when parsing.
	 */
	String type;
	Item item;
	WebView webView;
	EditText commentInput;
	TextView discussButton;
	ShareDialog shareView;
	View contentView;
	View customView;
	FrameLayout fullscreenContainer;

	static int sdkVersion() {
		return Build.VERSION.SDK_INT;
	}

	/**
	 * Requires a non-null item and the views set in onCreate. Cookies are synced before loadUrl so
	 * they apply to the page's first request.
	 */
	void bindItem() {
		discussButton.setText(item.getDiscuss());
		shareView.setItem(item);
		DeviceUtil.syncCookies(this);
		progressDialog.show();
		webView.loadUrl(item.getUrl());
	}

	void submitComment(String text) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("content", text);
		// Comments go to the item's own comment_url, so item must be loaded before this is called.
		ajaxRequester.post(item.getComment_url(), params, new DetailCommentAjaxCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail);
		type = getIntent().getStringExtra("type");
		contentView = findViewById(R.id.content_view);
		fullscreenContainer = (FrameLayout) findViewById(R.id.fullscreen_container);
		webView = (WebView) findViewById(R.id.webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new DetailWebViewClient(this));
		webView.setWebChromeClient(new DevWebChromeClient(this));
		commentInput = (EditText) findViewById(R.id.comment_input);
		discussButton = (TextView) findViewById(R.id.discuss);
		discussButton.setOnClickListener(new DetailCommentOpenListener(this));
		findViewById(R.id.submit).setOnClickListener(new DetailCommentSubmitListener(this));
		findViewById(R.id.back).setOnClickListener(new DetailBackListener(this));
		shareView = new ShareDialog(this);

		View popupView = LayoutInflater.from(this).inflate(R.layout.popup_detail_menu, null);
		popupView.findViewById(R.id.share).setOnClickListener(new DetailShareListener(this));
		popupView.findViewById(R.id.store).setOnClickListener(new DetailFavoriteListener(this));
		// 150 dp converted to pixels for the screen density, e.g. 300 px at a density of 2.0.
		int width = (int) DeviceUtil.convertDimension(this, TypedValue.COMPLEX_UNIT_DIP, 150);
		// Created non-focusable and then made focusable. With the empty background and outside
		// touches enabled, a tap outside closes it.
		PopupWindow popup = new PopupWindow(popupView, width, LayoutParams.WRAP_CONTENT, false);
		popup.setBackgroundDrawable(new BitmapDrawable());
		popup.setOutsideTouchable(true);
		popup.setFocusable(true);
		findViewById(R.id.menu).setOnClickListener(new DetailPopupToggleListener(this, popup));

		String json = getIntent().getStringExtra("json");
		if (json != null) {
			// Only "video" parses as TV. Any other type, null included, parses as Topic.
			item = JsonParser.gson.fromJson(json, "video".equals(type) ? TV.class : Topic.class);
			bindItem();
		} else {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("type", type);
			// A missing id or cid extra is sent as "0".
			params.put("id", getIntent().getIntExtra("id", 0) + "");
			params.put("cid", getIntent().getIntExtra("cid", 0) + "");
			progressDialog.show();
			ajaxRequester.get("http://www.app.example/index.php?m=app&a=detail", params,
					new DetailAjaxCallback(this));
		}
	}
}
