/*
 * A letter tile: a label centred over a background region that is stretched to the tile's bounds.
 * On touch, the static CharButtonGrid.type decides whether the label is checked against AZScreen's
 * or HebAZScreen's static next letter. A match swaps the background, plays the ding when the
 * "sound" preference allows, raises that screen's lettersPassed and moves nextLetter on while
 * letters remain. A mismatch vibrates for 100 ms. The owning screen's render() ends the round when
 * the count reaches the list size.
 */
package com.cysavex.bluebeater;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;

public class CharButton extends Table {

	TextureRegion img;
	Label text;

	public CharButton(String letter, TextureRegion region) {

		this.setSkin(Assets.skin);
		// Keeps its own copy of the given region, and offAnimation() later replaces it.
		img = new TextureRegion(region);
		text = new Label(letter, Assets.skin.get("azlabel",
				Label.LabelStyle.class));
		text.setAlignment(Align.center);
		add(text).expand().fill();
		// Sizes the tile to the label's preferred size; the grid cell then sets 80 by 80.
		this.setWidth(getPrefWidth());
		this.setHeight(getPrefHeight());

		addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				if (CharButtonGrid.type == CharButtonGrid.ENGLISH) {
					// Once a tile has matched, nextLetter has moved on, so tapping that tile again
					// counts as a mismatch and vibrates.
					if (AZScreen.nextLetter.compareTo(text.getText().toString()) == 0) {
						offAnimation();
						if (Gdx.app.getPreferences("prefs")
								.getBoolean("sound", true))
							Assets.ding.play(0.5f);
						AZScreen.lettersPassed++;
						// The bound keeps get() in range: after the 26th English letter the count
						// equals the size, and nextLetter stays on the last letter until AZScreen
						// ends the round.
						if (AZScreen.lettersPassed < Assets.lettersval.English
								.size())
							AZScreen.nextLetter = Assets.lettersval.English
									.get(AZScreen.lettersPassed);
					} else {
						Gdx.input.vibrate(100);
					}
				}
				if (CharButtonGrid.type == CharButtonGrid.HEBREW) {
					if (HebAZScreen.nextLetter.compareTo(text.getText()
							.toString()) == 0) {

						offAnimation();
						if (Gdx.app.getPreferences("prefs").getBoolean("sound", true))
							Assets.ding.play(0.5f);
						HebAZScreen.lettersPassed++;
						if (HebAZScreen.lettersPassed < Assets.lettersval.Hebrew
								.size())
							HebAZScreen.nextLetter = Assets.lettersval.Hebrew
									.get(HebAZScreen.lettersPassed);
					} else {
						Gdx.input.vibrate(100);
					}
				}
				return super.touchDown(event, x, y, pointer, button);
			}
		});
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Lays out the label before its position is shifted and drawn.
		validate();
		// Background image stretched over the whole button
		batch.draw(img, getX(), getY(), getWidth(), getHeight());

		// Fixed offset applied to the children while drawing
		float offsetX = 0;
		float offsetY = 12;

		Array<Actor> children = getChildren();

		int i;
		// Translate all children by the offset
		for (i = 0; i < children.size; i++) {
			final Actor actor = children.get(i);
			actor.moveBy(offsetX, offsetY);
		}

		super.draw(batch, parentAlpha);

		// Reset translation (else children would remain
		// at the offset)
		for (i = 0; i < children.size; i++) {
			final Actor actor = children.get(i);
			actor.moveBy(-offsetX, -offsetY);
		}
	}

	/**
	 * Takes region 5 of the text-button atlas as the background for a matched tile; the tile stays
	 * touchable.
	 */
	public void offAnimation() {
		img = new TextureRegion(
				Assets.textButtonAtlas.getRegions().get(5));
	}
}
