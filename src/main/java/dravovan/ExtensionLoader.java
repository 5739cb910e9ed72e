/*
 * Creates an OrderExtension by class name through the activity's class loader, so the class needs
 * an accessible no-argument constructor.
 */
package dravovan;

import android.app.Activity;

public class ExtensionLoader {
	/** Loads and creates the named extension; null when it can't. */
	public static OrderExtension load(Activity activity, String className) {
		try {
			return (OrderExtension) activity.getClassLoader().loadClass(className).newInstance();
		} catch (Exception e) {
			SdkUtil.logInfo("[ExtensionLoader]" + className + ": " + e);
			return null;
		}
	}
}
