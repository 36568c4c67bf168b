/*
 * Records the id of each newly selected tab in MainActivity's currentTab field.
 */
package com.zenteren;

import android.widget.TabHost;

class TabSelectedListener implements TabHost.OnTabChangeListener {

	final MainActivity activity;

	TabSelectedListener(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onTabChanged(String tabId) {
		
		activity.currentTab = tabId;

	}

}
