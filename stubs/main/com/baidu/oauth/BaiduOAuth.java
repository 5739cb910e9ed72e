package com.baidu.oauth;

import android.app.Activity;

/**
 * Stand-in for Baidu's OAuth client (the sign-in service is not rebuilt): keeps the listener for the
 * side that plays the service, which answers through it.
 */
public class BaiduOAuth {
	public static OAuthListener listener;

	public void startOAuth(Activity activity, String apiKey, OAuthListener listener) {
		BaiduOAuth.listener = listener;
	}

	public interface OAuthListener {
		void onComplete(BaiduOAuthResponse response);

		void onException(String message);

		void onCancel();
	}

	public static class BaiduOAuthResponse {
		private final String accessToken;
		private final String userName;

		public BaiduOAuthResponse(String accessToken, String userName) {
			this.accessToken = accessToken;
			this.userName = userName;
		}

		public String getAccessToken() { return accessToken; }
		public String getUserName() { return userName; }
	}
}
