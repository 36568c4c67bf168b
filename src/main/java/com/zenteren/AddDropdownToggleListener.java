/*
 * Toggles the add activity's shared popup window on click: a showing popup is dismissed, otherwise
 * it drops down below the clicked view.
 */
package com.zenteren;

import android.view.View;

class AddDropdownToggleListener implements View.OnClickListener {
	final AddActivity activity;

	AddDropdownToggleListener(AddActivity activity) {
		this.activity = activity;
    }

    @Override
    public void onClick(View v) {
		if (activity.popupWindow.isShowing()) {
			activity.popupWindow.dismiss();
        } else {
			activity.popupWindow.showAsDropDown(v);
        }
    }

}
