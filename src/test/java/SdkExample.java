/*
 * Runs one payment end to end. It sets the app identity, points payUrl at a local server and
 * registers a single ALIPAY pay type. It then starts pay, picks the first item in the pay view and
 * waits until payFinished is true, printing whatever onPayResult receives.
 */
import static org.robolectric.Shadows.shadowOf;
import static testing.Looping.idle;
import static testing.Looping.idleUntil;

import android.app.Activity;

import com.og.baohuang.ydmmR.baohuang;
import com.og.unite.charge.OGSdkIPayCenter;
import com.og.unite.charge.OGSdkPayCenter;
import com.og.unite.main.OGSdkThran;

import dravovan.SdkConfig;
import dravovan.ServerConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.ServerStandIn;

/**
 * The SDK's charge flow as a game uses it, against the server stand-in on this machine.
 * Run: mvn -B -q test -Dtest=SdkExample
 */
@RunWith(RobolectricTestRunner.class)
public class SdkExample {
	@Test
	public void pay() throws Exception {
		ServerStandIn server = new ServerStandIn(0);
		Activity activity = Robolectric.setupActivity(baohuang.class);
		SdkConfig.getInstance().setAppId("demo-app");
		SdkConfig.getInstance().setChannel("demo");
		SdkConfig.getInstance().setAppKey("demo-key");
		ServerConfig.payUrl = server.url("/pay");
		// The only configured type, so item 0 in the pay view is ALIPAY.
		OGSdkThran.mTypeConfig.put("ALIPAY", "com.og.third.AliPayThird");

		final OGSdkPayCenter payCenter = new OGSdkPayCenter();
		payCenter.pay(activity, "player1", "silver100", "game-order-1", "", 0, new OGSdkIPayCenter() {
			public void onPayResult(int resultId, String msg) {
				System.out.println("onPayResult(" + resultId + ", " + msg + ")");
			}
		});
		// Lets queued main-thread work run, such as the pay view posted with runOnUiThread, so the
		// dialog exists before it is clicked.
		idle();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		idleUntil(() -> payCenter.payFinished);
		// Skipped if anything above throws, since it is not in a finally block.
		server.stop();
	}
}
