/*
 * Handles login through the 360 SDK and reports the resulting authorization code to native code.
 * addLoginView builds an intent for ContainerActivity that asks for a code response and launches
 * it through Matrix.invokeActivity with mLoginCallback. The callback parses the returned JSON and
 * calls nativeLoginSuccess with the code, or nativeLoginFaild when no code was found. The class
 * does not extend ThirdAbstract, so ThirdFactory cannot return it, and it is obtained through
 * getInstance.
 */
package com.og.third;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.og.common.OGMainActivity;
import com.qihoopay.insdk.activity.ContainerActivity;
import com.qihoopay.insdk.matrix.Matrix;
import com.qihoopay.sdk.protocols.IDispatcherCallback;

import org.json.JSONObject;

public class Third360 {
	private String TAG = "Third360";
	
	private Third360 m360;

	protected static final String RESPONSE_TYPE_CODE = "code";

	private static final String AUTH_CODE = "code";
	
	private OGMainActivity mActivity;
	
	private static Third360 mInstance = null;
	
	public static Third360 getInstance(OGMainActivity activity){
		if(mInstance == null){
			mInstance = new Third360(activity);
		}
		return mInstance;
	}
	
	public Third360(OGMainActivity activity){
		mActivity = activity;
	}
	
	public void addLoginView(){
		// true requests landscape orientation, and false keeps the login background opaque.
		Intent i = getLoginIntent(true, false);
		Matrix.invokeActivity(mActivity, i, mLoginCallback);
	}
	
	public Intent getLoginIntent(boolean isLandScape, boolean isBgTransparent) {
		Bundle bundle = new Bundle();
		bundle.putBoolean("screen_orientation", isLandScape);
		bundle.putBoolean("login_bg_transparent", isBgTransparent);
		bundle.putString("response_type", RESPONSE_TYPE_CODE);
		bundle.putInt("function_code", 1);
		Intent intent = new Intent(mActivity, ContainerActivity.class);
		intent.putExtras(bundle);
		return intent;
	}
	
	public IDispatcherCallback mLoginCallback = new IDispatcherCallback() {
		@Override
		public void onFinished(String data) {
			//登陆回调返回Json格式
			String authorizationCode = parseAuthorizationCode(data);
			onGotAuthorizationCode(authorizationCode);
		}
	};
	
	/**
	 * For {"error_code":0,"content":{"code":"abc"}} this returns "abc". A missing error_code reads
	 * as 0 and is treated as success. A nonzero code gives null. Malformed JSON, or a missing
	 * content object that causes a NullPointerException, is caught and also gives null.
	 */
	private String parseAuthorizationCode(String data) {
		String authorizationCode = null;
		if (!TextUtils.isEmpty(data)) {
			try {
				JSONObject json = new JSONObject(data);
				int errCode = json.optInt("error_code");
				if (errCode == 0) {
					JSONObject content = json.optJSONObject("content");
					authorizationCode = content.optString(AUTH_CODE);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return authorizationCode;
	}
	
	public void onGotAuthorizationCode(String authorizationCode) {
		// Both null and empty codes count as failure.
		if (TextUtils.isEmpty(authorizationCode)) {
			nativeLoginFaild();
		} else {
			nativeLoginSuccess(authorizationCode);
		}
	}
	
	public static native void nativeLoginSuccess(String code);
	
	public static native void nativeLoginFaild();
	
}
