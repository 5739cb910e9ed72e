/*
 * Each send starts a new thread, so onHttpResult runs on that worker thread, not the main one, and
 * concurrent sends may finish in any order.
 */
package dravovan;

import android.app.Activity;

import com.og.unite.charge.OGSdkPayCenter;

import java.util.List;
import java.util.Map;

/**
 * Posts a form on a worker thread and hands the answer (or null) to the pay center.
 */
public class HttpRequest {
	private final OGSdkPayCenter payCenter;
	private final int type;

	public HttpRequest(OGSdkPayCenter payCenter, int type) {
		this.payCenter = payCenter;
		this.type = type;
	}

	public void send(Activity activity, final String url, final Map headers, final List names,
			final List values, final int connectTimeout, final int readTimeout) {
		new Thread(new Runnable() {
			public void run() {
				// The post's own timeouts bound how long the thread lives.
				payCenter.onHttpResult(type, SdkUtil.post(url, headers, names, values, connectTimeout, readTimeout));
			}
		}).start();
	}
}
