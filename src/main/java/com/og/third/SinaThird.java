/*
 * Logs in through the Weiyouxi SDK. addLoginView initialises the shared Wyx instance with the app
 * credentials and clears any stored session key so authorization starts fresh. It then opens the
 * authorization dialog. On completion the user id and session key go to native onSinaLogin.
 * Exceptions, dialog errors and cancellation send nothing to native code.
 */
package com.og.third;

import android.app.Activity;
import android.os.Bundle;

import com.weibo.net.DialogError;
import com.weibo.net.WeiboDialogListener;
import com.weibo.net.WeiboException;
import com.weiyouxi.android.sdk.Wyx;

public class SinaThird extends ThirdAbstract {
	private Activity mActivity;
	private static SinaThird mInstance = null;
	
	public static SinaThird getInstance(Activity activity){
		if(mInstance == null){
			mInstance = new SinaThird(activity);
		}
		return mInstance;
	}
	
	public SinaThird(Activity activity){
		super(activity);
		mActivity = activity;
	}

	@Override
	public void addLoginView(String appID, String apiKey, String secretKey){
		final Wyx wyx = Wyx.getInstance();
		wyx.init(mActivity, appID, secretKey, apiKey);
		wyx.clearSessionKey();
		wyx.authorize(mActivity, new WeiboDialogListener(){

			@Override
			public void onWeiboException(WeiboException e) {
			}

			@Override
			public void onError(DialogError err) {
			}

			@Override
			public void onComplete(Bundle bundle) {
				String session = wyx.getSessionKey();
				String userID = wyx.getUserId();
				onSinaLogin(userID, session);
			}

			@Override
			public void onCancel() {
			}
			
		});
	}
	
	public static native void onSinaLogin(String userID, String sessionKey);

}
