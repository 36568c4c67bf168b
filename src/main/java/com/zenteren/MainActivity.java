/*
 * Hosts five tabs, each one an activity. It listens for "changeTab" broadcasts through
 * TabChangeReceiver for as long as it exists. TabSelectedListener and the receiver both get this
 * activity, so they can reach tabHost and currentTab. currentTab starts as the tag of the first
 * tab shown.
 */
package com.zenteren;

import android.app.TabActivity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TabHost;

/**
 * The tabbed main screen. Tab 2 is a publish button: it opens AddActivity on its own, so closing
 * the form returns here.
 */
public class MainActivity extends TabActivity implements View.OnClickListener {
	TabHost tabHost;
	String currentTab;
	private TabChangeReceiver tabChangeReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		tabHost = getTabHost();
		addTab("index", "首页", new Intent(this, IndexActivity.class));
		addTab("tv", "视频", new Intent(this, TvActivity.class));
		addTab("add", "发布", new Intent(this, AddActivity.class));
		addTab("topic", "话题", new Intent(this, TopicActivity2.class));
		addTab("setting", "设置", new Intent(this, SettingActivity.class));
		// Child 2 counts from zero, so it is the third tab added, "add". Giving it a click
		// listener replaces the tab host's own tab switching.
		tabHost.getTabWidget().getChildAt(2).setOnClickListener(this);
		tabHost.setOnTabChangedListener(new TabSelectedListener(this));
		currentTab = tabHost.getCurrentTabTag();
		tabChangeReceiver = new TabChangeReceiver(this);
		// Registered here and unregistered in onDestroy, so the two calls must stay paired.
		registerReceiver(tabChangeReceiver, new IntentFilter("changeTab"));
	}

	private void addTab(String tag, String label, Intent intent) {
		tabHost.addTab(tabHost.newTabSpec(tag).setIndicator(label).setContent(intent));
	}

	@Override
	public void onClick(View v) {
		startActivity(new Intent(this, AddActivity.class));
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(tabChangeReceiver);
		super.onDestroy();
	}
}
