// Stand-in for Google AdMob's custom event banner listener, through which a custom event answers
// the mediation host. Not the real SDK: the members that AdMobBanner calls.
package com.google.ads.mediation.customevent;

import android.view.View;

/**
 * Lacks the click, present-screen, dismiss-screen and leave-application callbacks the SDK's
 * listener inherits from CustomEventListener.
 */
public interface CustomEventBannerListener {
	void onReceivedAd(View view);

	void onFailedToReceiveAd();
}
