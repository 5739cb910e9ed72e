/*
 * Gives every third party no-op payment and login jobs, so a subclass overrides only those it
 * serves; the constructor keeps nothing from the activity.
 */
package com.og.third;

import android.app.Activity;

/**
 * A third party (payment or login) as the game sees it; each job does nothing until a subclass
 * overrides it.
 */
public abstract class ThirdAbstract {

	public ThirdAbstract(Activity activity) {
	}

	public void payWithStatement(String statement, String payTypeStr, String paycode, long coins,
			float cost, String accessToken, String digitalName) {
	}

	public void addLoginView(String appID, String apiKey, String secretKey) {
	}

	public void login(String appID, String apiKey, String secretKey, String account, String password) {
	}
}
