/*
 * Checks OGMainActivity's SMS purchase under Robolectric. Each test launches a fresh baohuang
 * activity and drives either the confirmation dialog or the sent-report broadcast. It then reads
 * the SMS that SmsManager recorded and the native calls held in EngineStandIn.calls, each written
 * as "name(result, type, ret)".
 */
package com.og.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Looping.idle;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.telephony.SmsManager;
import android.view.ViewGroup;

import com.og.baohuang.ydmmR.R;
import com.og.baohuang.ydmmR.baohuang;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import standin.EngineStandIn;

@RunWith(RobolectricTestRunner.class)
public class OGMainActivityTest {
	private baohuang activity;

	@Before
	public void launch() {
		// Cleared first so each test sees only its own native calls and SMS.
		EngineStandIn.calls.clear();
		shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
		activity = Robolectric.setupActivity(baohuang.class);
	}

	@Test
	public void startsWithTheGlViewAsContent() {
		// The activity must register itself as the instance and make the GL view the first child
		// of the content view.
		assertSame(activity, OGMainActivity.getInstance());
		assertSame(activity.mGLView, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
	}

	@Test
	public void confirmationShowsThePriceAndSendsTheSms() {
		OGMainActivity.msProductName = "金币";
		// 10 and 2.0 must show as 200点 and 2.00元 in the confirmation; the neutral button then
		// sends PAY01 to 10658.
		new OGYXJDFee().initView("p1", "PAY01", 10, 2.0f, "10658");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		String message = shadowOf(dialog).getMessage().toString();
		assertTrue(message, message.contains("200点") && message.contains("2.00元"));
		dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		idle();
		assertEquals("10658", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getDestinationAddress());
		assertEquals("PAY01", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText());
	}

	@Test
	public void returnSendsNothingAndTellsTheEngine() {
		new OGYXJDFee().initView("p1", "PAY01", 10, 2.0f, "10658");
		// The positive button declines: no SMS goes out, and the engine receives the failed result
		// (, 0, 0).
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertNull(shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams());
		assertEquals(Arrays.asList("nativeSmsRechargeResult(, 0, 0)"), EngineStandIn.calls);
	}

	@Test
	public void anotherActionReportsNothing() {
		// A broadcast with any action but the sent report must neither call the engine nor show a
		// dialog.
		new OGSMSReceiver().onReceive(activity, new Intent("OTHER_ACTION"));
		idle();
		assertTrue(EngineStandIn.calls.isEmpty());
		assertNull(ShadowDialog.getLatestDialog());
	}

	/**
	 * Sends the SMS, then fires its sent PendingIntent with radioResult as the result code, as the
	 * radio would. Once idle, the waiting dialog must be closed, and the newest dialog is
	 * returned.
	 */
	private Dialog sendAndAnswer(String product, int radioResult) throws Exception {
		OGMainActivity.msProductName = product;
		activity.sendSMS("p1", "10658", "PAY01", 10);
		Dialog waiting = ShadowDialog.getLatestDialog();
		PendingIntent sent = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getSentIntent();
		sent.send(activity, radioResult, null);
		idle();
		assertFalse(waiting.isShowing());
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void silverPurchaseSucceeds() throws Exception {
		// The silver product name reports type 0 with ret 1 and shows a cancelable dialog.
		Dialog shown = sendAndAnswer(activity.getString(R.string.produce_name_silver), Activity.RESULT_OK);
		assertTrue(shown.isShowing() && shadowOf(shown).isCancelable());
		assertEquals(Arrays.asList("nativeSmsRechargeResult(, 0, 1)"), EngineStandIn.calls);
	}

	@Test
	public void otherProductSucceedsWithItsCoins() throws Exception {
		// Any other product reports type 1 and names the coins and product together, e.g. 10 and
		// 金币 as 10金币.
		Dialog shown = sendAndAnswer("金币", Activity.RESULT_OK);
		assertTrue(shadowOf((AlertDialog) shown).getMessage().toString().contains("10金币"));
		assertEquals(Arrays.asList("nativeSmsRechargeResult(, 1, 1)"), EngineStandIn.calls);
	}

	@Test
	public void failureIsReportedOnlyByTheButton() throws Exception {
		// A failed send reports nothing until the neutral button is pressed, which then reports (,
		// 0, 0).
		AlertDialog shown = (AlertDialog) sendAndAnswer("金币", SmsManager.RESULT_ERROR_GENERIC_FAILURE);
		assertTrue(EngineStandIn.calls.isEmpty());
		shown.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		idle();
		assertEquals(Arrays.asList("nativeSmsRechargeResult(, 0, 0)"), EngineStandIn.calls);
	}
}
