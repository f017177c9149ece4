/*
 * A table of CharButtons in random order for one alphabet. Each letter is drawn at random from a
 * fresh lettersValues and then removed from it, so no letter appears twice. The constructor's type
 * is stored statically, and CharButton reads it to decide which screen's state a tap updates.
 */
package com.cysavex.bluebeater;

import com.badlogic.gdx.scenes.scene2d.ui.Table;

import java.util.Random;

public class CharButtonGrid extends Table {
	public static final int ENGLISH = 1;
	public static final int HEBREW = 2;
	/**
	 * Static, so the most recently built grid decides which screen CharButton updates.
	 */
	public static int type;
	public CharButtonGrid(int type) {
		super();
		CharButtonGrid.type = type;
		setGrid();
	}
	
	void setGrid() {
		Random rand = new Random();
		// A separate instance from Assets.lettersval, and the removals below are made on this one.
		lettersValues letters = new lettersValues();
		if (type == ENGLISH) {
			// Exactly 26 draws, one per English list entry. Breaks before tiles 2, 10 and 18 give
			// rows of 2, 8, 8 and 8 tiles.
			for (int i = 0; i < 26; i++) {
				int j = rand.nextInt(letters.English.size());
				if (i == 2)
					row();
				if (i == 10)
					row();
				if (i == 18)
					row();
				
				
				add(new CharButton(letters.English.get(j),Assets.textButtonAtlas.getRegions().get(0))).width(80).height(80);
				letters.English.remove(j);
				
			}
		}

		if (type == HEBREW) {

			// 22 draws. Breaks before tiles 1, 8 and 15 give rows of 1, 7, 7 and 7 tiles.
			for (int i = 0; i < 22; i++) {
				int j = rand.nextInt(letters.Hebrew.size());

				if (i == 1)
					row();
				if (i == 8)
					row();
				if (i == 15)
					row();
				add(new CharButton(letters.Hebrew.get(j),Assets.textButtonAtlas.getRegions().get(0))).width(80).height(80);
				letters.Hebrew.remove(j);

			}
		}
	}

}
