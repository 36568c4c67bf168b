/*
 * Login by account and password, or through Sina or QQ. login posts the typed fields.
 * thirdPartyLogin posts platform fields together with a type, and the tests expect that type to be
 * stored as the login type: 0 for password, 1 for Sina, 2 for QQ. getQqUserInfo asks the social
 * service for the QQ profile and hands it to QqInfoListener. onActivityResult fills in the account
 * returned from registration.
 */
package com.zenteren;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;
import com.zenteren.ui.NetworkActivity;

import java.util.HashMap;

public class LoginActivity extends NetworkActivity {
	EditText accountEdit;
	EditText passwordEdit;
	UMSocialService socialService;

	void login() {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("account", accountEdit.getText().toString());
		params.put("password", passwordEdit.getText().toString());
		progressDialog.show();
		ajaxRequester.post("http://www.app.example/index.php?m=app&a=login", params,
				new AccountLoginCallback(this));
	}

	void getQqUserInfo() {
		socialService.getPlatformInfo(this, SHARE_MEDIA.QQ, new QqInfoListener(this));
	}

	void thirdPartyLogin(HashMap<String, Object> fields, int type) {
		progressDialog.show();
		ajaxRequester.post("http://www.app.example/index.php?m=app&a=third_login", fields,
				new LoginWithTypeCallback(this, type));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		socialService = new UMSocialService();
		accountEdit = (EditText) findViewById(R.id.account);
		passwordEdit = (EditText) findViewById(R.id.password);
		findViewById(R.id.submit).setOnClickListener(new LoginSubmitListener(this));
		findViewById(R.id.register).setOnClickListener(new LoginRegisterListener(this));
		findViewById(R.id.login_sina).setOnClickListener(new LoginSinaListener(this));
		findViewById(R.id.login_qq).setOnClickListener(new LoginQqListener(this));
		findViewById(R.id.back).setOnClickListener(new LoginBackListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The test starts RegisterActivity with request code 1 and expects it to finish with
		// result code 1 and the new account in the result intent.
		if (requestCode == 1 && resultCode == 1) {
			accountEdit.setText(data.getStringExtra("account"));
		}
	}
}
