// Stand-in for Google AdMob's (legacy com.google.ads SDK) banner size, which the mediation host
// hands to AdMobBanner. Not the real SDK: a plain type with the one size the start uses.
package com.google.ads;

public class AdSize {
	/**
	 * The only size, and unlike the SDK's AdSize it has no width or height.
	 */
	public static final AdSize BANNER = new AdSize();
}
