/*
 * Plain bean describing a pay type; setters store values as given, with no checks, the int fields
 * start at 0, and the String fields start null except extendData.
 */
package com.og.unite.shop.bean;

public class OGSDKPayType {
	private int sdkPackageId;
	private String sdkPackageKey;
	private String sdkPackageTitle;
	private String sdkPackageNote;
	private int sdkPackageIndex;
	private String sdkPackageImgUrl;
	/**
	 * Starts as an empty string rather than null, unlike the other String fields, so reading it
	 * before any set never gives null; setExtendData(null) can still store null.
	 */
	private String extendData = "";

	public int getSdkPackageId() { return sdkPackageId; }
	public void setSdkPackageId(int sdkPackageId) { this.sdkPackageId = sdkPackageId; }
	public String getSdkPackageKey() { return sdkPackageKey; }
	public void setSdkPackageKey(String sdkPackageKey) { this.sdkPackageKey = sdkPackageKey; }
	public String getSdkPackageTitle() { return sdkPackageTitle; }
	public void setSdkPackageTitle(String sdkPackageTitle) { this.sdkPackageTitle = sdkPackageTitle; }
	public String getSdkPackageNote() { return sdkPackageNote; }
	public void setSdkPackageNote(String sdkPackageNote) { this.sdkPackageNote = sdkPackageNote; }
	public int getSdkPackageIndex() { return sdkPackageIndex; }
	public void setSdkPackageIndex(int sdkPackageIndex) { this.sdkPackageIndex = sdkPackageIndex; }
	public String getSdkPackageImgUrl() { return sdkPackageImgUrl; }
	public void setSdkPackageImgUrl(String sdkPackageImgUrl) { this.sdkPackageImgUrl = sdkPackageImgUrl; }
	public String getExtendData() { return extendData; }
	public void setExtendData(String extendData) { this.extendData = extendData; }
}
