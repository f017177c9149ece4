/*
 * Drives AdMobBanner as AdMob's mediation host would: each test builds a Robolectric activity,
 * calls requestBannerAd with listeners that log their answers into answers, then checks that log
 * and TapForTap's package-private statics, which sharing the package lets the test read and reset.
 * Those statics outlive a test, so each test clears them first; JUnit makes a new answers list for
 * every test method.
 */
package com.tapfortap;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;

import com.google.ads.mediation.customevent.CustomEventBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Does the part of AdMob's mediation, the host that asks AdMobBanner for banners. */
@RunWith(RobolectricTestRunner.class)
public class AdMobBannerTest {
	private final List<String> answers = new ArrayList<String>();

	private CustomEventBannerListener listener(final String name) {
		return new CustomEventBannerListener() {
			public void onReceivedAd(View view) {
				// The identity hash tells which view object was handed over, so two answers can be
				// compared for the same view.
				answers.add(name + " received " + System.identityHashCode(view));
			}

			public void onFailedToReceiveAd() {
				answers.add(name + " failed");
			}
		};
	}

	@Test
	public void theFirstRequestBuildsTheViewAndLaterOnesReuseIt() {
		TapForTap.defaultAppId = null;
		TapForTap.checkIns = 0;
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		AdMobBanner banner = new AdMobBanner();
		banner.requestBannerAd(listener("first"), activity, "label", "app-1", null, null);
		assertEquals("app-1", TapForTap.defaultAppId);
		assertEquals(1, TapForTap.checkIns);
		banner.requestBannerAd(listener("second"), activity, "label", "app-2", null, null);
		assertEquals("app-1", TapForTap.defaultAppId);
		assertEquals(1, TapForTap.checkIns);
		assertEquals(2, answers.size());
		assertTrue(answers.get(0).startsWith("first received "));
		// The second answer equals the first with the name swapped only if both listeners got the
		// very same view.
		assertEquals(answers.get(0).replace("first", "second"), answers.get(1));
	}

	@Test
	public void aFailedLoadReachesTheListener() {
		TapForTap.defaultAppId = null;
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		new AdMobBanner().requestBannerAd(listener("only"), activity, "label", null, null, null);
		assertEquals("[only failed]", answers.toString());
	}
}
