/*
 * Auth listener for OGSdkRenren. On completion it reads the session key from the renren instance
 * that OGSdkRenren holds. It finishes the login only when that key is longer than one character.
 * An auth error, a cancelled login or a cancelled authorization each report an error code to the
 * login callback.
 */
package dravovan;

import android.os.Bundle;

import com.og.unite.third.OGSdkRenren;
import com.renren.api.connect.android.exception.RenrenAuthError;
import com.renren.api.connect.android.view.RenrenAuthListener;

public class RenrenAuthAdapter implements RenrenAuthListener {

	final OGSdkRenren renren;
	
	public RenrenAuthAdapter(OGSdkRenren renren) {
		this.renren = renren;
	}
	
	@Override
	public void onComplete(Bundle values) {
		SdkUtil.logDebug("[OGSdkRenren].sdkAuthListener()[onComplete]...");
		SdkUtil.logDebug("[OGSdkRenren].sdkAuthListener()[onComplete]...mRenRen="+OGSdkRenren.getRenren(this.renren));
		SdkUtil.logDebug("[OGSdkRenren].sdkAuthListener()[onComplete]...sessionKey="+OGSdkRenren.getRenren(this.renren).getSessionKey());
		String session = OGSdkRenren.getRenren(this.renren).getSessionKey();
		// A null or one-character session key ends the callback without finishing the login and
		// without reporting any error.
		if (session != null && session.length() > 1) {
			OGSdkRenren.finishLogin(this.renren);
		}
	}

	@Override
	public void onRenrenAuthError(RenrenAuthError renrenError) {
		OGSdkRenren.getLoginCallback().onError(20);
	}

	@Override
	public void onCancelLogin() {
		OGSdkRenren.getLoginCallback().onError(21);
	}

	@Override
	public void onCancelAuth(Bundle values) {
		OGSdkRenren.getLoginCallback().onError(21);
	}

}
