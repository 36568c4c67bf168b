/*
 * Receives the result of the push alias and tag registration made after account login, and only
 * logs its status code.
 */
package com.zenteren;

import android.util.Log;

import java.util.Set;

class JpushTagCallback implements cn.jpush.android.api.TagAliasCallback {

	final AccountLoginCallback loginCallback;

	JpushTagCallback(AccountLoginCallback loginCallback) {
		super();
		this.loginCallback = loginCallback;
	}

	@Override
	public void gotResult(int status, String alias, Set<String> tags) {
		Log.d("zafa", "JPUSH打标签结果:" + status);
	}

}
