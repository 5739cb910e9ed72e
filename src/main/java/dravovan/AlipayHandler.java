/*
 * Handles message code 2, which AlipayUpdateTask posts after its update check: it closes the
 * helper's progress display and asks the user to confirm installing, using the message's string
 * object as the path. All other codes are ignored.
 */
package dravovan;

import android.os.Handler;
import android.os.Message;

import com.ourgame.alipay.MobileSecurePayHelper;

public class AlipayHandler extends Handler {
	final MobileSecurePayHelper helper;
	
	public AlipayHandler(MobileSecurePayHelper helper) {
		this.helper = helper;
	}

	@Override
    public void handleMessage(Message msg) {
		try {
			switch (msg.what) {
			
			case 2:// 更新
				helper.closeProgress();
				String apkpath = (String) msg.obj;
				helper.showInstallConfirmDialog(helper.mContext, apkpath);
				break;
				
			default:
				break;
			}
			super.handleMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
}
