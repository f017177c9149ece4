/*
 * A grid cell that lights up through setPressed(true) and goes dark when tapped while lit. Each
 * change moves BlueBeater.onCounter by one. draw() calls setRegion() every frame to pick the
 * image: while lit, the frame advances at most once per 30 ms and then holds, and while dark,
 * frame 0 is shown.
 */
package com.cysavex.bluebeater;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class BlueButton extends Image  {
	long now;
	long aniDuration;
	long aniStart;
	int aniFrame;
	boolean pressed;
	
	public BlueButton() {
		super(Assets.atlas.findRegion("0001"));
		
		addListener(new ClickListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Tapping a dark button only vibrates for 100 ms. Tapping a lit one turns it dark
				// and lowers the lit count.
				if (!pressed) {
					aniFrame = 0;
					Gdx.input.vibrate(100);
				} else {

					aniFrame = 0;
					setPressed(false);
				}
				return super.touchDown(event, x, y, pointer, button);
			}
		});
	}

	public void setRegion() {
		if (pressed) {
			// aniFrame runs 0, 2, 4 and on to 14, eight frames in all, then stops at 16, so the
			// index stays inside the 15-slot array.
			if (System.currentTimeMillis() -aniStart > 30 && aniFrame < 15 && pressed) {
				aniStart = System.currentTimeMillis();
				setDrawable(Assets.regions[aniFrame]);
				aniFrame += 2;
			}
		} else
			setDrawable(Assets.regions[0]);

	}

	/**
	 * The old state is not checked, so each call moves the count by one even when the state does
	 * not change.
	 */
	public void setPressed(boolean on) {
		if (on)
			BlueBeater.onCounter++;
		else
			BlueBeater.onCounter--;
		pressed = on;
			aniStart = System.currentTimeMillis();
		if (on)
			if (Gdx.app.getPreferences("prefs").getBoolean("sound", true))
				Assets.ding.play(0.5f);
		
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		setRegion();
		super.draw(batch, parentAlpha);
	}
}
