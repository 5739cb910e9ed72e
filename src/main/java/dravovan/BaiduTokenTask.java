/*
 * Runnable that BaiduAuthListener starts on a new thread to fetch user info for the access token,
 * so the network work stays off the OAuth callback.
 */
package dravovan;

import com.og.unite.third.OGSdkBaidu;

class BaiduTokenTask implements Runnable {

	final BaiduAuthListener listener;
	private final String accessToken;
	
	BaiduTokenTask(BaiduAuthListener listener, String accessToken) {
		this.listener = listener;
		this.accessToken = accessToken;
	}
	
	@Override
	public void run() {
		OGSdkBaidu.fetchUserInfo(this.accessToken);
	}

}
