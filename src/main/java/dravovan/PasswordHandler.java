/*
 * Handler that logs each message code and passes the message to
 * OGSDKChangePasswordCenter.handleMessage, so password-change processing runs on this handler's
 * looper thread.
 */
package dravovan;

import android.os.Handler;
import android.os.Message;

import com.og.unite.password.OGSDKChangePasswordCenter;

public class PasswordHandler extends Handler {
	final OGSDKChangePasswordCenter passwordCenter;
	public PasswordHandler(OGSDKChangePasswordCenter passwordCenter) {
		this.passwordCenter = passwordCenter;
	}

	@Override
	public void handleMessage(Message msg) {
		SdkUtil.logInfo("[mHandler]msg = " + msg.what);

		passwordCenter.handleMessage(msg);
	}
}
