package com.qihoopay.sdk.protocols;

/** Stand-in for the 360 SDK's callback. */
public interface IDispatcherCallback {
	void onFinished(String data);
}
