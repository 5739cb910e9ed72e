/*
 * Handler that logs each message code and passes the message to OGSdkOrderCenter.handleMessage, so
 * order processing runs on this handler's thread.
 */
package dravovan;

import android.os.Handler;
import android.os.Message;

import com.og.unite.order.OGSdkOrderCenter;

public class OrderHandler extends Handler {
	final OGSdkOrderCenter orderCenter;
	
	public OrderHandler(OGSdkOrderCenter orderCenter) {
		this.orderCenter = orderCenter;
	}
	
	@Override
	public void handleMessage(Message msg) {
		SdkUtil.logInfo("[mHandler]msg = " + msg.what);
		
		orderCenter.handleMessage(msg);
    }
}
