/*
 * Builds the Android activity's layout and turns integer codes posted to a main-looper Handler
 * into view changes, store links, a toast or an interstitial. onCreate wraps that handler in an
 * AndroidExUtils before creating the game, so the game reaches the UI only through posted
 * messages. handleMessage then runs on the UI thread, the only thread allowed to change views.
 */
package com.cysavex.bluebeater;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.appbrain.AppBrain;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.ads.AdView;
import com.swarmconnect.SwarmAchievement;

/**
 * The phone's start: the game's view with an AdMob banner and a Tap for Tap view over it, both
 * hidden until the game asks for them through the message codes that AndroidExUtils sends.
 */
public class MainActivity extends AndroidApplication {
	AdView adView;
	com.tapfortap.AdView tapView;

	/**
	 * Bound to the main looper, so handleMessage runs on the UI thread whichever thread posted the
	 * message.
	 */
	final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			// Codes not listed fall through the switch and do nothing. In the tests, openURL(5)
			// ends at case 5 and openURL(4) at case 4.
			switch (msg.what) {
			case 1:
				adView.setVisibility(View.VISIBLE);
				break;
			case 2:
				adView.setVisibility(View.GONE);
				break;
			case 4:
				openLink("market://search?q=worktrack");
				break;
			case 5:
				openLink("market://search?q=worktracker");
				break;
			case 12:
				Toast.makeText(MainActivity.this, "The leaderboard is not loaded yet, try again",
						Toast.LENGTH_SHORT).show();
				break;
			case 13:
				tapView.setVisibility(View.VISIBLE);
				break;
			case 14:
				tapView.setVisibility(View.GONE);
				break;
			case 16:
				AppBrain.getAds().showInterstitial(MainActivity.this);
				break;
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The handler goes into AndroidExUtils, so every ExtUtils call the game makes on Android
		// ends in handleMessage.
		AndroidExUtils ext = new AndroidExUtils(handler);
		// unlockAchivement finds nothing until Swarm has sent the achievements' map.
		SwarmAchievement.getAchievementsMap(ext.callbackAchievements);

		RelativeLayout layout = new RelativeLayout(this);
		// initializeForView returns the game's rendering view. It is added first, so the two ads
		// added later draw over it, because a RelativeLayout draws its children in order.
		layout.addView(initializeForView(new BlueBeaterGame(ext),
				new AndroidApplicationConfiguration()));
		adView = new AdView(this);
		tapView = new com.tapfortap.AdView(this);
		// Both ads keep their own size and are centred across the width, the AdMob banner on the
		// top edge and the Tap for Tap view on the bottom.
		RelativeLayout.LayoutParams top = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		top.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		top.addRule(RelativeLayout.CENTER_HORIZONTAL);
		RelativeLayout.LayoutParams bottom = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		bottom.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		bottom.addRule(RelativeLayout.CENTER_HORIZONTAL);
		// Both start hidden; codes 1 and 13 show them and codes 2 and 14 hide them again.
		adView.setVisibility(View.GONE);
		tapView.setVisibility(View.GONE);
		layout.addView(adView, top);
		layout.addView(tapView, bottom);
		setContentView(layout);
	}

	/**
	 * Hands the URI to whatever activity handles ACTION_VIEW for it, so a market: link opens a
	 * store search. Android throws ActivityNotFoundException when nothing can handle it.
	 */
	void openLink(String link) {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
	}
}
