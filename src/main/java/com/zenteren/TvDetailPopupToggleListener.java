/*
 * Toggles the popup window given at construction: a click dismisses it when showing, otherwise
 * drops it below the clicked view.
 */
package com.zenteren;

import android.view.View;
import android.widget.PopupWindow;

class TvDetailPopupToggleListener implements View.OnClickListener {
	final TvDetailActivity activity;
	private final PopupWindow popupWindow;

	TvDetailPopupToggleListener(TvDetailActivity activity,
			PopupWindow popupWindow) {
		this.activity = activity;
		this.popupWindow = popupWindow;
    }

    @Override
	public void onClick(View v) {
		if (popupWindow.isShowing()) {
			popupWindow.dismiss();
        } else {
			popupWindow.showAsDropDown(v);
        }
    }
}
