package com.og.unite.sms;

import android.os.Handler;
import android.os.Message;

import dravovan.SmsHandler;

/**
 * Pairs the center with an SmsHandler built around it, exposed as mHandler.
 */
public class OGSdkSmsCenter {
	public Handler mHandler = new SmsHandler(this);

	public void handleMessage(Message msg) {
	}
}
