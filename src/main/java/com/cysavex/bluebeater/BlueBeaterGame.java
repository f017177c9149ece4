/*
 * Game entry point. It keeps the platform's ExtUtils, loads Assets and then opens MainMenu with
 * logging switched off. On exit it frees Assets before Game's own dispose().
 */
package com.cysavex.bluebeater;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;

public class BlueBeaterGame extends Game {
/**
 * Leaderboard ids per mode, the kind of id ExtUtils.submitScore takes.
 */
public final int AZLeaderID = 2113;
public final int HebAZLeaderID = 2115;
public final int SurvivalLeaderID = 2040;
public final int SwingLeaderID = 2841;

	public final ExtUtils ext;
	public BlueBeaterGame (ExtUtils ex) {
		ext = ex;
	}
	@Override
	public void create() {
		Assets.load();
		setScreen(new MainMenu(this));
		Gdx.app.setLogLevel(Application.LOG_NONE);
		
	}
	
	@Override
	public void dispose() {
		Assets.dispose();
		super.dispose();
	}

}
