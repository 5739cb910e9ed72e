/*
 * Shows an SMS payment confirmation dialog and sends the purchase SMS once the user confirms.
 * initView stores the coin count, resets hasConfirm and formats the cost two ways: as yuan with
 * two decimals and as whole points at 100 points per yuan. It then builds the prompt text and
 * posts a runnable to the main activity's UI thread, which creates and shows the dialog. "返回"
 * sends message 11 to the main activity's handler. "确定" calls sendSMS with the values captured
 * from initView. Neither the back key nor touching outside can dismiss the dialog.
 */
package com.og.common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.TextView;

import java.text.DecimalFormat;

public class OGYXJDFee {
	public static final int YXJDTYPE_NORMAL = 0;
	public static final int YXJDTYPE_CONFIRM = 1;
	public static final int YXJDTYPE_SUCCESS =2;
	public static final int YXJDTYPE_FAILURE =3;
	
	private String m_sProduct;
	TextView yxjdfee_text;
	boolean needConfirm = false;
	boolean hasConfirm = false;
	long m_lCoins = 0;
	public void initView(final String productID, final String payCode,final long coins, 
			float cost, final String sendCode){
		m_lCoins = coins;
		hasConfirm = false;
		final String msg;
		// Points are yuan times 100. For example, cost 2.0 gives point 200, which formats as "200"
		// with the "0" pattern, while prizeYuan formats as "2.00".
		float point = cost * 100;
		DecimalFormat df = new DecimalFormat();  
	    String style = "0.00";  
	    DecimalFormat dfPoint = new DecimalFormat();
	    String stylepoint = "0";
	    df.applyPattern(style);  
	    String prizeYuan =   df.format(cost);  
	    dfPoint.applyPattern(stylepoint);
	    String prizePoint = dfPoint.format(point);
	    // The game-currency figure is point / 2.0f, printed as a float. For cost 2.0 this gives
	    // 200 / 2 = "100.0".
	    msg = "您将通过短信支付的方式支付"+prizePoint+"点（即消费"+prizeYuan+"元人民币）进行" + OGMainActivity.msProductName
	    		+"充值，确定后发短信即可获得"+coins+OGMainActivity.msProductName+"（即"+point/2.0f+"万游戏币），返回不扣费。确认充值？\n客服电话：55501234";
	    OGMainActivity.getInstance().runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				Dialog dialog = new AlertDialog.Builder(OGMainActivity.getInstance())
				.setMessage(msg)
				.setCancelable(false)
				.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override 
                    public boolean onKey(DialogInterface dialog, int keyCode,
                                    KeyEvent event) {
                        // Consuming the back key, together with setCancelable(false), forces the
                        // user to choose one of the two buttons.
                        if(keyCode == KeyEvent.KEYCODE_BACK)
                        {
                            return true;
                        }
                        return false;
                    } 
                } )
				.setPositiveButton("返回", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
						
						// This only notifies the main activity through its handler. No SMS is sent
						// on this path.
						Message msg = new Message();
						msg.what = 11;
						OGMainActivity.getInstance().mHandler.sendMessage(msg);
					}
				}).setNeutralButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,int which) {
						// productID, sendCode, payCode and coins are the final parameters of
						// initView, captured by this listener.
						OGMainActivity.getInstance().sendSMS(productID, sendCode, payCode,coins);
					}
				}).create();
				dialog.show();
			}
		});

	}
	
}
