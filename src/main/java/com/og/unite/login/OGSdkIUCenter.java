/*
 * Login callback: onSuccess receives the shared OGSdkUser, and onError receives one of the codes
 * above.
 */
package com.og.unite.login;

import com.og.unite.data.OGSdkUser;

/**
 * The game's login callback. Error codes: 20 an error, 21 cancelled.
 */
public interface OGSdkIUCenter {
	void onError(int code);

	void onSuccess(OGSdkUser user);
}
