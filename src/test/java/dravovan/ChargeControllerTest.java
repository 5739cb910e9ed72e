/*
 * Runs the payment flow end to end: OGSdkPayCenter.pay shows a chooser, and
 * ChargeController.buttonControl picks a pay type, posts a signed order to ServerConfig.payUrl and
 * answers the callback with a code and JSON. One local server serves the whole class. configure()
 * resets the static settings and maps only ALIPAY to a bridge class. Each wait ends when
 * payFinished turns true.
 */
package dravovan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Looping.idle;
import static testing.Looping.idleUntil;

import android.app.Activity;

import com.og.baohuang.ydmmR.baohuang;
import com.og.unite.charge.OGSdkIPayCenter;
import com.og.unite.charge.OGSdkPayCenter;
import com.og.unite.main.OGSdkThran;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.ServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class ChargeControllerTest {
	private static ServerStandIn server;
	private final OGSdkPayCenter payCenter = new OGSdkPayCenter();
	private final List<String> results = new ArrayList<String>();
	/**
	 * Each answer is recorded as "code message", so "0 {...}" means success and the tests match on
	 * that prefix.
	 */
	private final OGSdkIPayCenter callback = (resultId, msg) -> results.add(resultId + " " + msg);
	private Activity activity;

	@BeforeClass
	public static void startServer() throws Exception {
		server = new ServerStandIn(0);
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	@Before
	public void configure() {
		activity = Robolectric.setupActivity(baohuang.class);
		SdkConfig.getInstance().setAppId("app1");
		SdkConfig.getInstance().setAppKey("key1");
		ServerConfig.payUrl = server.url("/pay");
		OGSdkThran.mTypeConfig.clear();
		OGSdkThran.mTypeConfig.put("ALIPAY", "com.og.third.AliPayThird");
		DefaultPayType.enabled = false;
		StatementStore.rows.clear();
	}

	private void pay() {
		payCenter.pay(activity, "bob", "p1", "o1", "", 0, callback);
		idle();
	}

	private void choose(String type) throws Exception {
		ChargeController.getInstance(activity).buttonControl(type);
		idleUntil(() -> payCenter.payFinished);
	}

	@Test
	public void wholeFlowOrdersStoresAndCallsBack() throws Exception {
		pay();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		idleUntil(() -> payCenter.payFinished);
		String order = server.requests.get(server.requests.size() - 1);
		// The body carries the product JSON URL-encoded (%22 is a quote, %3A a colon) and ends
		// with a sign of 32 lowercase hex digits.
		assertTrue(order, order.matches("/pay product=.*%22payType%22%3A%22ALIPAY%22.*&sign=[0-9a-f]{32}"));
		assertEquals(1, results.size());
		assertTrue(results.get(0).startsWith("0 {\"result\":\"0\",\"username\":\"bob\",\"orderid\":\"o1\""));
		// The answer's thranorder is the server's order number, and it is kept as the first field
		// of the stored statement, next to the type, user and order id.
		String serverOrder = new JSONObject(results.get(0).substring(2)).getString("thranorder");
		Object[] statement = (Object[]) StatementStore.rows.get(0);
		assertEquals(serverOrder, statement[0]);
		assertEquals("ALIPAY bob o1", statement[2] + " " + statement[3] + " " + statement[4]);
	}

	@Test
	public void typeWithoutClassFailsUnlessTheDefaultIsEnabled() throws Exception {
		pay();
		choose("SMS");
		DefaultPayType.enabled = true;
		DefaultPayType.type = "alipay";
		// payFinished is still true from the first run, so it is cleared here or the wait would
		// end at once.
		payCenter.payFinished = false;
		// With the default enabled, the unmapped SMS choice falls back to it: lowercase alipay
		// becomes an ALIPAY order and is answered 0, where the first run gave 20.
		choose("SMS");
		assertTrue(results.get(0).startsWith("20 "));
		assertTrue(results.get(1).startsWith("0 "));
		assertTrue(server.requests.get(server.requests.size() - 1).contains("%22payType%22%3A%22ALIPAY%22"));
	}

	@Test
	public void unsetAddressGives25AndNoAnswerGives24() throws Exception {
		// The server is started and stopped only to get an address where nothing answers.
		ServerStandIn stopped = new ServerStandIn(0);
		stopped.stop();
		ServerConfig.payUrl = "";
		pay();
		choose("ALIPAY");
		ServerConfig.payUrl = stopped.url("/pay");
		pay();
		choose("ALIPAY");
		assertTrue(results.get(0).startsWith("25 "));
		assertTrue(results.get(1).startsWith("24 "));
	}
}
