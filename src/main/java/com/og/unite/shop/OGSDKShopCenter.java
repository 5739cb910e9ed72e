/*
 * Keeps one lazily created shop center with a ShopHandler built around it; isForceRefresh starts
 * false and is public for callers to set.
 */
package com.og.unite.shop;

import android.os.Handler;
import android.os.Message;

import dravovan.ShopHandler;

public class OGSDKShopCenter {
	private static OGSDKShopCenter instance;
	public boolean isForceRefresh = false;
	public Handler mHandler = new ShopHandler(this);

	public static OGSDKShopCenter getInstance() {
		if (instance == null) {
			instance = new OGSDKShopCenter();
		}
		return instance;
	}

	public void handleMessage(Message msg) {
	}
}
