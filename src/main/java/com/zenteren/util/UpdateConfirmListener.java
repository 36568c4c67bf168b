/*
 * Handles the update dialog's confirm button. It closes the dialog and starts the APK download
 * through ApkDownloader, using the checker's application and activity and the URL captured when
 * the dialog was built.
 */
package com.zenteren.util;

import android.content.DialogInterface;

class UpdateConfirmListener implements DialogInterface.OnClickListener {
	final UpdateChecker owner;
	private final String apkUrl;

	UpdateConfirmListener(UpdateChecker checker, String apkUrl) {
		owner = checker;
		this.apkUrl = apkUrl;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		ApkDownloader.downloadApk(owner.app, owner.activity, apkUrl);
	}
}
