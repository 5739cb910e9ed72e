/*
 * Runs Alipay payments and reports the result to native code. payWithStatement reshapes a signed
 * order statement and hands it to MobileSecurePayer together with mHandler and request code 1. The
 * payment result returns as a message on that handler, and handleMessage verifies the signature.
 * It then shows a dialog and calls onAliPaySucceeded with the merchant order number, or
 * onAlipayFailed. The system progress dialog is hidden when the result arrives, or immediately
 * when payment cannot start.
 */
package com.og.third;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;

import com.alipay.android.BaseHelper;
import com.alipay.android.MobileSecurePayer;
import com.alipay.android.ResultChecker;
import com.og.baohuang.ydmmR.R;
import com.og.common.OGMainActivity;
import com.ourgame.alipay.MobileSecurePayHelper;

import java.net.URLEncoder;
import java.util.List;

public class AliPayThird extends ThirdAbstract{
	private static final String TAG = "AliPayThird";

	private Activity mActivity;
	private static AliPayThird mAliPay = null;

	/**
	 * The activity argument matters only on the first call. Later calls return the instance bound
	 * to that first activity.
	 */
	public static AliPayThird getInstance(Activity activity){
		if(mAliPay == null){
			mAliPay= new AliPayThird(activity);
		}
		return mAliPay;
	}
	
	private Handler mHandler;
	
	public AliPayThird(Activity activity){
		super(activity);
		mActivity = activity;
		
		// A no-argument Handler binds to the looper of the constructing thread, so the constructor
		// must run on a thread that has one.
		mHandler = new Handler() {
			public void handleMessage(Message msg) {
				AliPayThird.this.handleMessage(msg);
			}
		};
	}
	
	protected void handleMessage(Message msg){
		switch (msg.what) {
		case 1:
			String strRet = (String) msg.obj;
			OGMainActivity.hideSystemProgressDialog();
			try {
				// 处理交易结果
				ResultChecker resultChecker = new ResultChecker(strRet);
				// 返回验签结果
				int retVal = resultChecker.checkSign();
				// A return of 2 means the signature was verified. A return of 3 reports failure
				// without a dialog, and any other value shows the pay_failed dialog before
				// reporting failure.
				if(retVal == 2){ 	
					// 验签成功
					String successStr = "支付宝付款成功";
					if(strRet != null){
						// The first currency word found in the result decides the suffix. If none
						// matches, the plain success text is shown.
						if(strRet.contains("金币")){
							successStr += "，金币稍后到账。";
						}else if(strRet.contains("银币")){
							successStr += "，银币稍后到账。";
						}else if(strRet.contains("钻石")){
							successStr += "，钻石稍后到账。";
						}
					}
					 
					BaseHelper.showDialog(mActivity, "提示", successStr,
							R.drawable.info);
					onAliPaySucceeded(getOutTradeNo(strRet));
				}else if(retVal == 3){
					onAlipayFailed("ssss");
				}
				else{
					BaseHelper.showDialog(mActivity, "提示", mActivity.getResources()
							.getString(R.string.pay_failed), android.R.drawable.ic_dialog_alert);
					onAlipayFailed("ssss");
				}
			} catch (Exception e) {
				e.printStackTrace();
				BaseHelper.showDialog(mActivity, "提示", strRet,
						R.drawable.info);
			}
		    break;
		default:
			break;
		}
	}
	/**
	 * 从回调数据中获取商户订单号
	 */
	public static String getOutTradeNo(String str) {
		// Takes the text between the opening quote after out_trade_no= and the quote before
		// &subject=. For example, out_trade_no="123"&subject="x" yields 123. If either marker is
		// absent, indexOf returns -1 and substring throws.
		int start = str.indexOf("out_trade_no=\"");
		int end = str.indexOf("\"&subject=\"");
		return str.substring("out_trade_no=\"".length()+start, end);
	}
	
	@Override
	public void payWithStatement(String statement, String payTypeStr, String paycode, long coins,
			float cost, String accessToken, String digitalName){
		super.payWithStatement(statement, payTypeStr, paycode, coins, cost,
				accessToken, digitalName);
		if((statement != null) && (!statement.equals(""))){
			// For a statement A&sign_type=T&sign=S, orderInfo becomes A and sign becomes S. The
			// result is rebuilt as A&sign="<encoded S>"&sign_type="RSA".
			int orderend = statement.indexOf("&sign_type");
			String orderInfo = statement.substring(0, orderend);

			int signstart = statement.indexOf("&sign=") + "&sign=".length();
			String sign = statement.substring(signstart);  
			//签名进行URL编码
			sign = URLEncoder.encode(sign);
			
			String info = orderInfo+"&sign="+"\""+sign+"\"&sign_type=\"RSA\"";
			MobileSecurePayHelper mspHelper = new MobileSecurePayHelper(mActivity);
			// If detectMobile_sp returns false, the progress dialog is hidden and neither native
			// callback fires.
			if (mspHelper.detectMobile_sp()) {
				MobileSecurePayer msp = new MobileSecurePayer();
				// Request code 1 matches the only case handled in handleMessage.
				msp.pay(info, mHandler, 1, mActivity);
			}else{
				OGMainActivity.hideSystemProgressDialog();
			}
		}else{
			OGMainActivity.hideSystemProgressDialog();
		}
	}
	
	/**
	 * Does a linear, case-insensitive scan of every installed package name for the Alipay package.
	 */
	public static boolean hasInstallPayPlug(){
		boolean result = false;
		PackageManager m = OGMainActivity.getInstance().getPackageManager();
		//遍历所有安装的包名
		List<PackageInfo> pkgList = m.getInstalledPackages(0);
		PackageInfo pI;
		for(int i = 0;i<pkgList.size();i++){
			pI = pkgList.get(i);
			if(pI.packageName.equalsIgnoreCase("com.alipay.android.app")){
				result = true;
				break;
			}
		}
		return result;
	}
	
	public static native void onAliPaySucceeded(String OutTradeNo);

	public static native void onAlipayFailed(String OutTradeNo);

}
