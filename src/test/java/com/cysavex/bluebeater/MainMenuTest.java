package com.cysavex.bluebeater;

import static com.cysavex.bluebeater.Headless.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.graphics.Texture;

import java.util.function.Supplier;

import org.junit.Test;

public class MainMenuTest {

	private BaseScreen open(Supplier<Texture> icon) {
		BlueBeaterGame game = start();
		tap(image(((MainMenu) game.getScreen()).stage, icon.get()));
		game.render();
		return (BaseScreen) game.getScreen();
	}

	@Test
	public void startsOnTheMenuAndEachIconOpensItsScreen() {
		BlueBeaterGame game = start();
		assertTrue(game.getScreen() instanceof MainMenu);
		assertNotNull(Assets.grid.getStage());
		assertTrue(open(() -> Assets.SurvivalIcon) instanceof BlueBeater);
		assertEquals(AZScreen.class, open(() -> Assets.AzIcon).getClass());
		assertTrue(open(() -> Assets.SwingIcon) instanceof swingScreen);

		game = start();
		tap(button(((MainMenu) game.getScreen()).stage, "Settings"));
		game.render();
		assertTrue(game.getScreen() instanceof SettingsScreen);

		game = start();
		tap(image(((MainMenu) game.getScreen()).stage, Assets.swarm));
		assertEquals("showLogin null", calls.get(0));
	}

	@Test
	public void theAZIconOpensHebrewWhenTheSettingSaysSo() {
		start();
		setPref("AZLang", 1);
		BlueBeaterGame game = new BlueBeaterGame(null);
		game.create();
		game.render();
		tap(image(((MainMenu) game.getScreen()).stage, Assets.AzIcon));
		assertTrue(game.getScreen() instanceof HebAZScreen);
	}
}
