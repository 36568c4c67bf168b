/*
 * Shows a short toast with the given text; every error and status message in these helpers is
 * shown through it.
 */
package com.zenteren.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

	/**
	 * 使用系统提供的方法出Toast
	 * 
	 * @param context
	 *            上下文
	 * @param text
	 *            要弹出的内容
	 */
	public static void showToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
