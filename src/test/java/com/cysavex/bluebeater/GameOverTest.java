/*
 * Checks gameOverScreen for mode types 1 to 4: its label, the ExtUtils calls for ads, scores and
 * achievements, the retry and menu buttons, and the ad image in the A-to-Z modes. Each case builds
 * a fresh screen with a chosen score and reads the recorded calls.
 */
package com.cysavex.bluebeater;

import static com.cysavex.bluebeater.Headless.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class GameOverTest {

	private static gameOverScreen over(BlueBeaterGame game, int type, float score) {
		// Gives every mode's static score the same value, so the screen reads a matching number
		// whichever static it uses. Clearing the calls leaves each case only its own calls.
		BlueBeater.totalElasped = AZScreen.totalElasped = swingScreen.maxHeight = score;
		calls.clear();
		game.setScreen(new gameOverScreen(game, type, score));
		// One frame lays out the stage, so the buttons have a size and place before tap aims at
		// their middle.
		game.render();
		return (gameOverScreen) game.getScreen();
	}

	@Test
	public void eachModeGetsItsLabelRetryAndLeaderboard() {
		BlueBeaterGame game = start();
		String[] labels = { "You survived 12.5 seconds", "You finished with 12.5 seconds",
				"You finished with 12.5 seconds", "Max ball altitude 12.5 meters" };
		Class<?>[] modes = { BlueBeater.class, AZScreen.class, HebAZScreen.class, swingScreen.class };
		int[] leaderboards = { 2040, 2113, 2115, 2841 };
		for (int type = 1; type <= 4; type++) {
			gameOverScreen screen = over(game, type, 12.5f);
			assertEquals(labels[type - 1], screen.scoreLabel.getText().toString());
			assertTrue(calls.contains("showTapAd null"));
			tap(screen.submitScore);
			// For example, type 1 with 12.5 must record "submitScore [12.5, 2040]" as its latest
			// call.
			assertEquals("submitScore [12.5, " + leaderboards[type - 1] + "]", calls.get(calls.size() - 1));
			tap(screen.newGameButton);
			assertEquals(modes[type - 1], game.getScreen().getClass());
			// Starting a new round hides the Tap for Tap view that showing the screen asked for.
			assertEquals("hideTapAd null", calls.get(calls.size() - 1));
		}
		game.setScreen(new MainMenu(game));
		// Counts are taken on a plain menu, so going from a game over back to the menu must leave
		// no extra texture or shader loaded.
		int textures = Texture.getNumManagedTextures();
		int shaders = ShaderProgram.getNumManagedShaderPrograms();
		tap(over(game, 1, 3).mainMenuButton);
		assertTrue(game.getScreen() instanceof MainMenu);
		assertEquals(textures, Texture.getNumManagedTextures());
		assertEquals(shaders, ShaderProgram.getNumManagedShaderPrograms());
	}

	@Test
	public void achievementsUnlockByTheirThresholds() {
		BlueBeaterGame game = start();
		// Each row gives a type, a score and the unlocked ids expected, in call order. For
		// example, survival unlocks two at 31 s and three at 51 s, while A-to-Z unlocks at 19 s
		// but not at 30 s.
		Object[][] cases = { { 1, 10f, "" }, { 1, 31f, "3892 4035" }, { 1, 51f, "3892 4035 4037" },
				{ 2, 30f, "" }, { 2, 19f, "4039 4041" }, { 3, 14f, "4039 4041 4043" },
				{ 4, 100f, "" }, { 4, 101f, "4667" } };
		for (Object[] c : cases) {
			over(game, (Integer) c[0], (Float) c[1]);
			StringBuilder unlocked = new StringBuilder();
			for (String call : calls)
				if (call.startsWith("unlockAchivement"))
					unlocked.append(unlocked.length() > 0 ? " " : "").append(call.replaceAll("\\D", ""));
			// The row itself is the failure message, so a failure names the case that broke.
			assertEquals(Arrays.toString(c), c[2], unlocked.toString());
		}
	}

	@Test
	public void theAdImageOpensTheLinkOfItsAZMode() {
		BlueBeaterGame game = start();
		// Type 2 expects link code 5 and type 3 expects code 4.
		List<Integer> urls = Arrays.asList(5, 4);
		for (int type = 2; type <= 3; type++) {
			gameOverScreen screen = over(game, type, 20);
			tap(image(screen.stage, type == 2 ? Assets.worktrackerad : Assets.worktrackad));
			assertEquals("openURL [" + urls.get(type - 2) + "]", calls.get(calls.size() - 1));
		}
		gameOverScreen screen = over(game, 1, 20);
		// The survival screen shows no image with a drawable at all, so type 1 has no ad image.
		assertEquals(0, find(screen.stage, com.badlogic.gdx.scenes.scene2d.ui.Image.class).stream()
				.filter(i -> i.getDrawable() != null).count());
	}
}
