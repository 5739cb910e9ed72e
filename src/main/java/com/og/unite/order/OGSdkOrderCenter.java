/*
 * Keeps one lazily created order center whose handler is an OrderHandler built around it;
 * OGSDKOrderExtension posts to that handler.
 */
package com.og.unite.order;

import android.os.Handler;
import android.os.Message;

import dravovan.OrderHandler;

public class OGSdkOrderCenter {
	private static OGSdkOrderCenter instance;
	public Handler mHandler = new OrderHandler(this);

	public static OGSdkOrderCenter getInstance() {
		if (instance == null) {
			instance = new OGSdkOrderCenter();
		}
		return instance;
	}

	public void handleMessage(Message msg) {
	}
}
