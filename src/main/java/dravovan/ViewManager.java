/*
 * Shows the pay chooser. setPayInfo builds the title from user, product and order, and showPayView
 * lists OGSdkThran.mTypeConfig's keys on the UI thread. A tap posts message 1003, with the chosen
 * key under "button", to the ChargeController's handler.
 */
package dravovan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Message;

import com.og.unite.main.OGSdkThran;

/**
 * The pay view: the pay info and the configured pay types to choose from.
 */
public class ViewManager {
	private static ViewManager instance;
	private final Activity activity;
	private String payInfo = "";

	/**
	 * Keeps the activity from the first getInstance; later calls get the same instance, whatever
	 * activity they pass.
	 */
	private ViewManager(Activity activity) {
		this.activity = activity;
	}

	public static ViewManager getInstance(Activity activity) {
		if (instance == null) {
			instance = new ViewManager(activity);
		}
		return instance;
	}

	public void setPayInfo(String username, String productId, String orderId) {
		payInfo = "用户：" + username + "  商品：" + productId + "  订单：" + orderId;
	}

	public void showPayView(int typeList) {
		// The keys are copied before posting, so a later map change can't shift which key a tap
		// reports; HashMap order is not fixed, and non-String keys would throw
		// ArrayStoreException.
		final String[] types = (String[]) OGSdkThran.mTypeConfig.keySet().toArray(new String[0]);
		activity.runOnUiThread(new Runnable() {
			public void run() {
				new AlertDialog.Builder(activity).setTitle(payInfo)
						.setItems(types, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								Message msg = ChargeController.getInstance(activity).handler.obtainMessage(1003);
								msg.getData().putString("button", types[which]);
								msg.sendToTarget();
							}
						}).show();
			}
		});
	}
}
