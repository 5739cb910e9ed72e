/*
 * Static helpers shared by the SDK: logging under one tag, device and package facts that turn
 * failures into empty strings, an MD5 signature, a form POST that returns the answer or null, and
 * a stream copy. post and copy do blocking I/O, so callers run them off the main thread, as
 * HttpRequest does.
 */
package dravovan;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.NetworkInterface;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class SdkUtil {
	private static final String TAG = "OGSdk";

	public static void logInfo(String msg) {
		Log.i(TAG, msg);
	}

	public static void logDebug(String msg) {
		Log.d(TAG, msg);
	}

	public static String getImei(Context context) { return phoneInfo(context, 0); }
	public static String getImsi(Context context) { return phoneInfo(context, 1); }
	public static String getPhoneNumber(Context context) { return phoneInfo(context, 2); }
	public static String getIccid(Context context) { return phoneInfo(context, 3); }

	// 0 IMEI, 1 IMSI, 2 phone number, 3 SIM serial; "" when absent or refused.
	private static String phoneInfo(Context context, int which) {
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			// Any which other than 0, 1 or 2 reads the SIM serial; missing permissions or services
			// land in the catch and give "".
			String value = (which == 0) ? tm.getDeviceId() : (which == 1) ? tm.getSubscriberId()
					: (which == 2) ? tm.getLine1Number() : tm.getSimSerialNumber();
			return (value == null) ? "" : value;
		} catch (Exception e) {
			return "";
		}
	}

	public static String getPackageId(Context context) {
		return context.getPackageName();
	}

	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (Exception e) {
			return "";
		}
	}

	public static String getMacAddress() {
		try {
			// Takes the first interface, in enumeration order, that has a non-empty hardware
			// address; e.g. bytes 0x0A and 0xFF give "0a:ff", and no such interface gives "".
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				byte[] mac = ni.getHardwareAddress();
				if (mac != null && mac.length > 0) {
					StringBuilder sb = new StringBuilder();
					for (byte b : mac) {
						sb.append(sb.length() > 0 ? ":" : "").append(String.format("%02x", b & 0xff));
					}
					return sb.toString();
				}
			}
		} catch (Exception e) {
			logInfo("[getMacAddress]" + e);
		}
		return "";
	}

	/** Lower-case hex MD5 of the data. */
	public static String sign(byte[] data) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
				// b & 0xff stops sign extension, so byte 0xAB prints as "ab", not "ffffffab"; the
				// 16-byte digest becomes 32 hex characters.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * Posts names[i]=URL-encoded values[i] to url; gives the answer, or null when none came.
	 */
	public static String post(String url, Map headers, List names, List values, int connectTimeout, int readTimeout) {
		try {
			StringBuilder body = new StringBuilder();
			// names drives the loop, so values needs at least as many entries; e.g. names [a, b]
			// and values [1, "x y"] give a=1&b=x+y. Names are sent unencoded, and a null value is
			// sent as "null".
			for (int i = 0; i < names.size(); i++) {
				body.append(i == 0 ? "" : "&").append(names.get(i)).append('=')
						.append(URLEncoder.encode(String.valueOf(values.get(i)), "UTF-8"));
			}
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(connectTimeout);
			conn.setReadTimeout(readTimeout);
			conn.setDoOutput(true);
			if (headers != null) {
				// Keys and values are cast to String, so other types throw and the post returns
				// null.
				for (Object key : headers.keySet()) {
					conn.setRequestProperty((String) key, (String) headers.get(key));
				}
			}
			conn.getOutputStream().write(body.toString().getBytes("UTF-8"));
			// Any status but 200 gives null, the same as a network failure, so callers cannot tell
			// them apart.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				logInfo("[post]" + url + " answered " + conn.getResponseCode());
				return null;
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			try (InputStream in = conn.getInputStream()) {
				copy(in, out);
			}
			return out.toString("UTF-8");
		} catch (Exception e) {
			logInfo("[post]" + url + ": " + e);
			return null;
		}
	}

	public static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[4096];
		// Stops when read returns 0 or -1 and closes neither stream; callers close them.
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
	}
}
