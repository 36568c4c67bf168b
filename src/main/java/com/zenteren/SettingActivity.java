/*
 * Settings tab. Click listeners are set once in onCreate, while login state is read in onResume.
 * Either the login row or the account row is visible, never both.
 */
package com.zenteren;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenteren.ui.NetworkActivity;
import com.zenteren.util.LoginStore;

public class SettingActivity extends NetworkActivity {
	View loginRow;
	View accountRow;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		loginRow = findViewById(R.id.login_row);
		accountRow = findViewById(R.id.account_row);
		loginRow.setOnClickListener(new SettingLoginListener(this));
		accountRow.setOnClickListener(new SettingAccountListener(this));
		findViewById(R.id.collection).setOnClickListener(new SettingCollectionListener(this));
		findViewById(R.id.push_list).setOnClickListener(new SettingPushListListener(this));
		findViewById(R.id.about).setOnClickListener(new SettingAboutListener(this));
		findViewById(R.id.feedback).setOnClickListener(new SettingFeedbackListener(this));
		findViewById(R.id.update).setOnClickListener(new SettingUpdateListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Checked again on every resume, so coming back from login, logout or an avatar change
		// shows the current account.
		boolean loggedIn = LoginStore.isLoggedIn(this);
		loginRow.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
		accountRow.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
		if (loggedIn) {
			String[] account = LoginStore.getAccount(this);
			// The three counts fill voted, read and added in that order. The QQ test expects 0, 0,
			// 1 for an account with one vote.
			String[] numbers = LoginStore.getNumbers(this);
			((TextView) findViewById(R.id.account)).setText(account[0]);
			ajaxRequester.loadImage((ImageView) findViewById(R.id.avatar), account[1], R.drawable.default_avatar);
			((TextView) findViewById(R.id.voted)).setText(numbers[0]);
			((TextView) findViewById(R.id.vote_readed)).setText(numbers[1]);
			((TextView) findViewById(R.id.vote_added)).setText(numbers[2]);
		}
	}
}
