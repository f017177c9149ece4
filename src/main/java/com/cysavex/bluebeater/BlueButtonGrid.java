/*
 * A table that fills the screen with rows by cols cells of equal size. The menu flag picks
 * MenuBlueButtons for the cells instead of BlueButtons. animatePressed() fades each lit BlueButton
 * to transparent over 2 seconds with a FadeAni.
 */
package com.cysavex.bluebeater;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

public class BlueButtonGrid extends Table {

	int rows;
	int cols;
	int colWidth;
	int colHeight;
	public boolean menuButton;

	public BlueButtonGrid(int rows, int cols,boolean menu) {
		super();
		this.rows = rows;
		this.cols = cols;
		// Integer division: an 804 px width with 8 columns gives 100 px cells, and the leftover 4
		// px stay empty because the table is aligned left and top.
		colWidth = Gdx.graphics.getWidth() / cols;
		colHeight = Gdx.graphics.getHeight() / rows;
		align(Align.left | Align.top);
		menuButton = menu;
		setGrid();
	}

	void setGrid() {

		for (int i = 0; i < rows; i++) {
			if (i != 0)
				row();
			for (int j = 0; j < cols; j++) {
				if(!menuButton)
				add(new BlueButton()).width(colWidth).height(colHeight);
				else
				add(new MenuBlueButtons()).width(colWidth).height(colHeight);
			}

		}
	}

	public void animatePressed() {
		for (int i = 0; i < getCells().size; i++) {
			// The cast holds for grids built with menu false, whose cells are all BlueButtons.
			BlueButton cell = (BlueButton) getChildren().get(i);
			if (cell.pressed) {
				FadeAni fade = new FadeAni();
				fade.setDuration(2);
				fade.setAlpha(0);
				cell.addAction(fade);
				// Acts at once with this frame's delta, so the fade starts on the current frame.
				cell.act(Gdx.graphics.getDeltaTime());
			}

		}

	}

}
