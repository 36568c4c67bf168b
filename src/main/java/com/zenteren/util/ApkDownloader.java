/*
 * Starts a system DownloadManager download of an update APK and records it in TSApplication. While
 * app.hasDownload() is true, a new request only shows a toast. Nothing is queued unless external
 * storage is mounted. Each file gets a unique name under Downloads/topicstudio, and the enqueue id
 * and path are handed to app.saveDownload.
 */
package com.zenteren.util;

import android.app.DownloadManager;
import android.app.DownloadManager.Request;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.zenteren.TSApplication;

import java.io.File;

public class ApkDownloader {
	public static void downloadApk(TSApplication app, Context context, String apkUrl) {
		if (app.hasDownload()) {
			ToastUtil.showToast(context, "下载已存在");
			return;
		}

		DownloadManager downloadManager;
		downloadManager = (DownloadManager) context
				.getSystemService(context.DOWNLOAD_SERVICE);

		Uri uri = Uri.parse(apkUrl);
		Request request = new Request(uri);
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			ensureDownloadDir(); // 目录可以不存在
			// The current milliseconds keep repeated downloads from landing on the same file name.
			String apkName = "ts" + System.currentTimeMillis()
					+ ".apk";
			// Built from the same folder and name as the request destination below, so the path
			// saved in the app matches where the file lands.
			String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
					+ "/topicstudio/" + apkName;
			
			request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
					"topicstudio/" + apkName);
			Log.i("apptrace", "filepath:" + path);
			request.setAllowedNetworkTypes(Request.NETWORK_MOBILE
					| Request.NETWORK_WIFI);
			long id = downloadManager.enqueue(request);
			app.saveDownload(id, path);
		} else {
			ToastUtil.showToast(context, "请插入sd卡");
		}
	}
	
	private static boolean ensureDownloadDir() {
		File destDir = new File("cmbapp");
		if (destDir.exists() && destDir.isDirectory()) {
			return true;
		} else {
			return destDir.mkdirs();
		}
	}
}
