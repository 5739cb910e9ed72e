/*
 * Creates and caches one ThirdPartyBase per type key. The key is resolved to a class name through
 * OGSdkThran.mTypeConfig, loaded with the application class loader and instantiated through its
 * no-argument constructor.
 */
package dravovan;

import android.app.Activity;

import com.og.unite.main.OGSdkThran;

import java.util.HashMap;
import java.util.Map;

public class ThirdPartyFactory {

	private static Map instances = new HashMap();
	
	public static ThirdPartyBase getThirdInstance(Activity activity, String type) {
		ThirdPartyBase base = null;
		
		try {
			base = (ThirdPartyBase) instances.get(type);
			if (base == null) {
				String className = (String) OGSdkThran.mTypeConfig.get(type);
				if (className != null) {
					Class cls = activity.getApplicationContext().getClassLoader().loadClass(className);
					base = (ThirdPartyBase) cls.newInstance();
					base.setContext(activity);
					base.setActivity(activity);
					instances.put(type, base);
				}
			}
		} catch(Exception err) {
			SdkUtil.logInfo("[getThirdInstance].type = "+type+": "+err);
		}
		return base;
	}
	
}
