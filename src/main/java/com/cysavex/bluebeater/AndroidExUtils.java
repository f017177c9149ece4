/*
 * Android side of ExtUtils. Leaderboards and achievements go through Swarm. The other requests are
 * sent as empty messages with integer codes to the Handler given at construction: 1 and 2 show and
 * hide an ad, 12 asks for a toast, 13 and 14 show and hide a tap ad, 15 stands for postScore and
 * 16 for an AppBrain ad. The achievements map stays null until callbackAchievements receives one.
 */
package com.cysavex.bluebeater;

import android.os.Handler;

import com.swarmconnect.Swarm;
import com.swarmconnect.SwarmAchievement;
import com.swarmconnect.SwarmLeaderboard;

import java.util.Map;

public class AndroidExUtils implements ExtUtils {
	Handler handler;
	public AndroidExUtils(Handler h) {
		handler = h;
	}
	
	/**
	 * Stores only non-null results, so a failed lookup leaves the earlier leaderboard in leaderb.
	 */
	SwarmLeaderboard.GotLeaderboardCB callbackLeaderboard = new SwarmLeaderboard.GotLeaderboardCB() {

		@Override
		public void gotLeaderboard(SwarmLeaderboard leaderboard) {
            if (leaderboard != null) {
            	leaderb = leaderboard;
            }
		}
		
	};
	
	SwarmAchievement.GotAchievementsMapCB callbackAchievements = new SwarmAchievement.GotAchievementsMapCB() {

		@Override
		public void gotMap(Map<Integer, SwarmAchievement> achievements) {
			AndroidExUtils.this.achievements = achievements;
		}
		
	};
	
	public SwarmLeaderboard leaderb;
	public Map<Integer, SwarmAchievement> achievements;
	
	@Override
	public void submitScore(final float score, final int id) {	
		// Only callbackLeaderboard assigns leaderb. The score is submitted once the lookup answers;
		// unless leaderb then holds the leaderboard of this id, toast code 12 is sent instead.
		SwarmLeaderboard.getLeaderboardById(id, new SwarmLeaderboard.GotLeaderboardCB() {

			@Override
			public void gotLeaderboard(SwarmLeaderboard leaderboard) {
				callbackLeaderboard.gotLeaderboard(leaderboard);
				// The id check stops a stale board from being used: if the lookup for 2113 yields
				// null while leaderb still holds 2040, a toast is sent instead.
				if(leaderb != null && leaderb.id == id) {
					leaderb.submitScore(score);
					leaderb.showLeaderboard();
				} else {
					makeToast();
				}
			}
		});
		
	}

	@Override
	public void unlockAchivement(int id) {
		// Unlocks only when the map is loaded, holds this id and the achievement is still locked;
		// otherwise nothing happens.
		SwarmAchievement achievement = null;
		if(achievements != null) {
			achievement = achievements.get(id);
		} 
		if(achievement != null)
			if(!achievement.unlocked) {
				achievement.unlock();
			} 
	}

	@Override
	public void showAchivements() {
		Swarm.showAchievements();
	}

	@Override
	public void showLogin() {
		Swarm.showDashboard();
	}

	@Override
	public void showAd() {
		handler.sendEmptyMessage(1);	
	}

	@Override
	public void hideAd() {
		handler.sendEmptyMessage(2);
	}

	@Override
	public void openURL(int what) {
		// The caller's value is sent as the code itself, so it shares one code space with the
		// fixed codes in this class.
		handler.sendEmptyMessage(what);
	}

	@Override
	public void adLocation(int loc) {
		handler.sendEmptyMessage(loc);
	}
	
	public void makeToast() {
		handler.sendEmptyMessage(12);
	}
	
	@Override
	public void showTapAd() {
		handler.sendEmptyMessage(13);		
	}
	
	@Override
	public void hideTapAd() {
		handler.sendEmptyMessage(14);		
	}
	
	/**
	 * Only code 15 is sent; the score argument is not part of the message.
	 */
	public void postScore(int score) {
		handler.sendEmptyMessage(15);	
	}

	@Override
	public void showAppBrainAd() {
		handler.sendEmptyMessage(16);		
	}

}
