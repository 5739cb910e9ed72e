/*
 * Baidu login. init reads app credentials and flags from a JSON string, and addLoginView starts
 * Baidu OAuth with a BaiduAuthListener around this object. The static helpers let that listener
 * reach the instance's state and finish the login. The login callback is static, so the last
 * setLoginCenter on any instance is the one every finishLogin calls.
 */
package com.og.unite.third;

import com.baidu.oauth.BaiduOAuth;
import com.og.unite.data.OGSdkUser;
import com.og.unite.login.OGSdkIUCenter;

import dravovan.BaiduAuthListener;
import dravovan.BaiduSendTask;
import dravovan.SdkUtil;
import dravovan.ServerConfig;
import dravovan.ThirdPartyBase;

import java.util.Arrays;

import org.json.JSONObject;

/**
 * Baidu login plug-in.
 */
public class OGSdkBaidu extends ThirdPartyBase {
	private static OGSdkIUCenter loginCallback;
	public int loginType;
	private boolean fetchUserInfo = false;
	private boolean skipCheck = false;

	@Override
	public void init(String info) {
		// Missing keys give "", 0 or false; unparsable info only logs and leaves the earlier
		// values.
		try {
			JSONObject json = new JSONObject(info);
			appId = json.optString("appId");
			appKey = json.optString("appKey");
			appSecret = json.optString("appSecret");
			loginType = json.optInt("loginType");
			fetchUserInfo = json.optBoolean("fetchUserInfo");
			skipCheck = json.optBoolean("skipCheck");
		} catch (Exception e) {
			SdkUtil.logInfo("[OGSdkBaidu].init " + e);
		}
	}

	public boolean shouldFetchUserInfo() {
		return fetchUserInfo;
	}

	public static boolean isCheckSkipped(OGSdkBaidu baidu) {
		return baidu.skipCheck;
	}

	@Override
	public void setLoginCenter(OGSdkIUCenter loginCenter) {
		loginCallback = loginCenter;
	}

	public static OGSdkIUCenter getLoginCallback() {
		return loginCallback;
	}

	@Override
	public void addLoginView() {
		new BaiduOAuth().startOAuth(activity, appKey, new BaiduAuthListener(this));
	}

	public static void finishLogin(OGSdkBaidu baidu) {
		// Hands over the shared OGSdkUser as it stands, without clearing it; setLoginCenter must
		// have run, or this throws a NullPointerException.
		loginCallback.onSuccess(OGSdkUser.getInstance());
	}

	/** Asks Baidu for the token's user; once answered, sends the token to the SDK's server. */
	public static void fetchUserInfo(String token) {
		// Blocks for up to 15 s to connect plus 15 s to read, so call it off the main thread; the
		// token is sent on only when an answer came.
		String user = SdkUtil.post(ServerConfig.userInfoUrl, null, Arrays.asList("access_token"),
				Arrays.asList(token), 15000, 15000);
		SdkUtil.logInfo("[fetchUserInfo]user = " + user);
		if (user != null) {
			new Thread(new BaiduSendTask(token)).start();
		}
	}

	public static void sendToken(String token) {
		String answer = SdkUtil.post(ServerConfig.tokenUrl, null, Arrays.asList("token"),
				Arrays.asList(token), 15000, 15000);
		SdkUtil.logInfo("[sendToken]answer = " + answer);
	}
}
