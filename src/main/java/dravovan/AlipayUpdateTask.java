/*
 * Runs off the UI thread to check for a newer package version. It reads the installed package's
 * info and asks the helper for a download URL, fetching the package only when a URL comes back. It
 * then always posts code 2 with the package name to the helper's handler, where AlipayHandler
 * shows the install prompt.
 */
package dravovan;

import android.content.pm.PackageInfo;
import android.os.Message;

import com.ourgame.alipay.MobileSecurePayHelper;

public class AlipayUpdateTask implements Runnable {

	final MobileSecurePayHelper helper;
	private final String packageName;
	public AlipayUpdateTask(MobileSecurePayHelper helper, String packageName) {
		this.helper = helper;
		this.packageName = packageName;
	}
	
	public void run() {
		PackageInfo pi = MobileSecurePayHelper.getApkInfo(this.helper.mContext, this.packageName);
		String url = this.helper.checkNewUpdate(pi);
		
		if (url != null) {
			this.helper.retrieveApkFromNet(this.helper.mContext, url, this.packageName);
		}

		Message msg = new Message();
		msg.what = 2;
		msg.obj = this.packageName;
		this.helper.mHandler.sendMessage(msg);
	}

}
