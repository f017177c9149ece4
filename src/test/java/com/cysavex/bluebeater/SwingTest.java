/*
 * Plays the swing mode headless at 45 frames a second. Taps during the 5 s countdown raise the
 * weight while gravity is off; after that gravity returns, the arrow buttons steer, and the thrown
 * ball's height becomes the score.
 */
package com.cysavex.bluebeater;

import static com.cysavex.bluebeater.Headless.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;

import org.junit.Test;

public class SwingTest {

	/** Three taps on the sky in the countdown, then the rest of the 5 s. */
	private static swingScreen liftAndDrop(BlueBeaterGame game) {
		swingScreen screen = (swingScreen) fromMenu(game, Assets.SwingIcon);
		float start = screen.falling.getWorldCenter().y;
		for (int i = 0; i < 3; i++) {
			// Touches the middle of the 800x480 screen, away from the buttons, with one frame
			// after each touch.
			Gdx.input.getInputProcessor().touchDown(400, 240, 0, 0);
			game.render();
		}
		// During the countdown the weight rises with gravity scale 0; once about 5.1 s have
		// passed, gravity scale is back to 1.
		frames(game, 1, 1 / 45f);
		assertTrue(screen.falling.getWorldCenter().y > start + 0.5f);
		assertEquals(0, screen.falling.getGravityScale(), 0);
		frames(game, 4.1f, 1 / 45f);
		assertEquals(1, screen.falling.getGravityScale(), 0);
		return screen;
	}

	@Test
	public void theWeightDropsOnTheSeesawAndThrowsTheBall() {
		BlueBeaterGame game = start();
		swingScreen screen = liftAndDrop(game);
		// Holds right for 60 frames, then lets the weight fall until the round ends, for at most
		// 2000 frames.
		touch(screen.rightB, true);
		for (int frame = 0; frame < 2000 && game.getScreen() == screen; frame++) {
			if (frame == 60)
				touch(screen.rightB, false);
			game.render();
		}
		gameOverScreen over = (gameOverScreen) game.getScreen();
		assertEquals(4, over.type);
		assertEquals(swingScreen.maxHeight, over.score, 0);
		// The ball rose more than 1, and the height passed on is that maximum.
		assertTrue(swingScreen.maxHeight > 1);
	}

	@Test
	public void leftSteersAndRestartBuildsTheLevelAnew() {
		BlueBeaterGame game = start();
		swingScreen screen = liftAndDrop(game);
		float x = screen.falling.getWorldCenter().x;
		touch(screen.leftB, true);
		frames(game, 0.5f, 1 / 45f);
		touch(screen.leftB, false);
		// Half a second of holding left moves the weight more than 0.5 to the left.
		assertTrue(screen.falling.getWorldCenter().x < x - 0.5f);

		int textures = Texture.getNumManagedTextures();
		int shaders = ShaderProgram.getNumManagedShaderPrograms();
		// Restart acts on touch down, and rebuilding the level must leave the texture and shader
		// counts as they were.
		touch(screen.restart, true);
		assertEquals(textures, Texture.getNumManagedTextures());
		assertEquals(shaders, ShaderProgram.getNumManagedShaderPrograms());
		// Everything in the round resets: the timer, the release flag, gravity, and the shared
		// maximum height.
		assertEquals(0, screen.elasped, 0);
		assertFalse(screen.released);
		assertEquals(0, screen.falling.getGravityScale(), 0);
		assertEquals(0, swingScreen.maxHeight, 0);
	}
}
