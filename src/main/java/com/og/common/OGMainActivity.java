/*
 * Hosts the engine's GLSurfaceView and drives an SMS purchase. sendSMS shows a waiting dialog,
 * loads the purchase details into the registered OGSMSReceiver and sends the text with a broadcast
 * PendingIntent, so the receiver hears the radio's verdict through SENT_SMS_ACTION. Results reach
 * the engine through nativeSmsRechargeResult, queued onto the GL thread. The static instance and
 * progress dialog are shared by every static helper, so onCreate must have run before any of them
 * is called.
 */
package com.og.common;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.SmsManager;

/**
 * The game's main activity: hosts the engine's GL view and runs the SMS purchase.
 */
public class OGMainActivity extends Activity {
	/**
	 * Action of the sent-report broadcast; onCreate's filter and sendSMS's PendingIntent must use
	 * the same string or the receiver never hears back.
	 */
	private static final String SENT_SMS_ACTION = "SENT_SMS_ACTION";

	private static OGMainActivity mInstance = null;
	private static ProgressDialog mProgressDialog = null;

	// The product being bought; the engine sets it before it asks for a purchase.
	public static String msProductName = "";

	public GLSurfaceView mGLView;
	private OGSMSReceiver mSmsReceiver = new OGSMSReceiver();

	public Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			// 11: the purchase was declined, so the engine gets a failed result.
			if (msg.what == 11) {
				mGLView.queueEvent(new Runnable() {
					public void run() {
						nativeSmsRechargeResult("", 0, 0);
					}
				});
			}
		}
	};

	public static OGMainActivity getInstance() {
		return mInstance;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mInstance = this;
		mGLView = new GLSurfaceView(this);
		setContentView(mGLView);
		registerReceiver(mSmsReceiver, new IntentFilter(SENT_SMS_ACTION));
	}

	public void sendSMS(String productID, String sendCode, String payCode, long coins) {
		showSystemProgressDialog("正在发送短信，请稍候……", 0, 0);
		// The receiver reads these fields when the sent report arrives, so they are set before the
		// text goes out.
		mSmsReceiver.productID = productID;
		mSmsReceiver.phone = sendCode;
		mSmsReceiver.content = payCode;
		mSmsReceiver.coins = coins;
		PendingIntent sentIntent = PendingIntent.getBroadcast(this, 0, new Intent(SENT_SMS_ACTION), 0);
		SmsManager.getDefault().sendTextMessage(sendCode, null, payCode, sentIntent, null);
	}

	public static void showSystemProgressDialog(final String msg, final int cancelable, int third) {
		mInstance.runOnUiThread(new Runnable() {
			public void run() {
				dismissProgressDialog();
				mProgressDialog = ProgressDialog.show(mInstance, null, msg, true, cancelable == 1);
			}
		});
	}

	public static void hideSystemProgressDialog() {
		mInstance.runOnUiThread(new Runnable() {
			public void run() {
				dismissProgressDialog();
			}
		});
	}

	private static void dismissProgressDialog() {
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
			mProgressDialog = null;
		}
	}

	public static native void nativeSmsRechargeResult(String result, int type, int ret);
}
