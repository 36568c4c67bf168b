/*
 * Opens the collection screen from the settings activity on click through an explicit intent to
 * CollectionActivity.
 */
package com.zenteren;

import android.content.Intent;
import android.view.View;

class SettingCollectionListener implements View.OnClickListener {
	final SettingActivity activity;

	SettingCollectionListener(SettingActivity activity) {
		this.activity = activity;
    }

    @Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, CollectionActivity.class));
    }
}
