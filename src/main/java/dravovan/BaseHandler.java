/*
 * Handler that forwards every message to its owning ThirdPartyBase, so messages are processed on
 * this handler's looper thread.
 */
package dravovan;

import android.os.Handler;
import android.os.Message;

class BaseHandler extends Handler {
	
	final ThirdPartyBase base;
	
	BaseHandler(ThirdPartyBase base) {
		this.base = base;
	}
	
	public void handleMessage(Message msg) {
        this.base.handleMessage(msg);
    }
}
