/*
 * Checks ThirdPartyFactory, which builds a ThirdPartyBase from the class name that
 * OGSdkThran.mTypeConfig holds for a type and keeps one instance per type. It also checks the
 * Baidu and Renren sign-ins built on it. Each sign-in is given a JSON info through init, then
 * loginCenter, then addLoginView, after which the SDK client keeps its listener and the test
 * answers through it. loginCenter records each user as its app id, digital name, check flag and
 * login type, and each failure as its code.
 */
package dravovan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static testing.Looping.idle;
import static testing.Looping.idleUntil;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;

import com.baidu.oauth.BaiduOAuth;
import com.og.baohuang.ydmmR.baohuang;
import com.og.unite.data.OGSdkUser;
import com.og.unite.login.OGSdkIUCenter;
import com.og.unite.main.OGSdkThran;
import com.og.unite.third.OGSdkBaidu;
import com.og.unite.third.OGSdkRenren;
import com.renren.api.connect.android.Renren;
import com.renren.api.connect.android.exception.RenrenAuthError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.ServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class ThirdPartyFactoryTest {
	private final List<String> results = new ArrayList<String>();
	private final OGSdkIUCenter loginCenter = new OGSdkIUCenter() {
		public void onError(int code) {
			results.add("error " + code);
		}

		public void onSuccess(OGSdkUser user) {
			results.add("user " + user.getThirdAppId() + " " + user.getThirdDigitalName() + " " + user.isCheck()
					+ " " + user.getLoginType());
		}
	};
	private Activity activity;

	@Before
	public void launch() {
		activity = Robolectric.setupActivity(baohuang.class);
		// The map is static and these entries are never removed, so they also remain for later
		// tests.
		OGSdkThran.mTypeConfig.put("BAIDU", OGSdkBaidu.class.getName());
		OGSdkThran.mTypeConfig.put("RENREN", OGSdkRenren.class.getName());
	}

	@Test
	public void pluginsAreMadeOnceByType() {
		OGSdkThran.mTypeConfig.put("PLUGIN", OGSdkBaidu.class.getName());
		OGSdkThran.mTypeConfig.put("MISSING", "com.og.unite.third.OGSdkMissing");
		ThirdPartyBase plugin = ThirdPartyFactory.getThirdInstance(activity, "PLUGIN");
		assertSame(activity, plugin.activity);
		assertSame(plugin, ThirdPartyFactory.getThirdInstance(activity, "PLUGIN"));
		// UNKNOWN has no entry and MISSING names no class that exists, so both give null.
		assertNull(ThirdPartyFactory.getThirdInstance(activity, "UNKNOWN"));
		assertNull(ThirdPartyFactory.getThirdInstance(activity, "MISSING"));
		new OGSdkBaidu() {
			public void handleMessage(Message msg) { results.add("message " + msg.what); }
		}.handler.sendEmptyMessage(7);
		idle();
		assertEquals(Arrays.asList("message 7"), results);
	}

	private BaiduOAuth.OAuthListener baiduLogin(String info) {
		ThirdPartyBase baidu = ThirdPartyFactory.getThirdInstance(activity, "BAIDU");
		baidu.init(info);
		baidu.setLoginCenter(loginCenter);
		baidu.addLoginView();
		return BaiduOAuth.listener;
	}

	@Test
	public void baiduLoginFillsTheUser() {
		BaiduOAuth.OAuthListener service = baiduLogin("{\"appId\":\"b1\",\"appKey\":\"k\",\"loginType\":3}");
		// The token becomes the digital name, loginType 3 is passed on, the check flag is true and
		// the response's user name lands in OGSdkUser; an exception gives code 20 and a cancel
		// gives 21.
		service.onComplete(new BaiduOAuth.BaiduOAuthResponse("T1", "alice"));
		service.onException("denied");
		service.onCancel();
		assertEquals(Arrays.asList("user b1 T1 true 3", "error 20", "error 21"), results);
		assertEquals("alice", OGSdkUser.getInstance().getThirdUserName());
	}

	@Test
	public void baiduAsksForTheUserThenSendsTheToken() throws Exception {
		final ServerStandIn server = new ServerStandIn(0);
		server.users.put("T2", "bob");
		ServerConfig.userInfoUrl = server.url("/user");
		ServerConfig.tokenUrl = server.url("/token");
		// With fetchUserInfo set, the token goes first to the user address and then to the token
		// address. skipCheck leaves the check flag false, and the missing loginType gives 0.
		baiduLogin("{\"appId\":\"b2\",\"fetchUserInfo\":true,\"skipCheck\":true}")
				.onComplete(new BaiduOAuth.BaiduOAuthResponse("T2", "bob"));
		// The requests run off the main thread, so the test idles until both have arrived before
		// it stops the server.
		idleUntil(() -> server.requests.size() == 2);
		server.stop();
		assertEquals(Arrays.asList("/user access_token=T2", "/token token=T2"), server.requests);
		assertEquals(Arrays.asList("user b2 T2 false 0"), results);
	}

	@Test
	public void renrenLoginNeedsASession() {
		ThirdPartyBase renren = ThirdPartyFactory.getThirdInstance(activity, "RENREN");
		renren.init("{\"appId\":\"r1\",\"appKey\":\"k\",\"appSecret\":\"s\"}");
		renren.setLoginCenter(loginCenter);
		renren.addLoginView();
		Renren service = Renren.authorizing;
		// Without a session key the completion reports nothing at all; only the second completion,
		// with RS, gives a user, with login type 105.
		service.listener.onComplete(new Bundle());
		service.sessionKey = "RS";
		service.listener.onComplete(new Bundle());
		service.listener.onRenrenAuthError(new RenrenAuthError("denied"));
		service.listener.onCancelLogin();
		assertEquals(Arrays.asList("user r1 RS false 105", "error 20", "error 21"), results);
	}
}
