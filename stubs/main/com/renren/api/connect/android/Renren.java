package com.renren.api.connect.android;

import android.app.Activity;
import android.content.Context;

import com.renren.api.connect.android.exception.RenrenAuthError;
import com.renren.api.connect.android.view.RenrenAuthListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Renren SDK's client (the sign-in service is not rebuilt). The side that plays the
 * service sets the session of the client that waits (authorizing) and answers through its listener;
 * the password flow signs in only accounts that were registered.
 */
public class Renren {
	private static final Map<String, Object[]> accounts = new HashMap<String, Object[]>();
	public static Renren authorizing;
	public RenrenAuthListener listener;
	public String sessionKey;
	public long uid;

	public Renren(String apiKey, String secret, String appId, Context context) {
	}

	public static void register(String account, String password, long uid, String sessionKey) {
		accounts.put(account, new Object[] { password, uid, sessionKey });
	}

	public void logout(Context context) {
		sessionKey = null;
		uid = 0;
	}

	public void authorize(Activity activity, RenrenAuthListener listener) {
		this.listener = listener;
		authorizing = this;
	}

	public PasswordFlowResponseBean authorize(PasswordFlowRequestParam param) {
		Object[] account = accounts.get(param.account);
		if (account == null || !account[0].equals(param.password)) {
			throw new RenrenAuthError("invalid account or password");
		}
		uid = (Long) account[1];
		sessionKey = (String) account[2];
		return new PasswordFlowResponseBean();
	}

	public String getSessionKey() {
		return sessionKey;
	}

	public long getCurrentUid() {
		return uid;
	}
}
