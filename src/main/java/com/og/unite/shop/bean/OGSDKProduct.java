/*
 * Plain bean describing a product; setters store values as given, without checks, and every field
 * but extendData starts at null, 0 or 0.0.
 */
package com.og.unite.shop.bean;

public class OGSDKProduct {
	private String productId;
	private String productName;
	private String productDesc;
	private String productDetails;
	private String productQuick;
	private int productIndex;
	private String productCustom;
	/**
	 * A float, so most decimal prices are stored only approximately; e.g. 0.1f is not exactly 0.1,
	 * so round when showing or comparing.
	 */
	private float price;
	/**
	 * A long, so charge counts beyond the int range still fit.
	 */
	private long chargeNum;
	private int chargeType;
	/**
	 * An int, not a boolean, so any value may be stored; nothing here limits it to 0 or 1.
	 */
	private int isQuickPay;
	private String imgUrl;
	/**
	 * Empty string by default, so getExtendData returns "" rather than null until a setter
	 * replaces it.
	 */
	private String extendData = "";

	public String getProductId() { return productId; }
	public void setProductId(String productId) { this.productId = productId; }
	public String getProductName() { return productName; }
	public void setProductName(String productName) { this.productName = productName; }
	public String getProductDesc() { return productDesc; }
	public void setProductDesc(String productDesc) { this.productDesc = productDesc; }
	public String getProductDetails() { return productDetails; }
	public void setProductDetails(String productDetails) { this.productDetails = productDetails; }
	public String getProductQuick() { return productQuick; }
	public void setProductQuick(String productQuick) { this.productQuick = productQuick; }
	public int getProductIndex() { return productIndex; }
	public void setProductIndex(int productIndex) { this.productIndex = productIndex; }
	public String getProductCustom() { return productCustom; }
	public void setProductCustom(String productCustom) { this.productCustom = productCustom; }
	public float getPrice() { return price; }
	public void setPrice(float price) { this.price = price; }
	public long getChargeNum() { return chargeNum; }
	public void setChargeNum(long chargeNum) { this.chargeNum = chargeNum; }
	public int getChargeType() { return chargeType; }
	public void setChargeType(int chargeType) { this.chargeType = chargeType; }
	public int getIsQuickPay() { return isQuickPay; }
	public void setIsQuickPay(int isQuickPay) { this.isQuickPay = isQuickPay; }
	public String getImgUrl() { return imgUrl; }
	public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
	public String getExtendData() { return extendData; }
	public void setExtendData(String extendData) { this.extendData = extendData; }
}
