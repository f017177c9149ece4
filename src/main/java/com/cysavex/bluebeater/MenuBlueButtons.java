/*
 * Shows a single region of Assets.atlas, so Assets must be loaded before any cell is made.
 */
package com.cysavex.bluebeater;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Cell of the main menu's backdrop grid: a plain cell showing the unlit frame. It never lights and
 * never counts towards BlueBeater.onCounter.
 */
public class MenuBlueButtons extends Image {

	public MenuBlueButtons() {
		super(Assets.atlas.findRegion("0001"));
	}
}
