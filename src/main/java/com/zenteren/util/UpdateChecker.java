/*
 * Runs the app's update check. checkUpdate sends the installed version code to the version
 * endpoint through the activity's AjaxRequester, VersionCallback reads the reply, and
 * showUpdateDialog offers the APK if its URL passes the host check. The confirm listener then
 * hands that URL to ApkDownloader. The activity must have finished onCreate, because its
 * ajaxRequester and progressDialog are used here.
 */
package com.zenteren.util;

import android.app.AlertDialog;

import com.zenteren.TSApplication;
import com.zenteren.ui.NetworkActivity;

import java.util.HashMap;

public class UpdateChecker {
	TSApplication app;
	NetworkActivity activity;
	
	public UpdateChecker(NetworkActivity activity) {
		super();
		this.activity = activity;
		this.app = (TSApplication)activity.getApplication();
	}

	void showUpdateDialog(String apkUrl) {
		// The version reply comes over plain http, so only a package on the app's own server,
		// fetched over https, is offered for install.
		if (!apkUrl.startsWith("https://www.app.example/")) {
			return;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("软件更新");
		builder.setMessage("检测到新版本,立即更新吗？");
		// 更新
		builder.setPositiveButton("更新", new UpdateConfirmListener(this, apkUrl));
		// 稍后更新
		builder.setNegativeButton("以后再说", new UpdateCancelListener(this));
		builder.create().show();
	}

	public void checkUpdate(boolean manual) {
		// manual decides whether a missing network is toasted and whether the loading dialog is
		// shown, so automatic checks stay silent.
		if (activity.checkNetwork(manual)) {
			if (manual) {
				activity.progressDialog.show();
			}
			int versionCode = DeviceUtil.getVersionCode(activity);
			String url = "http://www.app.example/index.php?m=app&a=version&dev_type=android";
			HashMap<String, String> params = new HashMap<String, String>();
			// Example: version code 5 gives "...dev_type=android&version_num=5" once buildUrl
			// appends it.
			params.put("version_num", String.valueOf(versionCode));
			
			activity.ajaxRequester.get(url, params, new VersionCallback(this, manual));
		}
	}
}
