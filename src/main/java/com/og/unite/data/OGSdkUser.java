/*
 * Holds one shared user record that logins fill and hand to the game's OGSdkIUCenter; its fields
 * are plain get and set, with no checks.
 */
package com.og.unite.data;

/**
 * The signed-in user, as the last finished login left it.
 */
public class OGSdkUser {
	private static OGSdkUser instance;
	private String thirdAppId;
	private String thirdUserName;
	private String thirdDigitalName;
	private boolean check;
	private int loginType;

	public static OGSdkUser getInstance() {
		if (instance == null) {
			instance = new OGSdkUser();
		}
		return instance;
	}

	/**
	 * Clears every field to null, false or 0, so a login that calls it first keeps nothing from an
	 * earlier login; OGSdkRenren does this before filling in its own values.
	 */
	public void init() {
		thirdAppId = null;
		thirdUserName = null;
		thirdDigitalName = null;
		check = false;
		loginType = 0;
	}

	public String getThirdAppId() { return thirdAppId; }
	public void setThirdAppId(String thirdAppId) { this.thirdAppId = thirdAppId; }
	public String getThirdUserName() { return thirdUserName; }
	public void setThirdUserName(String thirdUserName) { this.thirdUserName = thirdUserName; }
	public String getThirdDigitalName() { return thirdDigitalName; }
	public void setThirdDigitalName(String thirdDigitalName) { this.thirdDigitalName = thirdDigitalName; }
	public boolean isCheck() { return check; }
	public void setCheck(boolean check) { this.check = check; }
	public int getLoginType() { return loginType; }
	public void setLoginType(int loginType) { this.loginType = loginType; }
}
