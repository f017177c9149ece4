/*
 * Survival mode on a 6 by 8 grid of BlueButtons. render() advances the timers, raises HARDER so
 * random buttons light up more often, and ends the game once five are lit at the same time. The
 * static onCounter holds the lit count: BlueButton.setPressed raises it when a button lights and
 * lowers it when a lit button is tapped off. At game over, input is cut and lit buttons start
 * fading. FadeAni sets the static gameOver flag when a fade ends, and the next frame's check then
 * opens gameOverScreen in mode 1.
 */
package com.cysavex.bluebeater;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;

import java.text.DecimalFormat;
import java.util.Random;

public class BlueBeater extends BaseScreen {
	/**
	 * Number of lit buttons, changed only through BlueButton.setPressed.
	 */
	static int onCounter = 0;
	int IS_RUNNING = 0;
	int IS_OVER = 1;
	int STATUS;
	int MAX_BUTTONS_HORIZONTAL = 8;
	int MAX_BUTTONS_VERTICAL = 6;
	float HARDER;
	float onElasped;
	public static float totalElasped;
	public static float elasped;
	/**
	 * Set by FadeAni when a fade ends and cleared in show().
	 */
	static boolean gameOver;
	DecimalFormat dcf;
	InputMultiplexer multiInput;
	Stage stage;
	static SpriteBatch batch;
	BitmapFont font;
	BlueButtonGrid grid;
	boolean drawFont;

	public BlueBeater(BlueBeaterGame g) {
		super(g);
		onCounter = 0;
	}

	@Override
	public void dispose() {

	}

	/**
	 * The argument is the time since a button last lit. With HARDER at 0.2, a button lights once
	 * more than 0.8 s have passed. If the random cell is already lit, nothing happens and the time
	 * keeps growing, so the next frame tries again.
	 */
	private void turnOn(float delta) {
		if (delta > 1 - HARDER) {
			Random random = new Random();
			// Picks an index from 0 to 47 among the grid's children, which are in row order.
			int index = random.nextInt(MAX_BUTTONS_HORIZONTAL
					* MAX_BUTTONS_VERTICAL);
			BlueButton cell = (BlueButton) grid.getChildren().get(index);
			if (!cell.pressed) {
				cell.setPressed(true);
				elasped = 0;
			}
		}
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

	/**
	 * Runs every frame, so gameOver() repeats on each frame after the count reaches five.
	 */
	public void gameStatus() {
		if (onCounter >= 5) {
			gameOver();
		}
	}

	private void gameOver() {
		STATUS = IS_OVER;
		// Dropping the input processor stops taps, so the count can't fall back below five.
		Gdx.input.setInputProcessor(null);
		// Fading starts at once, but the screen switch waits for a later frame, after some FadeAni
		// has ended and set gameOver.
		grid.animatePressed();
		if (gameOver)
			game.setScreen(new gameOverScreen(game, 1,
					totalElasped));
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0.1f, 0.1f, 0.1f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.draw();

		// The timer stops at game over, so the reported time is the time survived.
		if (STATUS == IS_RUNNING) {
			totalElasped += delta;
		}

		onElasped += delta;
		// The int cast makes this true from 6 s on. onElasped has been counting since the start,
		// so the first step comes at once, and after that one comes every 1.5 s. Exactly 25 or 32
		// s adds nothing. Example: the first step at 6 s makes HARDER 0.04, so the lighting
		// threshold becomes 0.96 s.
		if ((int) totalElasped > 5 && onElasped > 1.5) {
			if (totalElasped < 25)
				HARDER += 0.04;
			if (totalElasped > 25 && totalElasped < 32)
				HARDER += 0.03;
			if (totalElasped > 32)
				HARDER += 0.01;
			onElasped = 0;
		}
		elasped += delta;
		gameStatus();
		if (STATUS == IS_RUNNING) {
			turnOn(elasped);
		}
		batch.begin();
		// Controlled by the "survivalTime" preference, which is true when unset.
		if (drawFont)
		font.draw(batch, dcf.format(totalElasped), 10, 30);
		batch.end();

	}

	@Override
	public void show() {
		onCounter = 0;
		stage = new Stage();
		font = new BitmapFont(Gdx.files.internal("data/default.fnt"),
				Gdx.files.internal("data/default.png"), false);
		Gdx.input.setInputProcessor(stage);
		elasped = 0;
		totalElasped = 0;
		gameOver = false;
		grid = new BlueButtonGrid(MAX_BUTTONS_VERTICAL, MAX_BUTTONS_HORIZONTAL, false);
		grid.setFillParent(true);

		stage.addActor(grid);
		onElasped = 0;
		batch = new SpriteBatch();
		dcf = new DecimalFormat("#.##");
		
		STATUS = IS_RUNNING;
		HARDER = 0;
		drawFont = Gdx.app.getPreferences("prefs").getBoolean("survivalTime", true); 
	}

	@Override
	public void hide() {

	}

}
