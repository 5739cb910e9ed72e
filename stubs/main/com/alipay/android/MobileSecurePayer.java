package com.alipay.android;

import android.app.Activity;
import android.os.Handler;

/**
 * Stand-in for the Alipay plug-in's payer (the billing service is not rebuilt): answers the order it
 * is given on the handler, unpaid (4000) unless a test sets resultStatus.
 */
public class MobileSecurePayer {
	public static String resultStatus = "4000";
	public static String lastOrder = null;

	public boolean pay(String info, Handler handler, int what, Activity activity) {
		lastOrder = info;
		handler.obtainMessage(what, "resultStatus={" + resultStatus + "};memo={};result={" + info + "}").sendToTarget();
		return true;
	}
}
