/*
 * Parses a server product-list JSON into two groupings. getDataProduct maps each product to the
 * pay types that sell it, and getDataPayType maps each pay type to the products it sells. Both
 * read the same fields from every ProductList entry and tag either the product or the pay type
 * with an extra value chosen by the second argument; that value is part of the grouping key. Null
 * or one-character input returns null. An empty array sets the shop center's force-refresh flag,
 * and a parse error stops the loop and returns what was grouped so far.
 */
package dravovan;

import com.og.unite.shop.OGSDKShopCenter;
import com.og.unite.shop.bean.OGSDKPayType;
import com.og.unite.shop.bean.OGSDKProduct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductParser {
	
	/**
	 * Returns a map from OGSDKProduct to an ArrayList of OGSDKPayType. Merging entries depends on
	 * findProduct's field comparison, not on map key lookup.
	 */
	public static Map getDataProduct(String responseBody, String chargePhoneCardorQuickPayorOthors) {
		Map mMap = new HashMap();
		
		// A body shorter than two characters cannot hold a JSON object, so it returns null before
		// any parsing.
		if (responseBody == null || responseBody.length() < 2) {
			return null;
		}
		try {
			JSONObject jsObject = new JSONObject(responseBody);
			// getJSONArray throws when ProductList is missing; the catch below then returns the
			// empty map.
			JSONArray jsArray = jsObject.getJSONArray("ProductList");
			SdkUtil.logInfo("[getDataProduct]jsArray = " + jsArray.length() + "//str == " + chargePhoneCardorQuickPayorOthors);
			if (jsArray.length() > 0) {
				for (int i = 0; i < jsArray.length(); i++) {
					OGSDKProduct mTempProduct = new OGSDKProduct();
					OGSDKPayType mTempPayType = new OGSDKPayType();
					
					// Every key read here must be present with a matching type. A missing or
					// mistyped field throws and ends the whole loop, so later entries are dropped
					// and earlier ones stay in the map.
					String productId = jsArray.getJSONObject(i).getString("ProductId");
					String productName = jsArray.getJSONObject(i).getString("ProductName");
					String productDesc = jsArray.getJSONObject(i).getString("ProductDesc");
					String productDetails = jsArray.getJSONObject(i).getString("ProductDetails");
					String productQuick = jsArray.getJSONObject(i).getString("ProductQuick");
					int productIndex = jsArray.getJSONObject(i).getInt("ProductIndex");
					String productCustom = jsArray.getJSONObject(i).getString("ProductCustom");
					float price = jsArray.getJSONObject(i).getLong("Price");
					long chargeNum = jsArray.getJSONObject(i).getLong("ChargeNum");
					int chargeType = jsArray.getJSONObject(i).getInt("ChargeType");
					int isQuickPay = jsArray.getJSONObject(i).getInt("IsQuickPay");
					String imgUrl = jsArray.getJSONObject(i).getString("ImgUrl");
					
					int SdkPackageId = jsArray.getJSONObject(i).getInt("SdkPackageId");
					String SdkPackageKey = jsArray.getJSONObject(i).getString("SdkPackageKey");
					String SdkPackageTitle = jsArray.getJSONObject(i).getString("SdkPackageTitle");
					String SdkPackageNote = jsArray.getJSONObject(i).getString("SdkPackageNote");
					int SdkPackageIndex = jsArray.getJSONObject(i).getInt("SdkPackageIndex");
					String SdkPackageImgUrl = jsArray.getJSONObject(i).getString("ProductId");
					
					mTempProduct.setProductId(productId);
					mTempProduct.setProductName(productName);
					mTempProduct.setProductDesc(productDesc);
					mTempProduct.setProductDetails(productDetails);
					mTempProduct.setProductQuick(productQuick);
					mTempProduct.setProductIndex(productIndex);
					mTempProduct.setProductCustom(productCustom);
					mTempProduct.setPrice(price);
					mTempProduct.setChargeNum(chargeNum);
					mTempProduct.setChargeType(chargeType);
					mTempProduct.setIsQuickPay(isQuickPay);
					mTempProduct.setImgUrl(imgUrl);
					
					mTempPayType.setSdkPackageId(SdkPackageId);
					mTempPayType.setSdkPackageKey(SdkPackageKey);
					mTempPayType.setSdkPackageTitle(SdkPackageTitle);
					mTempPayType.setSdkPackageNote(SdkPackageNote);
					mTempPayType.setSdkPackageIndex(SdkPackageIndex);
					mTempPayType.setSdkPackageImgUrl(SdkPackageImgUrl);
					
					// The selector picks the extend data: "ChargeType" uses the charge type,
					// "IsQuickPay" the quick-pay flag, and "Price" the float price as text, such
					// as "6.0". Any other selector leaves the product's default. A null selector
					// throws here, and the catch returns the map as built so far.
					if (chargePhoneCardorQuickPayorOthors.equals("ChargeType")) {
						mTempProduct.setExtendData(chargeType + "");
					} else if (chargePhoneCardorQuickPayorOthors.equals("IsQuickPay")) {
						mTempProduct.setExtendData(isQuickPay + "");
					} else if (chargePhoneCardorQuickPayorOthors.equals("Price")) {
						mTempProduct.setExtendData(price + "");
					}
					
					// Entries count as the same product only when both product id and extend data
					// match. Example with selector "ChargeType": two "p1" entries with charge
					// types 1 and 2 give two keys, while two with charge type 1 give one key
					// listing both pay types.
					OGSDKProduct p = findProduct(mMap, mTempProduct);	
					
					// The first occurrence creates the key with a one-element list. A later match
					// appends its pay type to the existing key's list and discards its own product
					// object.
					if (p == null) {
						ArrayList mlist = new ArrayList();
						mlist.add(mTempPayType);
						mMap.put(mTempProduct, mlist);
					} else if (mMap.get(p) != null) {
						((ArrayList) mMap.get(p)).add(mTempPayType);
					}
					
					SdkUtil.logInfo("[getDataProduct]for mMap= " + mMap.size() + "[i]" + i 
							+ "///mTempProduct == " + mTempProduct.toString() 
							+ "//mTempPayType == " + mTempPayType.toString());
				}
			} else {
				// An empty list marks the shop center for a forced refresh and still returns an
				// empty, non-null map.
				OGSDKShopCenter.getInstance().isForceRefresh = true;
			}
			SdkUtil.logInfo("[getDataProduct]end mMap= " + mMap.size());
		} catch (Exception err) {
			err.printStackTrace();
		}
		
		return mMap;
	}
	
	/**
	 * Linear scan over every key, so grouping costs one pass per parsed entry. equals is called on
	 * the stored key's id and extend data, so those must be non-null. The first matching key is
	 * returned.
	 */
	private static OGSDKProduct findProduct(Map map, OGSDKProduct product) {
		if ((map == null) || (map.size() < 1) ) {
			return null;
		}
		Iterator it = map.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry entry = (Map.Entry) it.next();
			if ((((OGSDKProduct)entry.getKey()).getProductId().equals(product.getProductId())) 
					&& (((OGSDKProduct)entry.getKey()).getExtendData().equals(product.getExtendData()))) {
				return (OGSDKProduct) entry.getKey();
			}
		}
		return null;
	}

	/**
	 * Same parse as getDataProduct with the roles swapped: keys are OGSDKPayType, values are
	 * ArrayLists of OGSDKProduct, and the selector value goes into the pay type's extend data.
	 */
	public static Map getDataPayType(String responseBody, String chargePhoneCardorQuickPayorOthors) {
		if (responseBody == null || responseBody.length() < 2) {
			return null;
		}
		Map mMap = new HashMap();
		try {
			JSONObject jsObject = new JSONObject(responseBody);
			JSONArray jsArray = jsObject.getJSONArray("ProductList");
			SdkUtil.logInfo("[getDataPayType]jsArray = " + jsArray.length() + "//str == " + chargePhoneCardorQuickPayorOthors);
			if (jsArray.length() > 0) {
				for (int i = 0; i < jsArray.length(); i++) {
					OGSDKProduct mTempProduct = new OGSDKProduct();
					OGSDKPayType mTempPayType = new OGSDKPayType();
					
					String productId = jsArray.getJSONObject(i).getString("ProductId");
					String productName = jsArray.getJSONObject(i).getString("ProductName");
					String productDesc = jsArray.getJSONObject(i).getString("ProductDesc");
					String productDetails = jsArray.getJSONObject(i).getString("ProductDetails");
					String productQuick = jsArray.getJSONObject(i).getString("ProductQuick");
					int productIndex = jsArray.getJSONObject(i).getInt("ProductIndex");
					String productCustom = jsArray.getJSONObject(i).getString("ProductCustom");
					float price = jsArray.getJSONObject(i).getLong("Price");
					long chargeNum = jsArray.getJSONObject(i).getLong("ChargeNum");
					int chargeType = jsArray.getJSONObject(i).getInt("ChargeType");
					int isQuickPay = jsArray.getJSONObject(i).getInt("IsQuickPay");
					String imgUrl = jsArray.getJSONObject(i).getString("ImgUrl");
					
					int SdkPackageId = jsArray.getJSONObject(i).getInt("SdkPackageId");
					String SdkPackageKey = jsArray.getJSONObject(i).getString("SdkPackageKey");
					String SdkPackageTitle = jsArray.getJSONObject(i).getString("SdkPackageTitle");
					String SdkPackageNote = jsArray.getJSONObject(i).getString("SdkPackageNote");
					int SdkPackageIndex = jsArray.getJSONObject(i).getInt("SdkPackageIndex");
					String SdkPackageImgUrl = jsArray.getJSONObject(i).getString("ProductId");
					
					mTempProduct.setProductId(productId);
					mTempProduct.setProductName(productName);
					mTempProduct.setProductDesc(productDesc);
					mTempProduct.setProductDetails(productDetails);
					mTempProduct.setProductQuick(productQuick);
					mTempProduct.setProductIndex(productIndex);
					mTempProduct.setProductCustom(productCustom);
					mTempProduct.setPrice(price);
					mTempProduct.setChargeNum(chargeNum);
					mTempProduct.setChargeType(chargeType);
					mTempProduct.setIsQuickPay(isQuickPay);
					mTempProduct.setImgUrl(imgUrl);
					
					mTempPayType.setSdkPackageId(SdkPackageId);
					mTempPayType.setSdkPackageKey(SdkPackageKey);
					mTempPayType.setSdkPackageTitle(SdkPackageTitle);
					mTempPayType.setSdkPackageNote(SdkPackageNote);
					mTempPayType.setSdkPackageIndex(SdkPackageIndex);
					mTempPayType.setSdkPackageImgUrl(SdkPackageImgUrl);
					
					if (chargePhoneCardorQuickPayorOthors.equals("ChargeType")) {
						mTempPayType.setExtendData(chargeType + "");
					} else if (chargePhoneCardorQuickPayorOthors.equals("IsQuickPay")) {
						mTempPayType.setExtendData(isQuickPay + "");
					} else if (chargePhoneCardorQuickPayorOthors.equals("Price")) {
						mTempPayType.setExtendData(price + "");
					}

					// Pay types match on SdkPackageId and extend data. With selector "Price",
					// entries for package id 3 at prices 6 and 12 give two pay-type keys, each
					// listing its own products.
					OGSDKPayType t = findPayType(mMap, mTempPayType);
					if (t == null) {
						ArrayList mlist = new ArrayList();
						mlist.add(mTempProduct);
						mMap.put(mTempPayType, mlist);
					} else {
						((ArrayList) mMap.get(t)).add(mTempProduct);	
					}
					SdkUtil.logInfo("[getDataPayType]for mMap= " + mMap.size() + "[i]" + i 
							+ "///mTempProduct == " + mTempProduct.toString() 
							+ "//mTempPayType == " + mTempPayType.toString());
				}
			} else {
				OGSDKShopCenter.getInstance().isForceRefresh = true;
			}
			SdkUtil.logInfo("[getDataPayType]end mMap= " + mMap.size());
		} catch (Exception err) {
			err.printStackTrace();
		}
		return mMap;
	}
	
	/**
	 * Compares package ids with == and extend data with equals, returning the first matching key.
	 * A null or empty map yields null, so the caller creates a new entry.
	 */
	private static OGSDKPayType findPayType(Map map, OGSDKPayType payType) {
		if ((map == null) || (map.size() < 1)) {
			return null;
		}
		Iterator it = map.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry entry = (Map.Entry) it.next();
			if ((((OGSDKPayType) entry.getKey()).getSdkPackageId() == payType.getSdkPackageId()) 
					&& (((OGSDKPayType) entry.getKey()).getExtendData().equals(payType.getExtendData()))) {
				return (OGSDKPayType) entry.getKey();
			}
		}
		return null;
	}

}
