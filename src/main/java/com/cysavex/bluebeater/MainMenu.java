/*
 * Builds the menu's stage anew each time the screen is shown and disposes it when the screen is
 * hidden, so every visit starts from a fresh Stage. Touches reach the stage first, where click
 * listeners swap in a new screen; this screen gets only the events the stage leaves unhandled. The
 * shared Assets.grid actor is moved onto each new stage behind the table of icons.
 */
package com.cysavex.bluebeater;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * First screen, and the one every Back, Main Menu and Go Back opens: the logo over the grid of
 * unlit cells, one icon per mode, Swarm's dashboard and the settings.
 */
public class MainMenu extends BaseScreen {
	/**
	 * Rows and columns of the backdrop grid that Assets.load builds, as in survival's grid.
	 */
	static int rows = 6;
	static int cols = 8;
	/**
	 * Created in show and disposed in hide; render, resize and dispose rely on show having run
	 * first.
	 */
	Stage stage;

	public MainMenu(BlueBeaterGame g) {
		super(g);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0.1f, 0.1f, 0.1f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.act(delta);
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
		// Passing true recentres the camera, so stage coordinates keep their origin at the
		// window's lower-left corner after a resize.
		stage.getViewport().update(width, height, true);
	}

	@Override
	public void show() {
		stage = new Stage();
		// The stage is added before this screen, and InputMultiplexer passes an event on only
		// while processors return false, so buttons get first claim on every tap.
		InputMultiplexer multiInput = new InputMultiplexer();
		multiInput.addProcessor(stage);
		multiInput.addProcessor(this);
		Gdx.input.setInputProcessor(multiInput);
		// The grid is one actor reused across visits. Adding it to the new stage takes it off its
		// previous parent, and fill-parent sizes it to the whole stage.
		Assets.grid.setFillParent(true);
		stage.addActor(Assets.grid);

		Table table = new Table();
		table.setFillParent(true);
		stage.addActor(table);
		Image survival = new Image(Assets.SurvivalIcon);
		Image az = new Image(Assets.AzIcon);
		Image swing = new Image(Assets.SwingIcon);
		Image swarm = new Image(Assets.swarm);
		// Copies the skin's default style, so setting Assets.font changes only this button's style
		// and not the skin's.
		TextButtonStyle tbs = new TextButtonStyle(Assets.skin.get(TextButtonStyle.class));
		tbs.font = Assets.font;
		TextButton settings = new TextButton("Settings", tbs);
		// Three columns: the logo spans all of them, each mode icon takes one, and the Swarm image
		// and Settings take the first two cells of the last row.
		table.add(new Image(Assets.logo)).colspan(3).padBottom(20);
		table.row();
		table.add(survival).pad(10);
		table.add(az).pad(10);
		table.add(swing).pad(10);
		table.row();
		table.add(swarm).padTop(20);
		table.add(settings).width(200.0f).padTop(20);

		// Each click builds a new screen. Game.setScreen calls hide on this menu, which disposes
		// the stage these listeners belong to.
		survival.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				game.setScreen(new BlueBeater(game));
			}
		});
		az.addListener(new ClickListener() {
			// getInteger returns 0 for a key never stored, so English is chosen until the setting
			// is changed.
			public void clicked(InputEvent event, float x, float y) {
				// SettingsScreen stores 0 for English and 1 for Hebrew.
				if (Gdx.app.getPreferences("prefs").getInteger("AZLang") == 0)
					game.setScreen(new AZScreen(game));
				else
					game.setScreen(new HebAZScreen(game));
			}
		});
		swing.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				game.setScreen(new swingScreen(game));
			}
		});
		swarm.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				game.ext.showLogin();
			}
		});
		settings.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				game.setScreen(new SettingsScreen(game));
			}
		});
	}

	@Override
	public void hide() {
		// Every way out of the menu frees the stage, since show builds a new one on the next
		// visit.
		dispose();
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		// A Stage made with the default constructor owns its SpriteBatch and disposes it here. The
		// Assets textures are not owned by the stage and stay loaded.
		stage.dispose();
	}
}
