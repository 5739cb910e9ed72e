/*
 * Drives the com.og.third payment and sign-in bridges under Robolectric and checks what they
 * report to the native engine, which is recorded as text in EngineStandIn.calls. launch() resets
 * the static state shared between tests and builds a fresh activity. Payments go through pay(),
 * which runs the main looper so that the payer's posted answer is handled before the assertions
 * run. Sign-ins are answered through the listener or callback that the SDK client kept.
 */
package com.og.third;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Looping.idle;
import static testing.Looping.idleUntil;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.alipay.android.MobileSecurePayer;
import com.og.baohuang.ydmmR.R;
import com.og.baohuang.ydmmR.baohuang;
import com.og.common.OGMainActivity;
import com.qihoopay.insdk.activity.ContainerActivity;
import com.qihoopay.insdk.matrix.Matrix;
import com.renren.api.connect.android.Renren;
import com.weiyouxi.android.sdk.Wyx;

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
public class ThirdTest {
	private static final String PLUGIN = "com.alipay.android.app";
	/**
	 * The unquoted sign holds '+', '/' and '=' so the test can see how the bridge encodes it.
	 */
	private static final String STATEMENT = "partner=\"2088\"&out_trade_no=\"42\"&subject=\"100银币\""
			+ "&total_fee=\"1.00\"&sign_type=\"RSA\"&sign=a+b/c=";
	private baohuang activity;

	@Before
	public void launch() {
		// This state is static and outlives a test, so it is reset here; status 4000 makes the
		// payer answer unpaid.
		EngineStandIn.calls.clear();
		MobileSecurePayer.resultStatus = "4000";
		MobileSecurePayer.lastOrder = null;
		activity = Robolectric.setupActivity(baohuang.class);
	}

	private void installPlugin() {
		PackageInfo plugin = new PackageInfo();
		plugin.packageName = PLUGIN;
		shadowOf(activity.getPackageManager()).installPackage(plugin);
	}

	private Dialog pay(String statement) {
		// The dialog is opened before paying so that each test can check the bridge closes it.
		OGMainActivity.showSystemProgressDialog("", 0, 0);
		Dialog progress = ShadowDialog.getLatestDialog();
		ThirdFactory.getThirdInstance(activity, ThirdFactory.THIRD_TYPE_ALIPAY)
				.payWithStatement(statement, "ALIPAY", "", 100, 1f, "", "");
		idle();
		return progress;
	}

	private static String shownMessage() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void unpaidAnswerShowsPayFailed() {
		installPlugin();
		assertFalse(pay(STATEMENT).isShowing());
		// The fields are reordered, with sign moved ahead of sign_type, and the sign is quoted and
		// URL-encoded: a+b/c= becomes a%2Bb%2Fc%3D.
		assertEquals("partner=\"2088\"&out_trade_no=\"42\"&subject=\"100银币\"&total_fee=\"1.00\""
				+ "&sign=\"a%2Bb%2Fc%3D\"&sign_type=\"RSA\"", MobileSecurePayer.lastOrder);
		assertEquals(activity.getString(R.string.pay_failed), shownMessage());
		// A failure reports the fixed argument ssss, not the out_trade_no 42.
		assertEquals(Arrays.asList("onAlipayFailed(ssss)"), EngineStandIn.calls);
	}

	@Test
	public void paidAnswerNamesTheCurrencyAndTheOrder() {
		installPlugin();
		MobileSecurePayer.resultStatus = "9000";
		pay(STATEMENT);
		// The closing text names the same currency, 银币, that the statement's subject holds.
		assertTrue(shownMessage().endsWith("，银币稍后到账。"));
		// A success reports the out_trade_no, 42.
		assertEquals(Arrays.asList("onAliPaySucceeded(42)"), EngineStandIn.calls);
	}

	@Test
	public void withoutPluginOrStatementNothingIsPaid() throws Exception {
		assertFalse(pay("").isShowing());
		assertFalse(pay(STATEMENT).isShowing());
		// the plug-in's update check runs on; its install prompt ends it
		idleUntil(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		// Neither call reached the payer or the engine.
		assertNull(MobileSecurePayer.lastOrder);
		assertTrue(EngineStandIn.calls.isEmpty());
	}

	@Test
	public void pluginCheckFollowsThePackage() {
		// The check reads the package manager each time, so installing or deleting the package
		// changes its answer at once.
		assertFalse(AliPayThird.hasInstallPayPlug());
		installPlugin();
		assertTrue(AliPayThird.hasInstallPayPlug());
		shadowOf(activity.getPackageManager()).deletePackage(PLUGIN);
		assertFalse(AliPayThird.hasInstallPayPlug());
	}

	@Test
	public void renrenLogsInThroughTheServiceOrAPassword() {
		ThirdAbstract renren = ThirdFactory.getThirdInstance(activity, ThirdFactory.THIRD_TYPE_RENREN);
		// The client waits in Renren.authorizing; the test gives it uid 7 and SK7 and then
		// completes it.
		renren.addLoginView("app", "key", "secret");
		Renren client = Renren.authorizing;
		client.sessionKey = "SK7";
		client.uid = 7;
		client.listener.onComplete(new Bundle());
		// Only registered accounts pass the password flow: the right password gives uid 8 and SK8,
		// and a wrong one gives a sign-in error.
		Renren.register("alice", "pw", 8, "SK8");
		renren.login("app", "key", "secret", "alice", "pw");
		renren.login("app", "key", "secret", "alice", "wrong");
		assertEquals(Arrays.asList("onRenRenLogin(7, SK7)", "onRenRenLogin(8, SK8)", "onRenRenLoginError()"),
				EngineStandIn.calls);
	}

	@Test
	public void sinaLogsIn() {
		ThirdFactory.getThirdInstance(activity, ThirdFactory.THIRD_TYPE_SINA).addLoginView("app", "key", "secret");
		// When its kept listener completes, the bridge reads the id and session from the shared
		// Wyx instance.
		Wyx.getInstance().userId = "u1";
		Wyx.getInstance().sessionKey = "S1";
		Wyx.getInstance().listener.onComplete(new Bundle());
		assertEquals(Arrays.asList("onSinaLogin(u1, S1)"), EngineStandIn.calls);
	}

	@Test
	public void qihooLogsInWithTheAnsweredCode() {
		Third360.getInstance(activity).addLoginView();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(ContainerActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("code", started.getStringExtra("response_type"));
		// error_code 0 passes content.code on to the engine; a non-zero code or an empty,
		// unparseable answer both report failure.
		Matrix.callback.onFinished("{\"error_code\":0,\"content\":{\"code\":\"C1\"}}");
		Matrix.callback.onFinished("{\"error_code\":1}");
		Matrix.callback.onFinished("");
		assertEquals(Arrays.asList("nativeLoginSuccess(C1)", "nativeLoginFaild()", "nativeLoginFaild()"),
				EngineStandIn.calls);
	}

	@Test
	public void factoryGivesEachSingleton() {
		assertSame(AliPayThird.getInstance(activity), ThirdFactory.getThirdInstance(activity, ThirdFactory.THIRD_TYPE_ALIPAY));
		assertSame(BaiduThird.getInstance(activity), ThirdFactory.getThirdInstance(activity, ThirdFactory.THIRD_TYPE_BAIDU));
		assertSame(RenrenThird.getInstance(activity), ThirdFactory.getThirdInstance(activity, ThirdFactory.THIRD_TYPE_RENREN));
		assertSame(SinaThird.getInstance(activity), ThirdFactory.getThirdInstance(activity, ThirdFactory.THIRD_TYPE_SINA));
		// Types without a bridge here give null.
		assertNull(ThirdFactory.getThirdInstance(activity, ThirdFactory.THIRD_TYPE_GFAN));
		assertNull(ThirdFactory.getThirdInstance(activity, ThirdFactory.THIRD_TYPE_ND91));
	}
}
