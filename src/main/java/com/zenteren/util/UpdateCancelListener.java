/*
 * Handles the "later" button of the update dialog by only closing it. The check runs again the
 * next time checkUpdate is called.
 */
package com.zenteren.util;

import android.content.DialogInterface;

class UpdateCancelListener implements DialogInterface.OnClickListener {
	final UpdateChecker owner;

	UpdateCancelListener(UpdateChecker checker) {
		owner = checker;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
