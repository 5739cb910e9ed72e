/*
 * Forwards each message this Handler receives to the shop center given at construction.
 */
package dravovan;

import android.os.Handler;
import android.os.Message;

import com.og.unite.shop.OGSDKShopCenter;

public class ShopHandler extends Handler {
	final OGSDKShopCenter shopCenter;
	
	public ShopHandler(OGSDKShopCenter shopCenter) {
		this.shopCenter = shopCenter;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// Logging runs before delegation, so each dispatched what code is recorded.
		SdkUtil.logInfo("OGSDKShopCenter[mHandler]msg = " + msg.what);
		
		shopCenter.handleMessage(msg);
    }
}
