/*
 * Checks that a new game starts on the main menu with the backdrop grid on its stage, and that
 * each icon and button opens its screen or calls showLogin. Each case calls start again, so it
 * begins from a fresh menu with no recorded calls.
 */
package com.cysavex.bluebeater;

import static com.cysavex.bluebeater.Headless.*;
import static org.junit.Assert.*;

import org.junit.Test;

public class MainMenuTest {

	@Test
	public void startsOnTheMenuAndEachIconOpensItsScreen() {
		BlueBeaterGame game = start();
		assertTrue(game.getScreen() instanceof MainMenu);
		assertNotNull(Assets.grid.getStage());
		assertTrue(fromMenu(game, Assets.SurvivalIcon) instanceof BlueBeater);
		game = start();
		assertEquals(AZScreen.class, fromMenu(game, Assets.AzIcon).getClass());
		game = start();
		assertTrue(fromMenu(game, Assets.SwingIcon) instanceof swingScreen);

		game = start();
		tap(button(((MainMenu) game.getScreen()).stage, "Settings"));
		assertTrue(game.getScreen() instanceof SettingsScreen);

		game = start();
		tap(image(((MainMenu) game.getScreen()).stage, Assets.swarm));
		assertEquals("showLogin null", calls.get(0));
	}
}
