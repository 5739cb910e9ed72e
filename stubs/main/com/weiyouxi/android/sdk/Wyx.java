package com.weiyouxi.android.sdk;

import android.app.Activity;

import com.weibo.net.WeiboDialogListener;

/**
 * Stand-in for the Sina game SDK (the sign-in service is not rebuilt). The side that plays the
 * service sets the user id and session key and answers through the kept listener.
 */
public class Wyx {
	private static Wyx instance;
	public WeiboDialogListener listener;
	public String userId;
	public String sessionKey;

	public static Wyx getInstance() {
		if (instance == null) {
			instance = new Wyx();
		}
		return instance;
	}

	public void init(Activity activity, String appId, String secret, String apiKey) {
	}

	public void clearSessionKey() {
		sessionKey = null;
	}

	public void authorize(Activity activity, WeiboDialogListener listener) {
		this.listener = listener;
	}

	public String getSessionKey() {
		return sessionKey;
	}

	public String getUserId() {
		return userId;
	}
}
