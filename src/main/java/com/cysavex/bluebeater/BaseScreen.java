/*
 * Base for the game's screens: it keeps the BlueBeaterGame that subclasses use to switch screens
 * and reach ext, and its input callbacks return false unless a screen overrides them.
 */
package com.cysavex.bluebeater;

import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;

/**
 * Superclass of every screen. It is also an input processor, so a screen can hand itself to an
 * InputMultiplexer after its stage. show() and hide() do nothing unless a screen overrides them.
 */
public abstract class BaseScreen extends InputAdapter implements Screen {
	protected BlueBeaterGame game;

	public BaseScreen(BlueBeaterGame game) {
		this.game = game;
	}

	@Override
	public void show() {
	}

	@Override
	public void hide() {
	}
}
