/*
 * Called once a payment ends, with its result id and message.
 */
package com.og.unite.charge;

/**
 * The game's callback for the result of a payment.
 */
public interface OGSdkIPayCenter {
	void onPayResult(int resultId, String msg);
}
