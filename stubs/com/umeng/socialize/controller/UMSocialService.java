// Stand-in for the Umeng social SDK's sign-in service (Sina and QQ cannot be reached here).
// Nobody is signed in at a platform until signIn is called (only tests call it); then auth
// completes with that user's uid and getPlatformInfo answers 200 with the user's info.
package com.umeng.socialize.controller;

import android.content.Context;
import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SocializeClientListener;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.controller.listener.SocializeListeners.UMDataListener;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.sso.SinaSsoHandler;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public class UMSocialService {
	private static final Map<SHARE_MEDIA, Map<String, Object>> users = new EnumMap<SHARE_MEDIA, Map<String, Object>>(SHARE_MEDIA.class);
	private final Config config = new Config();

	public static class Config {
		SinaSsoHandler ssoHandler;

		public void setSsoHandler(SinaSsoHandler handler) {
			// The handler is stored but never read, so this stub never attempts Sina single
			// sign-on.
			ssoHandler = handler;
		}
	}

	public static void signIn(SHARE_MEDIA platform, String uid, String name, String avatar, String token) {
		Map<String, Object> info = new HashMap<String, Object>();
		info.put(platform == SHARE_MEDIA.QQ ? "openid" : "uid", uid);
		info.put("screen_name", name);
		info.put("profile_image_url", avatar);
		info.put("access_token", token);
		users.put(platform, info);
	}

	public Config getConfig() {
		return config;
	}

	/**
	 * Answers synchronously and never shows an authorization screen or calls onCancel, unlike the
	 * SDK, where the user authorizes on the platform first.
	 */
	public void doOauthVerify(Context context, SHARE_MEDIA platform, UMAuthListener listener) {
		listener.onStart(platform);
		Map<String, Object> user = users.get(platform);
		if (user == null) {
			listener.onError(new SocializeException("not signed in"), platform);
			return;
		}
		Bundle value = new Bundle();
		value.putString("uid", (String) user.get(platform == SHARE_MEDIA.QQ ? "openid" : "uid"));
		listener.onComplete(value, platform);
	}

	public void getPlatformInfo(Context context, SHARE_MEDIA platform, UMDataListener listener) {
		listener.onStart();
		Map<String, Object> user = users.get(platform);
		listener.onComplete(user == null ? 40000 : 200, user == null ? null : new HashMap<String, Object>(user));
	}

	public void deleteOauth(Context context, SHARE_MEDIA platform, SocializeClientListener listener) {
		listener.onStart();
		users.remove(platform);
		listener.onComplete(200, new SocializeEntity());
	}
}
