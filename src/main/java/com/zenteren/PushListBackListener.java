/*
 * Click handler that closes the push list screen by finishing its PushListActivity.
 */
package com.zenteren;

import android.view.View;

class PushListBackListener implements View.OnClickListener {

	final PushListActivity activity;

	PushListBackListener(PushListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		activity.finish();

	}

}
