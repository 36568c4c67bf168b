/*
 * Shows the version name that DeviceUtil reports for this app under a fixed label, and closes
 * through AboutClickListener on the back button.
 */
package com.zenteren;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.zenteren.util.DeviceUtil;

public class AboutActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		((TextView) findViewById(R.id.version)).setText("版本 " + DeviceUtil.getVersionName(this));
		findViewById(R.id.back).setOnClickListener(new AboutClickListener(this));
	}
}
