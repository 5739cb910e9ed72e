package com.qihoopay.insdk.matrix;

import android.content.Context;
import android.content.Intent;

import com.qihoopay.sdk.protocols.IDispatcherCallback;

/**
 * Stand-in for the 360 SDK's entry (the sign-in service is not rebuilt): starts the SDK's activity
 * and keeps the callback for the side that plays the service.
 */
public class Matrix {
	public static IDispatcherCallback callback;

	public static void invokeActivity(Context context, Intent intent, IDispatcherCallback callback) {
		Matrix.callback = callback;
		context.startActivity(intent);
	}
}
