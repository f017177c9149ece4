// Stand-in for Google AdMob's banner view. Not the real SDK: a plain view that shows no ad; the
// start only lays it out and shows or hides it.
package com.google.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	/**
	 * The SDK's constructor also takes an ad size and ad unit id; this one needs only a context.
	 */
	public AdView(Context context) {
		super(context);
	}
}
