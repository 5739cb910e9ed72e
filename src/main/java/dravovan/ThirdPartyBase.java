/*
 * Base for third-party login integrations: each instance owns a BaseHandler that routes messages
 * back to handleMessage, and ThirdPartyFactory sets context and activity after construction. The
 * hooks here do nothing and getPlatformType returns 0, so a subclass that does not override them
 * gets no behavior.
 */
package dravovan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.og.unite.data.OGSdkUser;
import com.og.unite.login.OGSdkIUCenter;

public abstract class ThirdPartyBase {
	
	/**
	 * These flags are static, so every integration in the process shares them.
	 */
	protected static boolean loginFlag = false;
	protected static boolean initFlag = false;
	protected Handler handler;
	protected int state;
	protected String appKey;
	protected String appSecret;
	protected long lastActionTime = 0L;
	protected String appId;
	private Context context;
	protected Activity activity;
	
	public ThirdPartyBase() {
		this.handler = new BaseHandler(this);
	}
	
	/**
	 * The activity argument is not stored here; the field is set only through setActivity.
	 */
	public ThirdPartyBase(Activity activity) {
		this.handler = new BaseHandler(this);
	}
	
	public void init(String info) {
		
	}
	
	public void setActivity(Activity act) {
		this.activity = act;
	}
	
	public void setContext(Context context) {
		this.context = context;
	}
	
	public void handleMessage(Message msg) {
		switch(msg.what) {
			
		}
	}
	
	public void initUser(OGSdkUser userInfo) {
		
	}
	
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
	}
	
	public void setLoginCenter(OGSdkIUCenter loginCenter) {
		
	}
	
	public void setData(Object obj) {
		
	}
	
	public void setInfo(String info) {
		
	}

	public int getPlatformType() {
		return 0;
	}
	
	public void addLoginView() {
		
	}

	public void addLoginView(OGSdkUser user) {
		
	}
	
}
