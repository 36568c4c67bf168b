/*
 * Registration form. The submit listener runs the field checks in a fixed order and then calls
 * register, which posts email, account and password with the progress dialog shown until
 * RegisterResponseCallback answers. The tests expect success to finish with result code 1 and the
 * account in the result.
 */
package com.zenteren;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;

import com.zenteren.ui.NetworkActivity;

import java.util.HashMap;
import java.util.regex.Pattern;

public class RegisterActivity extends NetworkActivity {
	EditText emailEdit;
	EditText accountEdit;
	EditText passwordEdit;
	EditText confirmPasswordEdit;
	CheckBox agreeCheckBox;

	boolean isEmail(String s) {
		return Pattern.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+", s);
	}

	void register() {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("email", emailEdit.getText().toString());
		params.put("account", accountEdit.getText().toString());
		params.put("password", passwordEdit.getText().toString());
		progressDialog.show();
		ajaxRequester.post("http://www.app.example/index.php?m=app&a=register", params,
				new RegisterResponseCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		emailEdit = (EditText) findViewById(R.id.email);
		accountEdit = (EditText) findViewById(R.id.account);
		passwordEdit = (EditText) findViewById(R.id.password);
		confirmPasswordEdit = (EditText) findViewById(R.id.confirm_password);
		agreeCheckBox = (CheckBox) findViewById(R.id.agree);
		findViewById(R.id.submit).setOnClickListener(new RegisterSubmitListener(this));
		findViewById(R.id.back).setOnClickListener(new RegisterBackListener(this));
	}
}
