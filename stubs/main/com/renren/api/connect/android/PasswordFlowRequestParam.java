/*
 * Carries the account and password that the password sign-in in the Renren stub checks.
 */
package com.renren.api.connect.android;

/** Stand-in for the Renren SDK's password-flow request. */
public class PasswordFlowRequestParam {
	final String account;
	final String password;
	String apiKey;
	String secretKey;

	public PasswordFlowRequestParam(String account, String password) {
		this.account = account;
		this.password = password;
	}

	public void setApiKey(String apiKey) { this.apiKey = apiKey; }
	public void setSecretKey(String secretKey) { this.secretKey = secretKey; }
}
