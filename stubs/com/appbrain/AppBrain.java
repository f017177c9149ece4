// Stand-in for AppBrain's SDK entry point. Not the real SDK: it hands out one ad service.
package com.appbrain;

public class AppBrain {
	/**
	 * Built once at class load, so all callers share one interstitialsShown count.
	 */
	private static final AdService ads = new AdService();

	public static AdService getAds() {
		return ads;
	}
}
