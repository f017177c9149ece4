/*
 * Static holder for shared fonts, skin, atlases, sound, textures, drawables, letter lists and the
 * menu grid. BlueBeaterGame.create() calls load() before opening the first screen, and screens and
 * buttons read these fields directly from then on, so load() must run before any of them is built.
 * dispose() is called from BlueBeaterGame.dispose() to free the loaded resources.
 */
package com.cysavex.bluebeater;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class Assets {
	
	static BitmapFont font;
	 static Texture logo;
	static Texture restart;
	 static Texture worktrackad;
	 static Texture worktrackerad;
	 static Texture swarm;
	static TextureAtlas textButtonAtlas;
	static TextureAtlas atlas;
	static TextureAtlas swing;
	static Sound ding;
	static Skin skin;
	/**
	 * BlueButton's animation frames. Index 0 is the idle frame, and a lit button steps through the
	 * array by twos.
	 */
	static TextureRegionDrawable[] regions;
	/**
	 * Shared letter lists that AZScreen and CharButton index by position.
	 */
	static lettersValues lettersval;
	static Texture SurvivalIcon;
	static Texture AzIcon;
	static Texture SwingIcon;
	/**
	 * The main menu's grid, built once with MainMenu.rows and MainMenu.cols.
	 */
	static BlueButtonGrid grid;
	
	
	public static void load() {
		font = new BitmapFont(Gdx.files.internal("data/nakappfont.fnt"),
				Gdx.files.internal("data/nakappfont.png"), false);
		skin = new Skin(Gdx.files.internal("data/b2.json"));
		atlas = new TextureAtlas(Gdx.files.internal("data/bi.pack"));
		textButtonAtlas = new TextureAtlas(Gdx.files.internal("data/textbutton.pack"));
		swing = new TextureAtlas(Gdx.files.internal("data/swing.pack"));
		ding = Gdx.audio.newSound(Gdx.files.internal("data/ding.wav"));
		lettersval = new lettersValues();
		// Fifteen slots, one for each pass of the loop below.
		regions = new TextureRegionDrawable[15];
		logo = new Texture(Gdx.files.internal("data/fastap.png"));
		restart = new Texture(Gdx.files.internal("data/restart.png"));
		worktrackad = new Texture(Gdx.files.internal("data/worktrackad.png"));
		worktrackerad = new Texture(Gdx.files.internal("data/worktrackerad.png"));
		swarm = new Texture(Gdx.files.internal("data/swarm.png"));
		SurvivalIcon = new Texture(Gdx.files.internal("data/survivalicon.png"));
		AzIcon = new Texture(Gdx.files.internal("data/azicon.png"));
		SwingIcon = new Texture(Gdx.files.internal("data/swingicon.png"));
		
		// Frame i fills slot i-1 and its name is padded to four digits: i=7 gives "0007", and i=12
		// gives "0012".
		for (int i = 1; i < 16; i++) {
			if (i < 10)
				regions[i - 1] = new TextureRegionDrawable(atlas.findRegion("000" + String.valueOf(i)));
			else
				regions[i - 1] = new TextureRegionDrawable(atlas.findRegion("00" + String.valueOf(i)));
		}
		// menu=true fills the grid with MenuBlueButtons instead of BlueButtons.
		grid = new BlueButtonGrid(MainMenu.rows, MainMenu.cols,true);

	}

	public static void dispose() {
		font.dispose();
		skin.dispose();
		atlas.dispose();
		textButtonAtlas.dispose();
		logo.dispose();
		restart.dispose();
		worktrackad.dispose();
		swarm.dispose();
		worktrackerad.dispose();
		swing.dispose();
		ding.dispose();
		SurvivalIcon.dispose();
		AzIcon.dispose();
		SwingIcon.dispose();
	}

}
