/*
 * Starts a payment by handing the order details to the ChargeController and posting message 1001
 * with the type list to its handler. HttpRequest later calls onHttpResult from a worker thread,
 * and that answer becomes message 1004 for the same handler. pay must therefore run first, since
 * it sets the controller.
 */
package com.og.unite.charge;

import android.app.Activity;
import android.os.Message;

import dravovan.ChargeController;

import org.json.JSONObject;

/**
 * Starts a payment and hands the server's answer to the order back to the charge flow.
 */
public class OGSdkPayCenter {
	public boolean payFinished = false;
	private ChargeController controller;

	public void pay(Activity activity, String username, String productId, String orderId,
			String extendData, int typeList, OGSdkIPayCenter callback) {
		// Cleared on each pay, so anyone waiting on it sees only this payment's end.
		payFinished = false;
		controller = ChargeController.getInstance(activity);
		controller.setParameter(username, productId, orderId, extendData, this, callback);
		Message msg = controller.handler.obtainMessage(1001);
		msg.getData().putInt("typelist", typeList);
		msg.sendToTarget();
	}

	/**
	 * The answer (null when none came) to an HttpRequest of the given type; type 1 is the order.
	 */
	public void onHttpResult(int type, String response) {
		if (type != 1) {
			return;
		}
		Message msg = controller.handler.obtainMessage(1004);
		try {
			// A null or non-JSON answer, or one without an int result, lands in the catch and
			// reports code 24; e.g. {"result":0} gives resultcode 0 and a null orderid.
			JSONObject json = new JSONObject(response);
			msg.getData().putInt("resultcode", json.getInt("result"));
			msg.getData().putString("orderid", json.optString("orderid", null));
		} catch (Exception e) {
			msg.getData().putInt("resultcode", 24);//下单请求失败
		}
		msg.sendToTarget();
	}
}
