/*
 * Holds the global map whose keys ViewManager lists as pay choices, so its keys must be Strings.
 */
package com.og.unite.main;

import java.util.HashMap;
import java.util.Map;

public class OGSdkThran {
	// Pay or login type to the name of the class that serves it; the game configures it.
	public static Map mTypeConfig = new HashMap();
}
