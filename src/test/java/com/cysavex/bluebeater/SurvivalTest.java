/*
 * Plays the survival mode. Cells light as time passes, a lit cell goes dark when tapped, a dark
 * cell tapped only vibrates, and five lit cells end play, with gameOverScreen following a short
 * wait. It also checks that a lower HARDER shortens the wait between lights and that the timer and
 * ding follow the settings.
 */
package com.cysavex.bluebeater;

import static com.cysavex.bluebeater.Headless.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class SurvivalTest {

	/**
	 * Grid cells whose pressed flag equals lit; every child of grid is taken to be a BlueButton.
	 */
	private static List<BlueButton> cells(BlueBeater screen, boolean lit) {
		List<BlueButton> cells = new ArrayList<BlueButton>();
		for (Actor cell : screen.grid.getChildren())
			if (((BlueButton) cell).pressed == lit)
				cells.add((BlueButton) cell);
		return cells;
	}

	@Test
	public void litCellsAreTappedOffAndFiveLitEndTheRound() {
		BlueBeaterGame game = start();
		BlueBeater screen = (BlueBeater) fromMenu(game, Assets.SurvivalIcon);
		// About 21 frames of 0.05 s pass the first second, after which exactly one cell is lit.
		frames(game, 1.05f, 0.05f);
		BlueButton lit = cells(screen, true).get(0);
		assertEquals(1, BlueBeater.onCounter);

		// A dark cell tapped vibrates once and lights nothing.
		tap(cells(screen, false).get(0));
		assertEquals(1, vibrations);
		assertEquals(1, cells(screen, true).size());
		tap(lit);
		assertFalse(lit.pressed);
		assertEquals(0, BlueBeater.onCounter);

		// Renders until five cells are lit, or for at most 1000 frames, each 0.05 s because frames
		// left delta there.
		for (int i = 0; i < 1000 && BlueBeater.onCounter < 5; i++)
			game.render();
		game.render();
		// One more frame ends play, and the screen clears its input processor.
		assertNull(Gdx.input.getInputProcessor());
		float survived = BlueBeater.totalElasped;
		// The game over screen waits: after 1.9 s it is still the survival screen, and by 2.1 s it
		// is gameOverScreen.
		frames(game, 1.9f, 0.05f);
		assertSame(screen, game.getScreen());
		frames(game, 0.2f, 0.05f);
		gameOverScreen over = (gameOverScreen) game.getScreen();
		assertEquals(1, over.type);
		// The score is the time survived, frozen when play ended, without the wait.
		assertEquals(survived, over.score, 0);
	}

	@Test
	public void cellsLightSoonerAsHarderGrows() {
		BlueBeaterGame game = start();
		BlueBeater screen = (BlueBeater) fromMenu(game, Assets.SurvivalIcon);
		frames(game, 0.95f, 0.05f);
		assertEquals(0, BlueBeater.onCounter);
		// HARDER at 0.5 with elasped reset makes the next cell light after about half a second
		// instead of a full one.
		screen.HARDER = 0.5f;
		BlueBeater.elasped = 0;
		frames(game, 0.45f, 0.05f);
		assertEquals(0, BlueBeater.onCounter);
		frames(game, 0.1f, 0.05f);
		assertEquals(1, BlueBeater.onCounter);
	}

	@Test
	public void timerAndDingFollowTheSettings() {
		BlueBeaterGame game = start();
		BlueBeater screen = (BlueBeater) fromMenu(game, Assets.SurvivalIcon);
		frames(game, 1.05f, 0.05f);
		assertTrue(screen.drawFont);
		assertEquals(1, dings);

		game = start();
		setPref("survivalTime", false);
		setPref("sound", false);
		screen = (BlueBeater) fromMenu(game, Assets.SurvivalIcon);
		frames(game, 1.05f, 0.05f);
		// Cells still light with both settings off; only the timer and the sound stop.
		assertEquals(1, BlueBeater.onCounter);
		assertFalse(screen.drawFont);
		assertEquals(0, dings);
	}
}
