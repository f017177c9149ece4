// Stand-in for Google AdMob's custom event banner, the type that AdMob's mediation calls to fill a
// banner. Not the real SDK: the one member that AdMobBanner implements.
package com.google.ads.mediation.customevent;

import android.app.Activity;

import com.google.ads.AdSize;
import com.google.ads.mediation.MediationAdRequest;

/**
 * Lacks the destroy() that the SDK's CustomEventBanner inherits from CustomEvent, so implementers
 * here need not provide it.
 */
public interface CustomEventBanner {
	void requestBannerAd(CustomEventBannerListener listener, Activity activity, String label,
			String serverParameter, AdSize adSize, MediationAdRequest request);
}
