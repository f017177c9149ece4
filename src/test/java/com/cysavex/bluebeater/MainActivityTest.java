/*
 * Runs MainActivity under Robolectric and checks the layout, each handler code's effect, score
 * submission and achievement unlocking through the AndroidExUtils the game holds. Posted messages
 * and callbacks wait on the main looper, so every check follows a call to idle.
 */
package com.cysavex.bluebeater;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.appbrain.AppBrain;
import com.swarmconnect.SwarmAchievement;
import com.swarmconnect.SwarmLeaderboard;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainActivity activity;
	private AndroidExUtils ext;
	private final SwarmAchievement survived10 = new SwarmAchievement(3892);

	@Before
	public void start() {
		// Registered before setup, so the achievements map that onCreate requests holds this
		// object under 3892.
		SwarmAchievement.all.put(3892, survived10);
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The game's ext is the AndroidExUtils built in onCreate, reached through the activity's
		// application listener.
		ext = (AndroidExUtils) ((BlueBeaterGame) activity.getApplicationListener()).ext;
	}

	private static void idle() {
		// Runs everything queued on the main looper, including the handler's messages and the
		// Swarm callback.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startsWithTheGameViewAndHiddenAds() {
		ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content))
				.getChildAt(0);
		// The game view comes first, then the two ads, in the order onCreate adds them.
		assertEquals(3, layout.getChildCount());
		assertTrue(layout.getChildAt(0) instanceof GLSurfaceView);
		assertSame(activity.adView, layout.getChildAt(1));
		assertSame(activity.tapView, layout.getChildAt(2));
		assertEquals(View.GONE, activity.adView.getVisibility());
		assertEquals(View.GONE, activity.tapView.getVisibility());
		// The map arrives through a queued callback, so it is read only after idle.
		idle();
		assertSame(survived10, ext.achievements.get(3892));
	}

	@Test
	public void eachHandlerCodeHasItsEffect() {
		// These calls only post messages; the views change when idle runs them.
		ext.showAd();
		ext.showTapAd();
		idle();
		assertEquals(View.VISIBLE, activity.adView.getVisibility());
		assertEquals(View.VISIBLE, activity.tapView.getVisibility());
		ext.hideAd();
		ext.hideTapAd();
		idle();
		assertEquals(View.GONE, activity.adView.getVisibility());
		assertEquals(View.GONE, activity.tapView.getVisibility());

		// Code 5 first, then code 4; each started activity is taken off the queue in turn.
		for (int code : new int[] { 5, 4 }) {
			ext.openURL(code);
			idle();
			Intent intent = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals(code == 5 ? "market://search?q=worktracker" : "market://search?q=worktrack",
					intent.getDataString());
		}

		ext.makeToast();
		idle();
		assertEquals("The leaderboard is not loaded yet, try again", ShadowToast.getTextOfLatestToast());

		// Counted relative to the current value, because the AppBrain count is read from a static
		// getAds() and isn't reset per test.
		int shown = AppBrain.getAds().interstitialsShown;
		ext.showAppBrainAd();
		idle();
		assertEquals(shown + 1, AppBrain.getAds().interstitialsShown);
	}

	@Test
	public void aScoreReachesOnlyTheLeaderboardOfItsId() {
		// A score of 12 for id 2040 is stored on that board, and the board is shown once.
		ext.submitScore(12, 2040);
		idle();
		SwarmLeaderboard survival = ext.leaderb;
		assertEquals(Arrays.asList(12f), survival.scores);
		assertEquals(1, survival.timesShown);

		// A second id makes ext.leaderb a new board that holds 21, the first board's scores stay
		// unchanged, and no "not loaded" toast appears.
		ext.submitScore(21, 2113);
		idle();
		assertEquals(Arrays.asList(12f), survival.scores);
		assertEquals(Arrays.asList(21f), ext.leaderb.scores);
		assertEquals(2113, ext.leaderb.id);
		assertEquals(0, ShadowToast.shownToastCount());
	}

	@Test
	public void achievementsUnlockOnceTheirMapHasCome() {
		// Undoes the setup: the achievement is locked again and the map is gone.
		survived10.unlocked = false;
		ext.achievements = null;
		// Without the map this unlock does nothing and raises nothing.
		ext.unlockAchivement(3892);
		assertFalse(survived10.unlocked);
		SwarmAchievement.getAchievementsMap(ext.callbackAchievements);
		idle();
		// 4035 is not in the map, so nothing unlocks and 3892 stays locked.
		ext.unlockAchivement(4035);
		assertFalse(survived10.unlocked);
		ext.unlockAchivement(3892);
		assertTrue(survived10.unlocked);
	}
}
