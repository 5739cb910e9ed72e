/*
 * Keeps one BaiduThird, built from the first activity passed in; later activities are ignored, and
 * every job keeps ThirdAbstract's empty default.
 */
package com.og.third;

import android.app.Activity;

public class BaiduThird extends ThirdAbstract {
	private static BaiduThird mInstance = null;

	public static BaiduThird getInstance(Activity activity) {
		if (mInstance == null) {
			mInstance = new BaiduThird(activity);
		}
		return mInstance;
	}

	public BaiduThird(Activity activity) {
		super(activity);
	}
}
