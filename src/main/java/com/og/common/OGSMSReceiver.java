/*
 * Reports the outcome of a sent SMS purchase back to the game's native code. onReceive reads the
 * broadcast's result code. On success it shows a progress message chosen by product name; on any
 * other code it shows a modal dialog on the UI thread and waits for its button. Both paths end in
 * onResult, which queues the native callback onto the GL view's thread. The coins field should be
 * set before the broadcast arrives, since the success message includes it.
 */
package com.og.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.telephony.SmsManager;
import android.view.KeyEvent;

import com.og.baohuang.ydmmR.R;

class OGSMSReceiver extends BroadcastReceiver
{
	public String productID = "";
	public String phone = "";
	public String content = "";
	public long coins = 0;

	public void onReceive(Context context, Intent intent) {
		
		// Any earlier progress dialog is hidden first, so each broadcast starts with that dialog
		// cleared.
		OGMainActivity.hideSystemProgressDialog();
		int type = 0;
		int ret= 0;
		String str = "\u00e4\u00ba\u00b2\u00ef\u00bc\u0152\u00e4\u00bd\u00a0\u00e7\u0161\u201e\u00e7\u0178\u00ad\u00e4\u00bf\u00a1\u00e5\ufffd\u2018\u00e9\u20ac\ufffd\u00e5\u00a4\u00b1\u00e8\u00b4\u00a5\u00ef\u00bc\u0152\u00e5\u00a6\u201a\u00e6\u0153\u2030\u00e7\u2013\u2018\u00e9\u2014\u00ae\u00e8\u00af\u00b7\u00e8\ufffd\u201d\u00e7\u00b3\u00bb\u00e5\u00ae\u00a2\u00e6\u0153\ufffd029-87669595\u00e3\u20ac\u201a";
		String SENT_SMS_ACTION ="SENT_SMS_ACTION";
		// Only broadcasts whose action equals SENT_SMS_ACTION are handled; a null intent, a null
		// action or any other action returns without calling onResult.
		if (intent!= null&&intent.getAction()!= null&&intent.getAction().equals(SENT_SMS_ACTION)) 
		{
			switch(getResultCode())
			{
				case  Activity.RESULT_OK:		// 成功
				{
					ret = 1;
					// When compareTo returns 0, the current product name equals the silver product
					// string resource, and type stays 0; any other product sets type 1 and gets a
					// message that includes coins and the product name.
					if(0 == OGMainActivity.msProductName.compareTo(OGMainActivity.getInstance().getString(R.string.produce_name_silver)))
					{
						str = "\u00e8\u00b4\u00ad\u00e4\u00b9\u00b0\u00e6\u02c6\ufffd\u00e5\u0160\u0178";
					}
					else
					{
						type = 1;
						str = "\u00e6\u201a\u00a8\u00e7\u0161\u201e\u00e8\u00b4\u00ad\u00e4\u00b9\u00b0\u00e8\u00af\u00b7\u00e6\u00b1\u201a\u00e5\u00b7\u00b2\u00e7\u00bb\ufffd\u00e6\ufffd\ufffd\u00e4\u00ba\u00a4\u00e5\u00ae\u00a1\u00e6\u00a0\u00b8\u00ef\u00bc\u0152"+coins+OGMainActivity.msProductName+"\u00e7\u00a8\ufffd\u00e5\ufffd\u017d\u00e5\u02c6\u00b0\u00e8\u00b4\u00a6\u00ef\u00bc\u0152\u00e5\u02c6\u00b0\u00e8\u00b4\u00a6\u00e5\ufffd\u017d\u00e5\u00b0\u2020\u00e4\u00bb\u00a5\u00e7\u00b3\u00bb\u00e7\u00bb\u0178\u00e6\u00b6\u02c6\u00e6\ufffd\u00af\u00e7\u0161\u201e\u00e6\u2013\u00b9\u00e5\u00bc\ufffd\u00e6\ufffd\ufffd\u00e9\u2020\u2019\u00e6\u201a\u00a8\u00ef\u00bc\ufffd";
					}
					OGMainActivity.showSystemProgressDialog(str, 1, 0);
					// The message is cleared before onResult, so native code receives an empty
					// string on success.
					str = "";
					onResult(str, type, ret);
					break;
				}
				
				case SmsManager.RESULT_ERROR_GENERIC_FAILURE:	//失败
				case SmsManager.RESULT_ERROR_RADIO_OFF:			//失败
				case SmsManager.RESULT_ERROR_NULL_PDU:			//失败
				// Every code other than RESULT_OK, listed or not, lands here with type 0, ret 0
				// and the initial message.
				default:
				{
					// These are copied into final locals so the anonymous Runnable and click
					// listener can capture them.
					final String tipStr = str;
					final int tipType = type;
					final int tipRet = ret;
					OGMainActivity.getInstance().runOnUiThread(new Runnable(){
						@Override
						public void run()  {
							Dialog dialog = new AlertDialog.Builder(OGMainActivity.getInstance())
									.setMessage(tipStr)
									.setCancelable(false)
									.setOnKeyListener(new DialogInterface.OnKeyListener(){
											 @Override
											 public boolean onKey(DialogInterface dialog,
																  int keyCode, KeyEvent event) {
												 // Returning true for the back key consumes it, so
												 // together with setCancelable(false) only the button
												 // can close the dialog.
												 return (keyCode == KeyEvent.KEYCODE_BACK);
											 }})
									.setNeutralButton("\u00e7\u00a1\u00ae\u00e5\u00ae\u0161", new DialogInterface.OnClickListener() {
																	public void onClick(DialogInterface dialog, int whichButton) {
																		// The failure result reaches native code only after
																		// the user presses the button, again with an empty
																		// string.
																		onResult("", tipType, tipRet);
																	}
												 })
									.create();
							dialog.show();
						}
					});
					break;
				}
			}
			;
		}
	}

	private void onResult(final String sRet, final int type , final int ret)
	{
		// queueEvent runs the native call on the GL view's rendering thread rather than on the
		// broadcast or UI thread.
		OGMainActivity.getInstance().mGLView.queueEvent(new Runnable(){
			@Override
			public void run() {
				OGMainActivity.nativeSmsRechargeResult(sRet, type, ret);
			}});
	}
}
