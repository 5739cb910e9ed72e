/*
 * Drives one payment flow through message codes on its own handler. Code 1001 shows the pay view,
 * 1003 maps a button to a pay type, 1002 builds, signs and sends the order request, and 1004
 * records a successful order and reports the result to the pay callback. setParameter must run
 * before any of these, because they read the stored user, product, order, payCenter and callback
 * fields. One instance is shared per process.
 */
package dravovan;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.og.unite.charge.OGSdkIPayCenter;
import com.og.unite.charge.OGSdkPayCenter;
import com.og.unite.main.OGSdkThran;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ChargeController {

	/**
	 * Upper-cased pay type last accepted by messageControl; insertStatement stores it with the
	 * order.
	 */
	private String payType = "";
	private OGSdkPayCenter payCenter;
	private Activity activity;
	private String username;//渠道用户名称
	private String orderId;//渠道订单号
	private OGSdkIPayCenter payCenterCallback;//支付回调接口
	private String productId;//产品id
	private String extendData;//扩展参数
	/**
	 * Form field names for the request, built once on first use; they pair by position with the
	 * values in messageControl's list.
	 */
	private List signFields;//请求参数的字段名列表
	private static ChargeController instance;
	
	public ChargeController(Activity activity) {
		this.activity = activity;
	}
	
	/**
	 * Only the first call's activity is kept; later calls return the existing instance and ignore
	 * their argument.
	 */
	public static ChargeController getInstance(Activity activity) {
		if (instance == null) {
			instance = new ChargeController(activity);
		}
		
		return instance;
	}
	
	//组装返回数据给开发者调用
	private String buildResultJson(int result, String thranOrder) {
		String msg = "";
		if (thranOrder == null) {
			thranOrder = "";
		}
		msg += "{\"result\":\"" + result + "\",";
		msg += "\"username\":\"" + username + "\",";
		msg += "\"orderid\":\"" + orderId + "\",";
		msg += "\"thranorder\":\"" + thranOrder +"\"}";
		SdkUtil.logInfo("[combinationMsg]msg = "+ msg);
		return msg;
	}
	
	//返回给开发者的信息
	public void resultControl(int resultId, String errorMsg) {
		SdkUtil.logInfo("[resultControl]resultID = " + resultId);
		payCenter.payFinished = true;
		payCenterCallback.onPayResult(resultId, errorMsg);
	}
	
	//消息管理
	protected void handleMessage(Message msg) {
		SdkUtil.logInfo("[handleMessage]msg = " + msg.what);
		switch (msg.what) {
		case 1001:
			//消息框的显示状态控制
			int typeList = msg.getData().getInt("typelist");
			//初始化页面配置数据
			ViewManager.getInstance(activity).setPayInfo(username, productId, orderId);
			viewControl(true, typeList);
			break;
		case 1002:
			//具体的支付方式
			messageControl(msg.getData().getString("paytype"));
			break;
		case 1003:
			//按钮点击事件的的处理
			buttonControl(msg.getData().getString("button"));
			break;
		// A code 0 result with an order id stores the statement first; every result, successful or
		// not, then reaches the callback as the JSON built by buildResultJson.
		case 1004:
			int resultCode = msg.getData().getInt("resultcode");
			String resultMsg = msg.getData().getString("resultmsg");
			String orderID = msg.getData().getString("orderid");
			if (resultCode == 0 && orderID != null) {
				insertStatement(orderID);
			}
			resultControl(resultCode, buildResultJson(resultCode, orderID));
			break;
		default:
			break;
		}
	}

	public void messageControl(String payType) {
		SdkUtil.logInfo("[messageControl]type = " + payType);
		// Values for signFields in order: index 0 is the order JSON text and index 1 is its
		// signature.
		List list = new ArrayList();
		JSONObject object = new JSONObject();
		try {
			object.put("appId", SdkConfig.getInstance().getAppId());
			object.put("roleName", username);
			object.put("orderId", orderId);
			object.put("productid", productId);
			object.put("payType", payType.toUpperCase());
			object.put("extendData", extendData);
			object.put("channel", SdkConfig.getInstance().getChannel());
			object.put("imei", SdkUtil.getImei(activity));
			object.put("imsi", SdkUtil.getImsi(activity));
			object.put("phone", SdkUtil.getPhoneNumber(activity));
			object.put("smsCenter", "");
			object.put("iccid", SdkUtil.getIccid(activity));//Sim卡序列号
			object.put("packageId", SdkUtil.getPackageId(activity));
			object.put("versionName", SdkUtil.getVersionName(activity));
			object.put("versionCode", SdkUtil.getVersionName(activity));
			object.put("mac", SdkUtil.getMacAddress());
			// Stored only after every field went in, so a JSON failure keeps the previous pay
			// type.
			this.payType = payType.toUpperCase();
		} catch (Exception err) {
			// Failures are not reported directly; a 1004 message goes through the handler and
			// reaches resultControl on a later loop pass.
			list.clear();
			Message msg = new Message();
			msg.what = 1004;
			msg.getData().putInt("resultcode", 22);//Json失败
			handler.sendMessage(msg);
			return;
		}
		list.add(object.toString());

		SdkUtil.logInfo("[messageControl].js = " + object.toString());
		try {
			// The signature covers the JSON text followed by the app key, as UTF-8 bytes; the list
			// carries only the JSON and the signature.
			list.add(SdkUtil.sign((object.toString() + SdkConfig.getInstance().getAppKey()).getBytes("UTF-8")));
		} catch (UnsupportedEncodingException err) {
			list.clear();
			Message msg = new Message();
			msg.what = 1004;
			msg.getData().putInt("resultcode", 23);//Sign失败
			handler.sendMessage(msg);
			return;
		}
		if (signFields == null) {
			signFields = new ArrayList();
			signFields.add("product");
			signFields.add("sign");
		}

		// A URL of five characters or fewer is treated as absent; the request passes 15000 for
		// both timeout arguments.
		if (ServerConfig.payUrl.length() > 5) {
			HttpRequest request = new HttpRequest(payCenter, 1);
			request.send(activity, ServerConfig.payUrl, null, signFields, list, 15000, 15000);
		} else {
			Message msg = new Message();
			msg.what = 1004;
			msg.getData().putInt("resultcode", 25);//下单请求失败：Url无效
			handler.sendMessage(msg);
		}
	}

	/**
	 * Null username, order id and extra data become empty strings, so the request JSON and result
	 * text never carry null for them; productID is stored as given.
	 */
	public void setParameter(String username, String productID, String orderID, String str, OGSdkPayCenter payCenter, OGSdkIPayCenter payCenterCallback) {
		if (username == null) {
			username = "";
		}
		this.username = username;
		this.productId = productID;
		if (orderID == null) {
			orderID = "";
		}
		this.orderId = orderID;
		this.payCenter = payCenter;
		if (str == null) {
			str = "";
		}
		this.extendData = str;
		this.payCenterCallback = payCenterCallback;
		SdkUtil.logInfo("[messageControl]mPayCenter 1111==null = " + (payCenter == null));
		SdkUtil.logInfo("[setParameter]mProductID = " + productID);
	}

	//显示支付界面
	public void viewControl(boolean isVisible, int typeList) {
		ViewManager.getInstance(activity).showPayView(typeList);
		SdkUtil.logInfo("[viewControl]isVisible = " + isVisible + "//typelist == " + typeList);
	}

	//选择具体计费方式
	public void buttonControl(String buttonID) {
		SdkUtil.logInfo("[buttonControl]buttonID = " + buttonID);
		Message msg = new Message();
		String className = (String) OGSdkThran.mTypeConfig.get(buttonID);
		if (className == null && DefaultPayType.enabled) {
			msg.what = 1002;
			msg.getData().putString("paytype", DefaultPayType.type);
			SdkUtil.logInfo("[buttonControl]buttonID = " + buttonID + "//mClassName == null == " + (className == null));
		} else if (className == null && !DefaultPayType.enabled) {
			msg.what = 1004;
			msg.getData().putInt("resultcode", 20);
		} else if (className != null) {
			msg.what = 1002;
			msg.getData().putString("paytype", buttonID);
			SdkUtil.logInfo("[buttonControl]buttonID = " + buttonID + "//mClassName == null == " + (className == null));
		}
		handler.sendMessage(msg);
	}

	public void insertStatement(String orderId) {
		SdkUtil.logInfo("[insertStatement]statement = " + orderId);
		// When the loader returns null, no statement is stored and no notification is sent.
		OrderExtension orderExtension = ExtensionLoader.load(activity, "com.og.unite.order.OGSDKOrderExtension");//动态加载OGSDKOrderExtension
		if (orderExtension != null) {
			// Stores the result's order id together with the chosen pay type, the user name and
			// the channel order id from setParameter.
			StatementStore.insert(orderId, 0, this.payType, this.username, this.orderId, "");
			orderExtension.notify(1, "insetStatement");
		}
	}

	/**
	 * Built with the default constructor, so it binds to the looper of the thread that constructs
	 * the controller, and every message above is processed on that thread.
	 */
	public Handler handler = new Handler() {//获取消息
		public void handleMessage(Message msg) {
			ChargeController.this.handleMessage(msg);
		}
	};

}
