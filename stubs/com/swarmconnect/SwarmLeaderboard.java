// Stand-in for Swarm's leaderboards. Not the real SDK: it keeps each leaderboard and its submitted
// scores in memory, and, like the network reply it stands for, answers on the main thread after
// the call has returned.
package com.swarmconnect;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SwarmLeaderboard {
	public interface GotLeaderboardCB {
		void gotLeaderboard(SwarmLeaderboard leaderboard);
	}

	/**
	 * Keyed by id and kept for the whole process, never cleared.
	 */
	static final Map<Integer, SwarmLeaderboard> all = new HashMap<Integer, SwarmLeaderboard>();

	public final int id;
	public final List<Float> scores = new ArrayList<Float>();
	public int timesShown;

	SwarmLeaderboard(int id) {
		this.id = id;
	}

	public static void getLeaderboardById(int id, final GotLeaderboardCB callback) {
		// Any id yields a leaderboard: an unknown one gets a new, empty entry.
		if (!all.containsKey(id))
			all.put(id, new SwarmLeaderboard(id));
		// Every request for an id gets the same object, so scores and timesShown build up across
		// calls.
		final SwarmLeaderboard leaderboard = all.get(id);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				callback.gotLeaderboard(leaderboard);
			}
		});
	}

	public void submitScore(float score) {
		// Scores are kept in submission order with duplicates; none is sent, ranked or dropped.
		scores.add(score);
	}

	public void showLeaderboard() {
		timesShown++;
	}
}
