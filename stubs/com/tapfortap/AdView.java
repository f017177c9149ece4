// Stand-in for the Tap for Tap ad network's banner view. Not the real SDK: a plain view that shows
// no ad; loadAds answers at once, received when an app id was set, failed otherwise.
package com.tapfortap;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	public interface AdViewListener {
		void didReceiveAd();

		void didFailToReceiveAd(String reason);
	}

	/**
	 * Starts true and is never read in this stub, so setting it changes nothing.
	 */
	public boolean autoRollover = true;
	private AdViewListener listener;

	public AdView(Context context) {
		super(context);
	}

	public void setListener(AdViewListener listener) {
		this.listener = listener;
	}

	public void loadAds() {
		// No listener means loadAds does nothing, so setListener must come first for any answer.
		if (listener == null)
			return;
		// The answer rests on defaultAppId alone; whether checkIn ran plays no part.
		if (TapForTap.defaultAppId != null)
			listener.didReceiveAd();
		else
			listener.didFailToReceiveAd("No app id set");
	}
}
