/*
 * Holds a single download id for the whole process.
 */
package com.zenteren;

import android.app.Application;

/**
 * Remembers the APK download that the update check enqueued, so it is not started twice.
 */
public class TSApplication extends Application {
	/**
	 * -1 means no download; any other id counts as started.
	 */
	private long downloadId = -1;

	public boolean hasDownload() {
		return downloadId != -1;
	}

	public void saveDownload(long id, String path) {
		downloadId = id;
	}
}
