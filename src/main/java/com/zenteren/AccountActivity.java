/*
 * Account screen for the logged-in user. It shows the stored name and avatar, and offers logout,
 * password change and back. Tapping the avatar opens an image picker. The result comes back
 * through onActivityResult, which copies the chosen content into a cache file and posts it as the
 * "avatar" field. The progress dialog stays up until AvatarUploadCallback handles the reply.
 */
package com.zenteren;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.socialize.controller.UMSocialService;
import com.zenteren.ui.NetworkActivity;
import com.zenteren.util.LoginStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

public class AccountActivity extends NetworkActivity {
	ImageView avatarView;
	UMSocialService socialService;

	void showAvatarPicker() {
		// Request code 1 is the only code onActivityResult acts on, and any image MIME type may be
		// picked.
		startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Another request, a cancelled pick or a missing result intent all return early, so
		// nothing is uploaded.
		if (requestCode != 1 || resultCode != RESULT_OK || data == null) {
			return;
		}
		try {
			// Every pick overwrites the same cache file, so only the latest image is kept there.
			File avatar = new File(getCacheDir(), "avatar.jpg");
			InputStream in = getContentResolver().openInputStream(data.getData());
			OutputStream out = new FileOutputStream(avatar);
			byte[] buffer = new byte[8192];
			// Copies 8 KB at a time and stops once read no longer returns a positive count, which
			// happens at the end of the stream.
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			in.close();
			out.close();
			HashMap<String, Object> params = new HashMap<String, Object>();
			params.put("avatar", avatar);
			progressDialog.show();
			ajaxRequester.post("http://www.app.example/index.php?m=app&a=upload_avatar", params,
					new AvatarUploadCallback(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account);
		socialService = new UMSocialService();
		// account[0] is shown as the name and account[1] is used as the avatar image URL, with
		// default_avatar when none loads.
		String[] account = LoginStore.getAccount(this);
		((TextView) findViewById(R.id.account)).setText(account[0]);
		avatarView = (ImageView) findViewById(R.id.avatar);
		ajaxRequester.loadImage(avatarView, account[1], R.drawable.default_avatar);
		avatarView.setOnClickListener(new AccountAvatarClickListener(this));
		findViewById(R.id.change_password).setOnClickListener(new AccountPasswordListener(this));
		findViewById(R.id.logout).setOnClickListener(new AccountLogoutListener(this));
		findViewById(R.id.back).setOnClickListener(new AccountBackListener(this));
	}
}
