/*
 * Shared static harness for the tests. start builds the headless application once per JVM and
 * replaces graphics, audio, input and GL with recording versions; each call then gives a fresh
 * game with emptied preferences and counters. Helpers drive the game the way a player would: they
 * render frames of a chosen length, tap an actor's on-screen middle through whatever processor the
 * screen set, and search a stage's tree by type, texture or text. All state here is static, so
 * tests must run one at a time.
 */
package com.cysavex.bluebeater;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.mock.audio.MockAudio;
import com.badlogic.gdx.backends.headless.mock.audio.MockSound;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runs the game on libGDX's headless backend: an 800x480 screen, an OpenGL stand-in that draws
 * nothing, hands out ids and answers "compiled" and "linked", an input that keeps the processor
 * a screen sets, and an ExtUtils that records its calls.
 */
class Headless {
	/**
	 * Frame length that getDeltaTime reports; frames changes it, and start sets it back to 1/60 s.
	 */
	static float delta = 1 / 60f;
	static int vibrations;
	static int dings;
	/**
	 * Each ExtUtils call as its name and arguments, for example "submitScore [12.5, 2040]", or
	 * "showAd null" when there are no arguments.
	 */
	static final List<String> calls = new ArrayList<String>();
	/**
	 * Next id for glGen and glCreate calls. It starts at 1 and never returns 0, so GL objects look
	 * created.
	 */
	static int ids = 1;

	/** A fresh game on the main menu, with the "prefs" store emptied and no calls recorded. */
	static BlueBeaterGame start() {
		// Gdx statics outlive a test, so the application and replacements are made only once and
		// reused by later tests.
		if (Gdx.app == null) {
			HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
			// A negative rate switches off the backend's own rendering, so frames happen only when
			// a test calls game.render.
			config.updatesPerSecond = -1;
			// Apart from the desktop start's store, which the tests empty otherwise.
			config.preferencesDirectory = ".prefs-tests/";
			// The application's listener does nothing; the game is a separate object driven by
			// hand.
			new HeadlessApplication(new ApplicationAdapter() {
			}, config);
			// Replaces the backend's graphics with an 800x480 screen and the controllable frame
			// length.
			Gdx.graphics = new MockGraphics() {
				public int getWidth() {
					return 800;
				}

				public int getHeight() {
					return 480;
				}

				public float getDeltaTime() {
					return delta;
				}
			};
			Gdx.audio = new MockAudio() {
				public Sound newSound(FileHandle file) {
					return new MockSound() {
						// Every play of any sound counts as one ding.
						public long play(float volume) {
							dings++;
							return 0;
						}
					};
				}
			};
			Gdx.input = new MockInput() {
				InputProcessor processor;

				// Keeps the processor, so tap and touch reach whatever the current screen set; it
				// is null when a screen clears it.
				public void setInputProcessor(InputProcessor p) {
					processor = p;
				}

				public InputProcessor getInputProcessor() {
					return processor;
				}

				public void vibrate(int milliseconds) {
					vibrations++;
				}
			};
			// Every GL20 method passes through this handler; any call not handled below draws and
			// stores nothing.
			Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(),
					new Class<?>[] { GL20.class }, (proxy, method, args) -> {
						String name = method.getName();
						// Answers 1 only to compile and link status queries, so shaders build and
						// link; every other query gets 0.
						if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
							int pname = (Integer) args[1];
							boolean ok = pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS;
							((IntBuffer) args[2]).put(0, ok ? 1 : 0);
						}
						Class<?> type = method.getReturnType();
						if (type == int.class)
							return name.startsWith("glGen") || name.startsWith("glCreate") ? ids++ : 0;
						// Other results get a neutral value, with null for void and object types.
						return type == boolean.class ? false : type == float.class ? 0f
								: type == String.class ? "" : null;
					});
		}
		// Empties the store that screens open as "prefs", so settings made in an earlier test
		// don't carry over.
		Gdx.app.getPreferences("prefs").clear();
		Gdx.app.getPreferences("prefs").flush();
		calls.clear();
		vibrations = 0;
		dings = 0;
		delta = 1 / 60f;
		BlueBeaterGame game = new BlueBeaterGame((ExtUtils) Proxy.newProxyInstance(
				ExtUtils.class.getClassLoader(), new Class<?>[] { ExtUtils.class },
				(proxy, method, args) -> {
					calls.add(method.getName() + " " + Arrays.toString(args));
					return null;
				}));
		// create runs as the backend would at start, and one render draws the first screen, the
		// main menu.
		game.create();
		game.render();
		return game;
	}

	/** Renders the menu, taps its image of the given texture and renders the screen it opens. */
	static BaseScreen fromMenu(BlueBeaterGame game, Texture icon) {
		// The first render lays the menu out so the icon has a size and place; the second lets the
		// opened screen run once.
		game.render();
		tap(image(((MainMenu) game.getScreen()).stage, icon));
		game.render();
		return (BaseScreen) game.getScreen();
	}

	/** Renders frames of the given length until the given time has passed. */
	static void frames(BlueBeaterGame game, float seconds, float frame) {
		// delta keeps this value after the call, so later renders use it too.
		delta = frame;
		// Renders while t < seconds, so float sums set the count. For example, 1.05 s in 0.05 s
		// steps renders about 21 frames.
		for (float t = 0; t < seconds; t += frame)
			game.render();
	}

	static void setPref(String key, Object value) {
		// Only Boolean and Integer values are handled; anything else fails the Integer cast.
		if (value instanceof Boolean)
			Gdx.app.getPreferences("prefs").putBoolean(key, (Boolean) value);
		else
			Gdx.app.getPreferences("prefs").putInteger(key, (Integer) value);
		Gdx.app.getPreferences("prefs").flush();
	}

	/** Touches the middle of the actor, down then up, through the screen's input processor. */
	static void tap(Actor actor) {
		touch(actor, true);
		touch(actor, false);
	}

	static void touch(Actor actor, boolean down) {
		// The actor must be on a stage. Its middle is turned into screen coordinates with y
		// counted from the top, as input processors receive them.
		Stage stage = actor.getStage();
		Vector2 p = stage.stageToScreenCoordinates(
				actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
		// The event goes through Gdx.input's current processor, not straight to the stage, so
		// multiplexers and the screen's own handlers take part, and whatever is topmost at that
		// point receives it.
		if (down)
			Gdx.input.getInputProcessor().touchDown((int) p.x, (int) p.y, 0, 0);
		else
			Gdx.input.getInputProcessor().touchUp((int) p.x, (int) p.y, 0, 0);
	}

	/**
	 * Depth-first and in child order, every actor of the type, including children of nested
	 * groups.
	 */
	static <T extends Actor> List<T> find(Stage stage, Class<T> type) {
		List<T> found = new ArrayList<T>();
		collect(stage.getRoot(), type, found);
		return found;
	}

	private static <T extends Actor> void collect(Group group, Class<T> type, List<T> found) {
		for (Actor child : group.getChildren()) {
			if (type.isInstance(child))
				found.add(type.cast(child));
			if (child instanceof Group)
				collect((Group) child, type, found);
		}
	}

	/**
	 * Returns the first image whose drawable is a region of the given texture, or fails the test.
	 */
	static Image image(Stage stage, Texture texture) {
		for (Image image : find(stage, Image.class))
			if (image.getDrawable() instanceof TextureRegionDrawable && ((TextureRegionDrawable) image
					.getDrawable()).getRegion().getTexture() == texture)
				return image;
		throw new AssertionError("no image of " + texture);
	}

	/**
	 * Returns the first button whose label matches exactly, or fails the test.
	 */
	static TextButton button(Stage stage, String text) {
		for (TextButton button : find(stage, TextButton.class))
			if (button.getText().toString().equals(text))
				return button;
		throw new AssertionError("no button " + text);
	}
}
