/*
 * Checks how ProductParser turns a ProductList JSON body into maps. getDataProduct keys the map by
 * product, with its pay types as values, and getDataPayType keys it by pay type, with its products
 * as values. row() builds one row per product and pay package, so tests vary only ProductId,
 * ChargeType and SdkPackageId. The last test checks that each center's mHandler delivers to that
 * center's handleMessage on the main looper.
 */
package dravovan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static testing.Looping.idle;

import android.os.Message;

import com.og.unite.order.OGSdkOrderCenter;
import com.og.unite.password.OGSDKChangePasswordCenter;
import com.og.unite.shop.OGSDKShopCenter;
import com.og.unite.shop.bean.OGSDKPayType;
import com.og.unite.shop.bean.OGSDKProduct;
import com.og.unite.sms.OGSdkSmsCenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProductParserTest {
	private static String row(String productId, int chargeType, int sdkPackageId) {
		return "{\"ProductId\":\"" + productId + "\",\"ProductName\":\"n\",\"ProductDesc\":\"d\",\"ProductDetails\":\"\","
				+ "\"ProductQuick\":\"\",\"ProductIndex\":1,\"ProductCustom\":\"\",\"Price\":2,\"ChargeNum\":100,"
				+ "\"ChargeType\":" + chargeType + ",\"IsQuickPay\":0,\"ImgUrl\":\"\",\"SdkPackageId\":" + sdkPackageId
				+ ",\"SdkPackageKey\":\"k\",\"SdkPackageTitle\":\"t\",\"SdkPackageNote\":\"\",\"SdkPackageIndex\":1}";
	}

	private static String list(String... rows) {
		return "{\"ProductList\":[" + String.join(",", rows) + "]}";
	}

	@Test
	public void productsGroupTheirPayTypes() {
		// Two rows of p1, with packages 10 and 11, merge into one entry whose pay types keep row
		// order, so index 1 is package 11.
		Map map = ProductParser.getDataProduct(list(row("p1", 1, 10), row("p1", 1, 11)), "");
		assertEquals(1, map.size());
		List payTypes = (List) map.values().iterator().next();
		assertEquals(11, ((OGSDKPayType) payTypes.get(1)).getSdkPackageId());
		// Given "ChargeType", rows of p1 that differ only in charge type become two entries.
		assertEquals(2, ProductParser.getDataProduct(list(row("p1", 1, 10), row("p1", 2, 10)), "ChargeType").size());
	}

	@Test
	public void payTypesGroupTheirProducts() {
		// Packages 10 and 11 give two keys, and products join their key in row order, so p3 ends
		// package 10's list.
		Map map = ProductParser.getDataPayType(list(row("p1", 1, 10), row("p2", 1, 11), row("p3", 1, 10)), "");
		assertEquals(2, map.size());
		for (Object entry : map.entrySet()) {
			Map.Entry e = (Map.Entry) entry;
			List products = (List) e.getValue();
			String last = ((OGSDKProduct) products.get(products.size() - 1)).getProductId();
			assertEquals(((OGSDKPayType) e.getKey()).getSdkPackageId() == 10 ? "p3" : "p2", last);
		}
	}

	@Test
	public void emptyShortAndBrokenBodies() {
		// The flag is cleared first so that the assertion after it shows it was the empty list
		// that set it.
		OGSDKShopCenter.getInstance().isForceRefresh = false;
		assertTrue(ProductParser.getDataProduct("{\"ProductList\":[]}", "").isEmpty());
		assertTrue(OGSDKShopCenter.getInstance().isForceRefresh);
		// A null body or the one-character "x" gives null, while a longer unparseable body gives
		// an empty map.
		assertNull(ProductParser.getDataProduct(null, ""));
		assertNull(ProductParser.getDataPayType("x", ""));
		assertTrue(ProductParser.getDataPayType("not json", "").isEmpty());
	}

	@Test
	public void centersReceiveTheirHandlersMessages() {
		final List<String> received = new ArrayList<String>();
		new OGSDKShopCenter() {
			public void handleMessage(Message msg) { received.add("shop " + msg.what); }
		}.mHandler.sendEmptyMessage(1);
		new OGSDKChangePasswordCenter() {
			public void handleMessage(Message msg) { received.add("password " + msg.what); }
		}.mHandler.sendEmptyMessage(2);
		new OGSdkSmsCenter() {
			public void handleMessage(Message msg) { received.add("sms " + msg.what); }
		}.mHandler.sendEmptyMessage(3);
		new OGSdkOrderCenter() {
			public void handleMessage(Message msg) { received.add("order " + msg.what); }
		}.mHandler.sendEmptyMessage(4);
		// The messages wait on the main looper until this point, then arrive in the order they
		// were sent.
		idle();
		assertEquals("[shop 1, password 2, sms 3, order 4]", received.toString());
	}
}
