/*
 * A progress dialog preset with a fixed loading message.
 */
package com.zenteren.view;

import android.app.ProgressDialog;
import android.content.Context;

public class LoadingDialog extends ProgressDialog {
	public LoadingDialog(Context context) {
		super(context);
		setMessage("加载中...");
	}
}
