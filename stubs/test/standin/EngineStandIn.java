package standin;

import android.opengl.GLSurfaceView;

import com.og.common.OGMainActivity;
import com.og.third.AliPayThird;
import com.og.third.RenrenThird;
import com.og.third.SinaThird;
import com.og.third.Third360;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowGLSurfaceView;

/**
 * Stand-in for the game's native engine (not rebuilt): Robolectric shadows of the classes with
 * native methods record each call, as "name(arg, ...)", in one list; the GL view runs queued events
 * at once, standing in for the engine's GL thread.
 */
public class EngineStandIn {
	public static final List<String> calls = new ArrayList<String>();

	static void record(String name, Object... args) {
		String text = Arrays.toString(args);
		calls.add(name + "(" + text.substring(1, text.length() - 1) + ")");
	}

	@Implements(OGMainActivity.class)
	public static class Main extends ShadowActivity {
		@Implementation
		protected static void nativeSmsRechargeResult(String result, int type, int ret) {
			record("nativeSmsRechargeResult", result, type, ret);
		}
	}

	@Implements(AliPayThird.class)
	public static class AliPay {
		@Implementation
		protected static void onAliPaySucceeded(String outTradeNo) {
			record("onAliPaySucceeded", outTradeNo);
		}

		@Implementation
		protected static void onAlipayFailed(String outTradeNo) {
			record("onAlipayFailed", outTradeNo);
		}
	}

	@Implements(RenrenThird.class)
	public static class Renren {
		@Implementation
		protected static void onRenRenLogin(long uid, String sessionKey) {
			record("onRenRenLogin", uid, sessionKey);
		}

		@Implementation
		protected static void onRenRenLoginError() {
			record("onRenRenLoginError");
		}
	}

	@Implements(SinaThird.class)
	public static class Sina {
		@Implementation
		protected static void onSinaLogin(String userID, String sessionKey) {
			record("onSinaLogin", userID, sessionKey);
		}
	}

	@Implements(Third360.class)
	public static class Qihoo {
		@Implementation
		protected static void nativeLoginSuccess(String code) {
			record("nativeLoginSuccess", code);
		}

		@Implementation
		protected static void nativeLoginFaild() {
			record("nativeLoginFaild");
		}
	}

	@Implements(GLSurfaceView.class)
	public static class GLView extends ShadowGLSurfaceView {
		@Implementation
		protected void queueEvent(Runnable event) {
			// Android's GLSurfaceView posts queued events to its render thread; here the event
			// runs on the caller's thread before queueEvent returns, so its engine calls are
			// recorded without idling.
			event.run();
		}
	}
}
