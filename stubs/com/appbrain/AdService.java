// Stand-in for AppBrain's ad service. Not the real SDK: an interstitial shows nothing and is only
// counted.
package com.appbrain;

import android.content.Context;

public class AdService {
	public int interstitialsShown;

	/**
	 * The context is ignored here, while AppBrain uses it to open the interstitial.
	 */
	public void showInterstitial(Context context) {
		interstitialsShown++;
	}
}
