/*
 * Runnable that passes its stored token to OGSdkBaidu.sendToken, so the call can run on a thread
 * other than the caller's.
 */
package dravovan;

import com.og.unite.third.OGSdkBaidu;

public class BaiduSendTask implements Runnable {

	private final String token;
	
	public BaiduSendTask(String token) {
		this.token = token;
	}
	
	@Override
	public void run() {
		OGSdkBaidu.sendToken(this.token);
	}

}
