// Stand-in for Swarm's achievements. Not the real SDK: `all` holds the achievements that the
// service knows, with their unlocked state, in memory; the map is answered on the main thread
// after the call has returned, like the network reply it stands for.
package com.swarmconnect;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SwarmAchievement {
	public interface GotAchievementsMapCB {
		void gotMap(Map<Integer, SwarmAchievement> achievements);
	}

	/**
	 * Not in the real SDK; getAchievementsMap reports whatever it holds at the moment of the call.
	 */
	public static final Map<Integer, SwarmAchievement> all = new HashMap<Integer, SwarmAchievement>();

	public final int id;
	public boolean unlocked;

	public SwarmAchievement(int id) {
		this.id = id;
	}

	public static void getAchievementsMap(final GotAchievementsMapCB callback) {
		// Copies the map, not the achievements: later puts into all go unseen, but unlock() on an
		// entry shows in both.
		final Map<Integer, SwarmAchievement> map = new HashMap<Integer, SwarmAchievement>(all);
		// Posted, so the callback never runs before this method returns, even on the main thread.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				callback.gotMap(map);
			}
		});
	}

	public void unlock() {
		unlocked = true;
	}
}
