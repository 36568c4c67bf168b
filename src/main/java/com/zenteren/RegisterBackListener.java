/*
 * Click handler that closes the registration screen by finishing its RegisterActivity.
 */
package com.zenteren;

import android.view.View;

class RegisterBackListener implements View.OnClickListener {

	final RegisterActivity activity;

	RegisterBackListener(RegisterActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		activity.finish();

	}

}
