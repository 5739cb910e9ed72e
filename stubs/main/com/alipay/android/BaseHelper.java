package com.alipay.android;

import android.app.Activity;
import android.app.AlertDialog;

/** Stand-in for the Alipay SDK's dialog helper (the billing service is not rebuilt). */
public class BaseHelper {
	public static void showDialog(Activity activity, String title, String message, int icon) {
		new AlertDialog.Builder(activity).setIcon(icon).setTitle(title).setMessage(message)
				.setPositiveButton("确定", null).show();
	}
}
