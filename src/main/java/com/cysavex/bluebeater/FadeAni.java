/*
 * An alpha fade whose end sets BlueBeater.gameOver, so BlueBeater moves to the game-over screen on
 * a later frame.
 */
package com.cysavex.bluebeater;

import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;

public class FadeAni extends AlphaAction {

	protected void end()
	{
		BlueBeater.gameOver = true;
		super.end();
	}
}
