/*
 * A timed alphabet round in which the player taps letter tiles in list order. show() zeroes the
 * static count and timer, builds a stage holding a shuffled CharButtonGrid and a bar with a
 * restart image and a Back button, and sends input to the stage before this screen. The count, the
 * next letter and the timer are static so CharButton can check and advance them during a tap.
 * render() draws the stage, adds each frame's delta to the timer and moves to gameOverScreen once
 * every letter has been tapped. dispose() frees the stage, font and batch, and hide() calls it.
 */
package com.cysavex.bluebeater;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class AZScreen extends BaseScreen {
	Skin skin;
	Stage stage;
	CharButtonGrid charGrid;
	TextButton tb;
	BitmapFont font;
	static SpriteBatch batch;
	/**
	 * Seconds since show(), drawn as text and handed to gameOverScreen as the result.
	 */
	static float totalElasped;
	static int lettersPassed;
	DecimalFormat dcf;
	/**
	 * The letter that counts as a correct tap; CharButton compares tile labels against it.
	 */
	static String nextLetter;
	boolean drawTime;
	Texture restart;
	/** The letters tapped: CharButtonGrid.ENGLISH here, HEBREW in HebAZScreen. */
	int type = CharButtonGrid.ENGLISH;
	
	public AZScreen(BlueBeaterGame g) {
		super(g);
	}

	@Override
	public void dispose() {
		stage.dispose();
		font.dispose();
		batch.dispose();
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void render(float delta) {
			
		// Clears to dark grey before the stage is drawn, so no previous frame shows through.
		Gdx.gl.glClearColor(0.1f, 0.1f, 0.1f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.draw();
		
		totalElasped += delta;
		
		batch.begin();
		if (drawTime)
			font.draw(batch, dcf.format(totalElasped), 23, 45);
		batch.end();
		// Only CharButton raises lettersPassed, one per correct tap. The list's size means every
		// letter was tapped in order.
		if (lettersPassed == letters().size())
			finished();
	}

	@Override
	public void show() {
		lettersPassed = 0;
		totalElasped = 0;
		stage = new Stage();

		// Starts at index 0, so an empty letter list would throw here.
		nextLetter = letters().get(lettersPassed);
		
		// The multiplexer offers each event to processors in the order added, so tiles and buttons
		// see touches first and the screen gets the rest.
		InputMultiplexer multiInput = new InputMultiplexer();
		multiInput.addProcessor(stage);
		multiInput.addProcessor(this);

		Gdx.input.setInputProcessor(multiInput);
		charGrid = new CharButtonGrid(type);
		charGrid.setFillParent(true);
		charGrid.align(Align.center);
		// The first row holds fewer tiles than the rows below it, so its first cell spans five
		// columns.
		charGrid.getCells().get(0).colspan(5);


		Table controls = new Table();
		controls.bottom().left().pad(5);
		Image restartImage = new Image(Assets.restart);
		TextButton backButton = new TextButton("Back", Assets.skin);
		controls.add(restartImage).width(64).height(64);
		controls.add(backButton).padLeft(5);
		stage.addActor(charGrid);
		stage.addActor(controls);
		
		font = new BitmapFont(Gdx.files.internal("data/default.fnt"),
				Gdx.files.internal("data/default.png"), false);
		// The "AZTime" preference, true when unset, decides whether the timer is drawn.
		drawTime = Gdx.app.getPreferences("prefs").getBoolean("AZTime", true);
		batch = new SpriteBatch();
		dcf = new DecimalFormat("#.##");

		restartImage.addListener(new ClickListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Calling show() again, once dispose() has freed the old stage, font and batch,
				// rebuilds the stage and grid and zeroes the count and the timer.
				dispose();
				show();
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		
		// setScreen hides this screen, and hide() disposes it, so nothing here needs freeing
		// first.
		backButton.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				game.setScreen(new MainMenu(game));
			}
		});
	}

	@Override
	public void hide() {
		dispose();
	}

	/**
	 * Its size is the number of correct taps a round needs, and index lettersPassed gives the next
	 * letter.
	 */
	ArrayList<String> letters() {
		return type == CharButtonGrid.ENGLISH ? Assets.lettersval.English
				: Assets.lettersval.Hebrew;
	}

	/**
	 * Mode 2 and the elapsed seconds go to the game-over screen.
	 */
	public void finished() {
		game.setScreen(new gameOverScreen(game, 2,
				totalElasped));
	}

}
