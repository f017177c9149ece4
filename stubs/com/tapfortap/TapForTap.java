// Stand-in for the Tap for Tap ad network's SDK entry point. Not the real SDK: it keeps the app id
// and counts check-ins, and reaches no server.
package com.tapfortap;

import android.content.Context;

public class TapForTap {
	/**
	 * Package-private, so tests in this package can read and reset both fields.
	 */
	static String defaultAppId;
	static int checkIns;

	public static void setDefaultAppId(String appId) {
		defaultAppId = appId;
	}

	public static void checkIn(Context context) {
		// Context ignored; every call adds one, repeats included.
		checkIns++;
	}
}
