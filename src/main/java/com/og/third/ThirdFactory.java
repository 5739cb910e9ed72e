/*
 * Maps an integer provider code to that provider's singleton adapter, created on first request
 * with the given activity. Alipay, Baidu, Renren and Sina each have a case. Any other code,
 * including the GFAN and ND91 constants, returns null, so callers must check the result.
 */
package com.og.third;

import android.app.Activity;

public class ThirdFactory {
	public static final int THIRD_TYPE_RENREN = 105;
	public static final int THIRD_TYPE_SINA = 104;
	public static final int THIRD_TYPE_BAIDU = 200;
	public static final int THIRD_TYPE_GFAN = 256;
	public static final int THIRD_TYPE_ALIPAY = 10001;
	public static final int THIRD_TYPE_ND91 = 260;
	public static ThirdAbstract getThirdInstance(Activity activity, int type){
		ThirdAbstract third;
		switch(type){
		case THIRD_TYPE_ALIPAY:
			third = AliPayThird.getInstance(activity);
			break;
		case THIRD_TYPE_BAIDU:
			third = BaiduThird.getInstance(activity);
			break;
		case THIRD_TYPE_RENREN:
			third = RenrenThird.getInstance(activity);
			break;
		case THIRD_TYPE_SINA:
			third = SinaThird.getInstance(activity);
			break;
		default:third = null;
		}
		return third;
	}
}
