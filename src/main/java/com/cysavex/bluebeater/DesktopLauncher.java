/*
 * Starts the game on the desktop through the LWJGL3 backend, with a logging ExtUtils in place of
 * the phone's services.
 */
package com.cysavex.bluebeater;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import java.lang.reflect.Proxy;
import java.util.Arrays;

/**
 * Desktop start, standing in for the phone: opens the game in an 800x480 window. Its ExtUtils has
 * no scores, ads or links behind it and prints each call with its arguments.
 */
public class DesktopLauncher {

	public static void main(String[] args) {
		// One dynamic proxy implements every ExtUtils method. Each call prints its name and
		// arguments and returns null. For example, a call with no arguments prints
		// "ExtUtils.showLogin null", because Arrays.toString(null) gives "null".
		ExtUtils ext = (ExtUtils) Proxy.newProxyInstance(ExtUtils.class.getClassLoader(),
				new Class<?>[] { ExtUtils.class }, (proxy, method, callArgs) -> {
					System.out.println("ExtUtils." + method.getName() + " "
							+ Arrays.toString(callArgs));
					return null;
				});
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Blue Beater");
		config.setWindowedMode(800, 480);
		// A phone draws at most 60 frames a second, and swingScreen steps its physics once a frame.
		config.setForegroundFPS(60);
		new Lwjgl3Application(new BlueBeaterGame(ext), config);
	}
}
