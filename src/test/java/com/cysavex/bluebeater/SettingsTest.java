/*
 * Walks through SettingsScreen: the default choices, each change written to "prefs" at once, the
 * ad shown and hidden around the visit, resources freed on leaving, and a second visit reading the
 * stored choices back.
 */
package com.cysavex.bluebeater;

import static com.cysavex.bluebeater.Headless.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;

import org.junit.Test;

public class SettingsTest {

	/**
	 * Opens settings the way a player would: a fresh menu, one frame of layout, a tap on Settings,
	 * then one frame of the new screen.
	 */
	private static SettingsScreen settings(BlueBeaterGame game) {
		game.setScreen(new MainMenu(game));
		game.render();
		tap(button(((MainMenu) game.getScreen()).stage, "Settings"));
		game.render();
		return (SettingsScreen) game.getScreen();
	}

	@Test
	public void choicesAreShownStoredAtOnceAndObeyed() {
		BlueBeaterGame game = start();
		// Counted before the visit, so the counts must be equal again after Go Back.
		int textures = Texture.getNumManagedTextures();
		int shaders = ShaderProgram.getNumManagedShaderPrograms();
		SettingsScreen screen = settings(game);
		assertEquals("showAd null", calls.get(calls.size() - 1));
		assertTrue(screen.soundCheck.isChecked() && screen.survivalTime.isChecked()
				&& screen.AZTime.isChecked());
		assertEquals("English", screen.langBox.getSelected());

		Preferences prefs = Gdx.app.getPreferences("prefs");
		tap(screen.soundCheck);
		// The read defaults to true, so only a stored false passes.
		assertFalse(prefs.getBoolean("sound", true));
		tap(screen.survivalTime);
		assertFalse(prefs.getBoolean("survivalTime", true));
		tap(screen.AZTime);
		assertFalse(prefs.getBoolean("AZTime", true));
		// Selecting by index fires the box's change event, which stores 1 for Hebrew.
		screen.langBox.setSelectedIndex(1);
		assertEquals(1, prefs.getInteger("AZLang"));
		// A second tap turns sound back on, proving that every change is stored and not just the
		// first.
		tap(screen.soundCheck);
		assertTrue(prefs.getBoolean("sound", false));

		tap(button(screen.stage, "Go Back"));
		assertTrue(game.getScreen() instanceof MainMenu);
		assertEquals("hideAd null", calls.get(calls.size() - 1));
		// Leaving frees what the visit loaded: the skin's textures and the stage's batch.
		assertEquals(textures, Texture.getNumManagedTextures());
		assertEquals(shaders, ShaderProgram.getNumManagedShaderPrograms());

		screen = settings(game);
		assertTrue(screen.soundCheck.isChecked());
		assertFalse(screen.survivalTime.isChecked() || screen.AZTime.isChecked());
		assertEquals("Hebrew", screen.langBox.getSelected());

		game.setScreen(new MainMenu(game));
		HebAZScreen hebrew = (HebAZScreen) fromMenu(game, Assets.AzIcon);
		// The Hebrew screen also follows AZTime being off.
		assertFalse(hebrew.drawTime);
	}
}
