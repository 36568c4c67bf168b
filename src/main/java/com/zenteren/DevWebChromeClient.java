/*
 * Shows a web page's full-screen view inside the detail activity and later restores the normal
 * layout. Showing adds the page's view to the activity's full-screen container, hides the content
 * view and remembers the callback and orientation. Hiding reverses these steps. The activity's
 * customView field is shared by both paths and is non-null exactly while a custom view is active.
 */
package com.zenteren;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.webkit.WebChromeClient;

class DevWebChromeClient extends WebChromeClient {
	/**
	 * Orientation restored on hide. It starts as portrait and is replaced by the activity's
	 * requested orientation each time a view is shown.
	 */
	private int orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
	private CustomViewCallback customViewCallback;
	final DetailActivity activity;

	DevWebChromeClient(DetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onHideCustomView() {
		activity.contentView.setVisibility(View.VISIBLE);
		// With no active custom view, only the content is made visible again, so a repeated hide
		// does nothing more.
		if (activity.customView == null) {
			return;
		}
		activity.customView.setVisibility(View.GONE);
		activity.fullscreenContainer.removeView(activity.customView);
		activity.customView = null;
		activity.fullscreenContainer.setVisibility(View.GONE);
		// Exceptions from the callback are ignored so that the orientation below is still
		// restored.
		try {
			customViewCallback.onCustomViewHidden();
		} catch (Exception e) {
		}
		activity.setRequestedOrientation(orientation);
	}

	@Override
	public void onShowCustomView(View view, int requestedOrientation,
			CustomViewCallback callback) {
		// Only one custom view at a time: a second request is turned down by telling its own
		// callback that the view is hidden.
		if (activity.customView != null) {
			callback.onCustomViewHidden();
		} else {
			// Below API level 14, the request is ignored and nothing is shown.
			if (DetailActivity.sdkVersion() >= 14) {
				activity.fullscreenContainer.addView(view);
				activity.customView = view;
				customViewCallback = callback;
				orientation = activity.getRequestedOrientation();
				activity.contentView.setVisibility(View.INVISIBLE);
				activity.fullscreenContainer.setVisibility(View.VISIBLE);
				activity.fullscreenContainer.bringToFront();
				activity.setRequestedOrientation(orientation);
			}
		}
	}

	@Override
	public void onShowCustomView(View view, CustomViewCallback callback) {
		// The two-argument form passes the stored orientation to the three-argument handler, then
		// also runs the base implementation.
		onShowCustomView(view, orientation, callback);
		super.onShowCustomView(view, callback);
	}
}
