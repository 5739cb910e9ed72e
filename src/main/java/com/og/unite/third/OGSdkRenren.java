/*
 * Renren login. init reads app credentials from JSON, and addLoginView creates the Renren client
 * and authorizes through a RenrenAuthAdapter around this object. finishLogin fills the shared
 * OGSdkUser from the session. The login callback is static and shared by all instances.
 */
package com.og.unite.third;

import com.og.unite.data.OGSdkUser;
import com.og.unite.login.OGSdkIUCenter;
import com.renren.api.connect.android.Renren;

import dravovan.RenrenAuthAdapter;
import dravovan.SdkUtil;
import dravovan.ThirdPartyBase;

import org.json.JSONObject;

/**
 * Renren login plug-in.
 */
public class OGSdkRenren extends ThirdPartyBase {
	// Renren's login type, numbered as the game numbers its third parties.
	private static final int LOGIN_TYPE_RENREN = 105;
	private static OGSdkIUCenter loginCallback;
	private Renren mRenRen;

	@Override
	public void init(String info) {
		try {
			JSONObject json = new JSONObject(info);
			appId = json.optString("appId");
			appKey = json.optString("appKey");
			appSecret = json.optString("appSecret");
		} catch (Exception e) {
			SdkUtil.logInfo("[OGSdkRenren].init " + e);
		}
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
		mRenRen = new Renren(appKey, appSecret, appId, activity);
		mRenRen.authorize(activity, new RenrenAuthAdapter(this));
	}

	public static Renren getRenren(OGSdkRenren renren) {
		return renren.mRenRen;
	}

	/**
	 * Needs addLoginView to have created mRenRen and setLoginCenter to have run; it clears the
	 * user first, then stores appId, the session key as the digital name, and type 105.
	 */
	public static void finishLogin(OGSdkRenren renren) {
		OGSdkUser user = OGSdkUser.getInstance();
		user.init();
		user.setThirdAppId(renren.appId);
		user.setThirdDigitalName(renren.mRenRen.getSessionKey());
		user.setLoginType(LOGIN_TYPE_RENREN);
		loginCallback.onSuccess(user);
	}
}
