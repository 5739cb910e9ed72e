/*
 * Receives the OAuth result for OGSdkBaidu. On success it may start a background user-info fetch,
 * then fills the shared OGSdkUser singleton with the third-party name, token, app id, check flag
 * and login type, and finishes the login. An exception or a cancel instead reports an error code
 * to the login callback.
 */
package dravovan;

import com.baidu.oauth.BaiduOAuth;
import com.og.unite.data.OGSdkUser;
import com.og.unite.third.OGSdkBaidu;

public class BaiduAuthListener implements BaiduOAuth.OAuthListener {
	final OGSdkBaidu baidu;
	
	public BaiduAuthListener(OGSdkBaidu baidu) {
		this.baidu = baidu;
	}

	@Override
	public void onComplete(BaiduOAuth.BaiduOAuthResponse values) {
		// A null response is dropped silently: neither finishLogin nor an error callback fires.
		if (values != null) {
		    String accessToken = values.getAccessToken();
		    if (this.baidu.shouldFetchUserInfo()) {
		    	if (accessToken != null) {
			    	Thread thread = new Thread(new BaiduTokenTask(this, accessToken));
			    	thread.start();
		    	}
		    }
		    OGSdkUser.getInstance().init();
		    OGSdkUser.getInstance().setThirdUserName(values.getUserName());
		    OGSdkUser.getInstance().setThirdDigitalName(values.getAccessToken());
		    OGSdkUser.getInstance().setThirdAppId(this.baidu.appId);
		    if (OGSdkBaidu.isCheckSkipped(this.baidu)) {
		    	OGSdkUser.getInstance().setCheck(false);
		    } else {
		    	OGSdkUser.getInstance().setCheck(true);
		    }
		    OGSdkUser.getInstance().setLoginType(this.baidu.loginType);
		    OGSdkBaidu.finishLogin(this.baidu);
		}
	}

	@Override
	public void onException(String message) {
		OGSdkBaidu.getLoginCallback().onError(20);
	}

	@Override
	public void onCancel() {
		OGSdkBaidu.getLoginCallback().onError(21);
	}

}
