/*
 * Pairs the center with a PasswordHandler built around it, exposed as mHandler.
 */
package com.og.unite.password;

import android.os.Handler;
import android.os.Message;

import dravovan.PasswordHandler;

public class OGSDKChangePasswordCenter {
	public Handler mHandler = new PasswordHandler(this);

	public void handleMessage(Message msg) {
	}
}
