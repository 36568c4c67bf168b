package com.zenteren;

import android.view.View;

class AddOptionsClickListener implements View.OnClickListener {
	final AddActivity activity;

	AddOptionsClickListener(AddActivity activity) {
		this.activity = activity;
    }

    @Override
    public void onClick(View v) {
		// Adds one more option row to the option adapter.
		activity.optionAdapter.addOption();
    }

}
