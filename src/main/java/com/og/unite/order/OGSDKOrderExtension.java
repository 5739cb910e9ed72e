/*
 * Relays each notification to the order center's handler as a message, with what as its code and
 * info as obj.
 */
package com.og.unite.order;

import dravovan.OrderExtension;

/**
 * Loaded by name when a statement is recorded; tells the order center.
 */
public class OGSDKOrderExtension implements OrderExtension {
	public void notify(int what, String info) {
		OGSdkOrderCenter.getInstance().mHandler.obtainMessage(what, info).sendToTarget();
	}
}
