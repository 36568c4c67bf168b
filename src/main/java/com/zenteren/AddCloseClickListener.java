/*
 * Closes the add activity on click by calling finish, just as the cancel listener does.
 */
package com.zenteren;

import android.view.View;

class AddCloseClickListener implements View.OnClickListener {
	final AddActivity activity;

	AddCloseClickListener(AddActivity activity) {
		this.activity = activity;
    }

    @Override
    public void onClick(View v) {
		activity.finish();
    }

}
