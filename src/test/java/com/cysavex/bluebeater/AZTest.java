/*
 * Plays A-to-Z rounds on the headless game. It finds tiles by their letter, checks that a wrong
 * tap is refused and that every right tap changes the tile, and checks the round's end on
 * gameOverScreen. It also checks Restart and Back.
 */
package com.cysavex.bluebeater;

import static com.cysavex.bluebeater.Headless.*;
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class AZTest {

	/**
	 * Searches the whole stage tree, nested groups included, for the CharButton showing the
	 * letter, and fails the test if none does.
	 */
	private static CharButton tile(AZScreen screen, String letter) {
		for (CharButton tile : find(screen.stage, CharButton.class))
			if (tile.text.getText().toString().equals(letter))
				return tile;
		throw new AssertionError("no tile " + letter);
	}

	/** Taps every letter in order, checking that each turns to the used tile. */
	private static void playRound(BlueBeaterGame game, List<String> letters, int type) {
		// The shown letters must not be in the given order, yet must sort to the same list, so the
		// grid holds each letter exactly once in a different arrangement.
		AZScreen screen = (AZScreen) game.getScreen();
		List<String> shown = new ArrayList<String>();
		for (CharButton tile : find(screen.stage, CharButton.class))
			shown.add(tile.text.getText().toString());
		assertNotEquals(letters, shown);
		shown.sort(null);
		List<String> sorted = new ArrayList<String>(letters);
		sorted.sort(null);
		assertEquals(sorted, shown);

		// A tile counts as used when its image region starts at the same x as region 5 of the
		// button atlas.
		int used = Assets.textButtonAtlas.getRegions().get(5).getRegionX();
		for (String letter : letters) {
			CharButton tile = tile(screen, letter);
			assertNotEquals(used, tile.img.getRegionX());
			tap(tile);
			assertEquals(used, tile.img.getRegionX());
			// frames with a length and step of 0.1 s renders one frame, so each letter adds 0.1 s.
			// 26 English letters give about 2.6 s, which the score must match within 0.02.
			frames(game, 0.1f, 0.1f);
		}
		gameOverScreen over = (gameOverScreen) game.getScreen();
		assertEquals(type, over.type);
		// The score handed to gameOverScreen equals the shared static timer exactly.
		assertEquals(AZScreen.totalElasped, over.score, 0);
		assertEquals(letters.size() * 0.1f, over.score, 0.02f);
	}

	@Test
	public void englishLettersTappedInOrderFinishTheRound() {
		BlueBeaterGame game = start();
		AZScreen screen = (AZScreen) fromMenu(game, Assets.AzIcon);
		// B before A is a wrong tap: the count stays 0 and the phone vibrates once.
		tap(tile(screen, "B"));
		assertEquals(0, AZScreen.lettersPassed);
		assertEquals(1, vibrations);
		playRound(game, Assets.lettersval.English, 2);
		// 26 sounds for 27 taps: one per right letter and none for the wrong B.
		assertEquals(26, dings);
	}

	@Test
	public void hebrewLettersTappedInOrderFinishTheRound() {
		BlueBeaterGame game = start();
		// Stored before the menu's click reads it, so the AZ icon opens HebAZScreen.
		setPref("AZLang", 1);
		assertTrue(fromMenu(game, Assets.AzIcon) instanceof HebAZScreen);
		playRound(game, Assets.lettersval.Hebrew, 3);
	}

	@Test
	public void restartStartsOverAndBackOpensTheMenu() {
		BlueBeaterGame game = start();
		setPref("AZTime", false);
		AZScreen screen = (AZScreen) fromMenu(game, Assets.AzIcon);
		assertFalse(screen.drawTime);
		tap(tile(screen, "A"));
		// About ten frames of 0.1 s give the timer roughly a second, so Restart's reset to 0 can
		// be seen.
		frames(game, 1, 0.1f);
		assertEquals(1, AZScreen.lettersPassed);
		// Kept to prove that Restart builds a new grid instead of reusing this one.
		CharButtonGrid before = screen.charGrid;

		// Restart acts on touch down, and the stage that held the image is gone after it.
		touch(image(screen.stage, Assets.restart), true);
		assertEquals(0, AZScreen.lettersPassed);
		assertEquals(0, AZScreen.totalElasped, 0);
		assertEquals("A", AZScreen.nextLetter);
		assertNotSame(before, screen.charGrid);

		// screen.stage is read after Restart, so it is the new stage, which holds the Back button.
		tap(button(screen.stage, "Back"));
		assertTrue(game.getScreen() instanceof MainMenu);
	}
}
