/*
 * Shows the given popup below the clicked view, or dismisses it when it is already showing, so
 * repeated clicks alternate.
 */
package com.zenteren;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.PopupWindow;

class DevPopupToggleListener implements OnClickListener {
	final DetailActivity activity;
	private final PopupWindow popup;

	DevPopupToggleListener(DetailActivity activity, PopupWindow popup) {
		this.activity = activity;
		this.popup = popup;
	}
	@Override
	public void onClick(View v) {
		if (popup.isShowing()) {
			popup.dismiss();
		} else {
			popup.showAsDropDown(v);
		}
	}
}
