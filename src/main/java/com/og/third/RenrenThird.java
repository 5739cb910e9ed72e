/*
 * Logs in to Renren and passes the user id and session key to native code. addLoginView runs the
 * interactive authorization with a listener, and login runs the password flow synchronously on the
 * calling thread. Both build the Renren client lazily from the supplied keys and log out before
 * authorizing, so any earlier session is dropped. The password flow reports failures through
 * onRenRenLoginError. The interactive flow reports only success.
 */
package com.og.third;

import android.app.Activity;
import android.os.Bundle;

import com.renren.api.connect.android.PasswordFlowRequestParam;
import com.renren.api.connect.android.PasswordFlowResponseBean;
import com.renren.api.connect.android.Renren;
import com.renren.api.connect.android.exception.RenrenAuthError;
import com.renren.api.connect.android.view.RenrenAuthListener;

public class RenrenThird extends ThirdAbstract{
	private Renren mRenRen;
	private Activity mActivity;
	
	private static RenrenThird mInstance = null;
	
	public static RenrenThird getInstance(Activity activity){
		if(mInstance == null){
			mInstance = new RenrenThird(activity);
		}
		return mInstance;
	}
	
	public RenrenThird(Activity activity){
		super(activity);
		mActivity = activity;
	}
	
	@Override
	public void addLoginView(String appID, String apiKey, String secretKey){
		// The client is built once. Later calls with different keys keep using the first client.
		if(mRenRen == null){
			mRenRen = new Renren(apiKey, secretKey, appID, mActivity);
		}
		mRenRen.logout(mActivity);
		RenrenAuthListener listener = new RenrenAuthListener() {
			public void onComplete(Bundle values) {
				String sessionKey = mRenRen.getSessionKey();
				// Success is reported only for a session key longer than one character. The error
				// and cancel callbacks below report nothing to native code.
				if((sessionKey != null) && (sessionKey.length() > 1)){
					onRenRenLogin(mRenRen.getCurrentUid(), sessionKey);
				}
			}
			
			public void onRenrenAuthError(RenrenAuthError renrenAuthError) {
			}
			
			@Override
			public void onCancelLogin() {
			}
			
			@Override
			public void onCancelAuth(Bundle values) {
			}
		};
		mRenRen.authorize(mActivity, listener);
	}

	@Override
	public void login(String appID, String apiKey, String secretKey, String account, String password){
		if(mRenRen == null){
			mRenRen = new Renren(apiKey, secretKey, appID, mActivity);
		}
		mRenRen.logout(mActivity);
		PasswordFlowRequestParam param = new PasswordFlowRequestParam(account, password);
		param.setApiKey(apiKey);
		param.setSecretKey(secretKey);
		try {
			// A null response or any Throwable, including errors, is reported as a login error.
			PasswordFlowResponseBean bean = mRenRen.authorize(param);
			if(bean == null){
				onRenRenLoginError();
			}else{
				onRenRenLogin(mRenRen.getCurrentUid(), mRenRen.getSessionKey());
			}
		} catch (Throwable e) {
			onRenRenLoginError();
		} 
	}

	public static native void onRenRenLogin(long uid, String sessionKey);
	
	public static native void onRenRenLoginError();
}
