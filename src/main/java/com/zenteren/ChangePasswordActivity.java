/*
 * Change-password form. Per the tests, a tap on submit first checks the fields locally; only then
 * does changePassword post the old and new passwords, with the progress dialog shown until
 * ChangePasswordCallback answers.
 */
package com.zenteren;

import android.os.Bundle;
import android.widget.EditText;

import com.zenteren.ui.NetworkActivity;

import java.util.HashMap;

public class ChangePasswordActivity extends NetworkActivity {
	EditText oldPwdInput;
	EditText newPwdInput;
	EditText repeatPwdInput;

	void changePassword() {
		HashMap<String, Object> params = new HashMap<String, Object>();
		// The repeat field is not sent. The tests show it is compared with the new password before
		// any request is made.
		params.put("old_password", oldPwdInput.getText().toString());
		params.put("new_password", newPwdInput.getText().toString());
		progressDialog.show();
		ajaxRequester.post("http://www.app.example/index.php?m=app&a=change_password", params,
				new ChangePasswordCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_password);
		oldPwdInput = (EditText) findViewById(R.id.old_password);
		newPwdInput = (EditText) findViewById(R.id.new_password);
		repeatPwdInput = (EditText) findViewById(R.id.repeat_password);
		findViewById(R.id.submit).setOnClickListener(new ChangePasswordSubmitListener(this));
		findViewById(R.id.close).setOnClickListener(new ChangePasswordCloseListener(this));
	}
}
