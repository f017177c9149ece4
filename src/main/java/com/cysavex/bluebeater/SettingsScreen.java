/*
 * Builds a settings menu with three checkboxes and a language dropdown, and keeps them in step
 * with the "prefs" Preferences store. When the screen is shown, the widgets are built and their
 * state is loaded from stored values. Listeners are attached only after that, and each one writes
 * its widget's new value back and flushes it at once. show creates the stage and skin that render,
 * resize and dispose use, so it must run first. hide hides the ad and frees both, and the next
 * show builds them again.
 */
package com.cysavex.bluebeater;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox.CheckBoxStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.text.DecimalFormat;

public class SettingsScreen extends BaseScreen {
	public Stage stage;
	public CheckBox soundCheck;
	public CheckBox survivalTime;
	public CheckBox AZTime;
	public SelectBox<String> langBox;
	public Label settingsLabel;
	Skin skin;
	DecimalFormat dcf;

	public SettingsScreen(BlueBeaterGame game) {
		super(game);
	}

	@Override
	public void render(float delta) {
		// Uses the graphics delta rather than the delta argument; in practice the two normally
		// carry the same frame time.
		Gdx.gl.glClearColor(0.1f, 0.1f, 0.1f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
		// true centres the camera on the new size.
		stage.getViewport().update(width, height, true);
	}

	@Override
	public void show() {
		dcf = new DecimalFormat("#.##");
		stage = new Stage();
		// The stage comes first so widgets consume their own touches; only events the stage leaves
		// unhandled reach this screen's own input methods.
		InputMultiplexer multiInput = new InputMultiplexer();
		multiInput.addProcessor(stage);
		multiInput.addProcessor(this);
		Gdx.input.setInputProcessor(multiInput);
		// Loaded on every show and released in dispose, so each visit owns a fresh skin.
		skin = new Skin(Gdx.files.internal("data/b2.json"));
		Table table = new Table();
		// Filling the parent makes the table track the stage size; left and padLeft keep the
		// single column 20 units from the left edge.
		table.setFillParent(true);
		table.left();
		table.padLeft(20.0f);
		stage.addActor(table);

		// The copy-constructed styles give these widgets their own style objects instead of the
		// skin's shared instances.
		CheckBoxStyle cbs = new CheckBoxStyle(skin.get("default",
				CheckBoxStyle.class));
		TextButtonStyle tbs = new TextButtonStyle(
				skin.get("black", TextButtonStyle.class));
		TextButton goBack = new TextButton("Go Back", tbs);
		// Item order defines the index stored as AZLang: 0 is English, 1 is Hebrew.
		langBox = new SelectBox<String>(skin, "default");
		langBox.setItems("English", "Hebrew");

		Label langLabel = new Label("A-Z language :",
				skin.get("default", LabelStyle.class));
		soundCheck = new CheckBox("Enable Sound", cbs);
		survivalTime = new CheckBox("Show time in Surival Mode", cbs);
		AZTime = new CheckBox("Show time in A-Z Mode", cbs);
		// Uses the shared Assets skin rather than the local one, so the dispose below does not
		// free it.
		settingsLabel = new Label("Settings", Assets.skin, "azlabel");

		table.add(settingsLabel).padBottom(50);
		table.row();
		table.add(soundCheck).align(Align.left);
		table.row();
		table.add(survivalTime).align(Align.left);
		table.row();
		table.add(AZTime).align(Align.left);
		table.row();
		table.add(langLabel).left();
		table.row();
		table.add(langBox).width(200.0f).left();
		table.row();
		table.add(goBack).width(200.0f).padTop(100).align(Align.bottom)
				.padBottom(20);
		// Paired with hideAd in hide.
		game.ext.showAd();

		Preferences prefs = Gdx.app.getPreferences("prefs");
		// A missing key defaults to true, so on first launch all three boxes start checked.
		if (prefs.getBoolean("sound", true)) {
			soundCheck.setChecked(true);
		} else {
			soundCheck.setChecked(false);

		}
		if (prefs.getBoolean("survivalTime", true)) {
			survivalTime.setChecked(true);
		} else {
			survivalTime.setChecked(false);

		}
		if (prefs.getBoolean("AZTime", true)) {
			AZTime.setChecked(true);
		} else {
			AZTime.setChecked(false);

		}
		// getInteger without a default yields 0 for a missing key, so English is selected until
		// something is stored; any nonzero value selects Hebrew.
		if (prefs.getInteger("AZLang") == 0) {
			langBox.setSelectedIndex(0);
		} else {
			langBox.setSelectedIndex(1);
		}
		// The button's own click handling, added when it was constructed, runs before this
		// listener, so isChecked already reports the toggled state.
		soundCheck.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				Preferences prefs = Gdx.app.getPreferences("prefs");
				if (soundCheck.isChecked()) {
					prefs.putBoolean("sound", true);

				} else {
					prefs.putBoolean("sound", false);

				}
				// Without flush, the change lives only in memory and may not survive the app
				// closing.
				prefs.flush();

			}
		});
		survivalTime.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				Preferences prefs = Gdx.app.getPreferences("prefs");
				if (survivalTime.isChecked()) {
					prefs.putBoolean("survivalTime", true);

				} else {
					prefs.putBoolean("survivalTime", false);

				}
				prefs.flush();
			
			}
		});
		AZTime.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				Preferences prefs = Gdx.app.getPreferences("prefs");
				if (AZTime.isChecked()) {

					prefs.putBoolean("AZTime", true);
				} else {
					prefs.putBoolean("AZTime", false);
				}
				prefs.flush();

			}
		});
		// Attached after setSelectedIndex above, so loading the stored value does not trigger a
		// write back.
		langBox.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				Preferences prefs = Gdx.app.getPreferences("prefs");
				if (langBox.getSelectedIndex() == 0) {

					prefs.putInteger("AZLang", 0);
				} else {
					prefs.putInteger("AZLang", 1);
				}
				prefs.flush();

			}
		});
		goBack.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				// Switching screens calls hide on this one, which disposes the stage and skin.
				game.setScreen(new MainMenu(game));
			}
		});
	}

	@Override
	public void hide() {
		game.ext.hideAd();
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
		stage.dispose();
		skin.dispose();
	}
}
