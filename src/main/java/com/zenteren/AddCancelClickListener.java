/*
 * Closes the add activity on click by calling finish, with no further checks or saving.
 */
package com.zenteren;

import android.view.View;

class AddCancelClickListener implements View.OnClickListener {
	final AddActivity activity;

	AddCancelClickListener(AddActivity activity) {
		this.activity = activity;
    }

    @Override
    public void onClick(View v) {
		activity.finish();
    }

}
