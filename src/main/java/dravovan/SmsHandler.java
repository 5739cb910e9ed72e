/*
 * Passes each message this Handler receives, unchanged and without logging, to the SMS center
 * given at construction.
 */
package dravovan;

import android.os.Handler;
import android.os.Message;

import com.og.unite.sms.OGSdkSmsCenter;

public class SmsHandler extends Handler {
	final OGSdkSmsCenter smsCenter;
	
	public SmsHandler(OGSdkSmsCenter smsCenter) {
		this.smsCenter = smsCenter;
	}

	@Override
    public void handleMessage(Message msg) {
		smsCenter.handleMessage(msg);
    }

}
