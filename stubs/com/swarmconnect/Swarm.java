// Stand-in for the Swarm leaderboard and sign-in service's entry point. Not the real SDK: its
// dashboard and achievement screens show nothing; it notes what was asked in `shown`.
package com.swarmconnect;

import java.util.ArrayList;
import java.util.List;

public class Swarm {
	/**
	 * Not part of the real Swarm; never cleared here, so entries from every call in the process
	 * pile up in order.
	 */
	public static final List<String> shown = new ArrayList<String>();

	public static void showAchievements() {
		shown.add("achievements");
	}

	public static void showDashboard() {
		shown.add("dashboard");
	}
}
