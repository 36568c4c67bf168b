/*
 * On each global layout pass, asks the add activity to show its type popup sized to the anchor
 * view's measured width, which is known only after layout.
 */
package com.zenteren;

import android.view.ViewTreeObserver;

class AddLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final AddActivity activity;

	AddLayoutListener(AddActivity activity) {
		this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
		activity.showTypePopup(activity.anchorView.getMeasuredWidth());

    }
}
