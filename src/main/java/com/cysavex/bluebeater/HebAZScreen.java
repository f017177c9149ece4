/*
 * Runs the AZScreen round over the Hebrew letter set and reports its end to gameOverScreen as type
 * 3, which selects the Hebrew label, leaderboard and retry.
 */
package com.cysavex.bluebeater;

/**
 * A-to-Z mode over the 22 Hebrew letters. It shares AZScreen's statics nextLetter, lettersPassed
 * and totalElasped, which CharButton and gameOverScreen read through this class.
 */
public class HebAZScreen extends AZScreen {

	public HebAZScreen(BlueBeaterGame g) {
		super(g);
		type = CharButtonGrid.HEBREW;
	}

	@Override
	public void finished() {
		game.setScreen(new gameOverScreen(game, 3, totalElasped));
	}
}
