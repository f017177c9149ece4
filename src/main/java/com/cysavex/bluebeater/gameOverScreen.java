/*
 * Shows the result of a finished round for one of four modes chosen by type. The modes are 1 for
 * BlueBeater, 2 for AZScreen, 3 for HebAZScreen and 4 for swingScreen. On show it builds the score
 * label, unlocks achievements by comparing that mode's static result field against fixed
 * thresholds, and lays out retry, submit and main-menu buttons. For types 2 and 3 it also places a
 * clickable promo image. The tap ad shown in show is hidden in hide, which also disposes the stage
 * and skin.
 */
package com.cysavex.bluebeater;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.text.DecimalFormat;

public class gameOverScreen extends BaseScreen {
	public Stage stage;
	public TextButton newGameButton;
	public TextButton submitScore;
	public TextButton mainMenuButton;
	public Label scoreLabel;
	public float score;
	public int type;
	public BitmapFont font;
	Skin skin;

	DecimalFormat dcf;

	/**
	 * score only feeds the label. Achievements and submitted scores read each mode's static
	 * totalElasped or maxHeight.
	 */
	public gameOverScreen(BlueBeaterGame game, int type, float score) {
		super(game);
		this.score = score;
		this.type = type;
	}

	@Override
	public void render(float delta) {

		Gdx.gl.glClearColor(0.1f, 0.1f, 0.1f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
		stage.getViewport().update(width, height, true);
	}

	@Override
	public void show() {
		dcf = new DecimalFormat("#.##");
		stage = new Stage();
		InputMultiplexer multiInput = new InputMultiplexer();
		multiInput.addProcessor(stage);
		multiInput.addProcessor(this);
		Gdx.input.setInputProcessor(multiInput);
		skin = new Skin(Gdx.files.internal("data/b2.json"));
		Table table = new Table();
		table.setFillParent(true);
		stage.addActor(table);
		table.top();
		LabelStyle ls = new LabelStyle(skin.get("azlabel", LabelStyle.class));
		TextButtonStyle tbs = new TextButtonStyle(
				skin.get("black", TextButtonStyle.class));
		newGameButton = new TextButton("Try Again", tbs);
		submitScore = new TextButton("Submit Score", tbs);
		mainMenuButton = new TextButton("Main Menu", tbs);

		// Each threshold is checked on its own, so a survival time of 35 passes the >10 and >30
		// checks but not >50, unlocking two achievements in one visit.
		if (type == 1) {
			scoreLabel = new Label("You survived "
					+ dcf.format(score) + " seconds", ls);
			if (BlueBeater.totalElasped > 10) {
				game.ext.unlockAchivement(3892);
			}
			if (BlueBeater.totalElasped > 30) {
				game.ext.unlockAchivement(4035);
			}
			if (BlueBeater.totalElasped > 50) {
				game.ext.unlockAchivement(4037);
			}

		} else if (type == 2 || type == 3) {
			scoreLabel = new Label("You finished with "
					+ dcf.format(score) + " seconds", ls);
			if (type == 3) {
				if (HebAZScreen.totalElasped<30) {
					game.ext.unlockAchivement(4039);
				}
				if (HebAZScreen.totalElasped <20) {
					game.ext.unlockAchivement(4041);
				}
				if (HebAZScreen.totalElasped <15) {
					game.ext.unlockAchivement(4043);
				}
			}
			if (type == 2) {
				if (AZScreen.totalElasped <30) {
					game.ext.unlockAchivement(4039);
				}
				if (AZScreen.totalElasped < 20) {
					game.ext.unlockAchivement(4041);
				}
				if (AZScreen.totalElasped < 15) {
					game.ext.unlockAchivement(4043);
				}
			}
		}
		// Max height above 100 unlocks this mode's single achievement.
		if (type == 4) {
			scoreLabel = new Label("Max ball altitude " + dcf.format(score)
					+ " meters", ls);
			if(swingScreen.maxHeight>100){
				game.ext.unlockAchivement(4667);
			}
		}
		// colspan 3 on every row centres each item across the whole table, which table.top pins to
		// the top of the stage.
		table.add(scoreLabel).colspan(3).center().top().padBottom(40)
				.padLeft(15);
		table.row();
		table.add(newGameButton).width(200.0f).colspan(3).center();
		table.row();
		table.add(submitScore).width(200.0f).colspan(3).center();
		table.row();
		table.add(mainMenuButton).width(200.0f).colspan(3).center();
		// Starts as an empty image so the listener below always has a target; it is only added to
		// the stage for types 2 and 3.
		Image ad = new Image();
		if (type == 2 || type == 3) {
			Table adTable = new Table();
			adTable.setPosition(25, 75);
			adTable.setSize(256, 256);
			// Type 3 keeps this image, and type 2 replaces it with a different one.
			ad = new Image(Assets.worktrackad);
			if (type == 2) {
				ad = new Image(Assets.worktrackerad);
			}
			adTable.add(ad);
			stage.addActor(adTable);
		}
		// Each retry builds a new instance of the matching mode screen rather than reusing the old
		// one.
		newGameButton.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				if (type == 1) {
					game.setScreen(new BlueBeater(game));
				}
				if (type == 2) {
					game.setScreen(new AZScreen(game));
				}
				if (type == 3) {
					game.setScreen(new HebAZScreen(game));
				}
				if (type == 4) {
					game.setScreen(new swingScreen(game));
				}

			}
		});

		// Submits the mode's static result field instead of the score passed to the constructor.
		submitScore.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				if (type == 1) {
					game.ext.submitScore(BlueBeater.totalElasped, game.SurvivalLeaderID);
				}
				if (type == 2) {
					game.ext.submitScore(AZScreen.totalElasped, game.AZLeaderID);
				}
				if (type == 3) {
					game.ext.submitScore(HebAZScreen.totalElasped, game.HebAZLeaderID);
				}
				if (type == 4) {
					game.ext.submitScore(swingScreen.maxHeight, game.SwingLeaderID);
				}

			}
		});
		mainMenuButton.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				game.setScreen(new MainMenu(game));
			}
		});
		ad.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				// Types 1 and 4 never put the image on the stage, so only these two types can
				// receive a click here.
				if (type == 2) game.ext.openURL(5);
				if (type == 3) game.ext.openURL(4);

			}
		});
		// The tap ad stays up until hide calls hideTapAd.
		game.ext.showTapAd();
	}

	@Override
	public void hide() {
		game.ext.hideTapAd();
		// Since show rebuilds the stage and skin, disposing them here still lets the screen be
		// shown again.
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
