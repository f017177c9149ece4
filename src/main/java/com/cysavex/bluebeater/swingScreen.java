/*
 * Builds and runs a Box2D seesaw level: a static post holds a plank on a limited revolute joint, a
 * ball rests on the plank's left end and a weight hovers above the pivot with its gravity switched
 * off. show() creates the world, bodies, sprites and HUD buttons, and render() steps the physics,
 * draws each sprite from its body's transform, then draws the HUD text in pixel coordinates. The
 * first touch starts a 5 s timer, and each touch before it runs out pushes the weight up. After 5
 * s the weight is dropped and the buttons steer it. The ball's best height is kept in maxHeight
 * and handed to the game-over screen once the ball nears the ground.
 */
package com.cysavex.bluebeater;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.text.DecimalFormat;

public class swingScreen extends BaseScreen {

	// initial world and viewport size
	int WORLD_HEIGHT = 30;
	/**
	 * Sizes are in meters, and the visible width becomes WORLD_WIDTH * ratio, so an 800x480 screen
	 * gives a view 50 wide and 30 tall.
	 */
	int WORLD_WIDTH = 30;

	/**
	 * The holder's center is at GROUND_POS + 3 with a half-height of 3, so it stands exactly on
	 * this ground edge.
	 */
	final float GROUND_POS = 2.25f; // initiate ground position

	// screen matrix camera
	OrthographicCamera camera;
	// sprite batch used for world and HUD text
	SpriteBatch batch;

	// physic world
	World world;

	// flying , the swing , object holding it
	Body flying, swing, holder, box, falling;

	// physic world settings
	int positionIterations = 3;
	int velocityIterations = 8;
	/**
	 * physics always advances by this fixed step, not by the frame's delta, while the timer uses
	 * delta.
	 */
	float timeStep = 1.0f / 45.0f;
	/**
	 * Keeps at most two decimals, so 1.5432 prints as "1.54".
	 */
	DecimalFormat df = new DecimalFormat("#.##");

	// HUD
	Stage stage;
	// texture atlas holding the level graphics
	TextureAtlas swingAtlas;
	// used to save matrix camera when switching between matrix camera and 3d
	// world matrix
	Matrix4 hudMatrix;
	// bitmap font to draw on screen
	BitmapFont font;
	// sprites
	Sprite bgSprite, swingSprite, holderSprite, ballSprite , fallingSprite;

	// controls
	ImageButton rightB, leftB;
	Image restart;
	// time elapsed and bool to start counting
	float elasped;
	/**
	 * elasped grows only while startCount is true, and touchDown sets it on the first touch.
	 */
	boolean startCount;

	/**
	 * Static and reset to 0 in show(), so each rebuild of the level starts a fresh record.
	 */
	public static float maxHeight = 0f;

	boolean released;

	public swingScreen(BlueBeaterGame game) {
		super(game);
	}

	@Override
	public void dispose() {
		// restart() calls this and then show(), so everything show() allocates must be released
		// here or it leaks on each restart.
		world.dispose();
		swingAtlas.dispose();
		batch.dispose();
		font.dispose();
		stage.dispose();
	}

	@Override
	public void pause() {
	}

	@Override
	public void render(float delta) {

		Gdx.gl.glClearColor(0.752f, 0.75f, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// A ball resting on the ground has its center at GROUND_POS + 0.5 = 2.75, so this fires
		// once the ball is within half a meter of lying on the ground; it starts at 9.
		if(flying.getWorldCenter().y<=3.25f)
		{
			gameOver();
		}
		camera.update();

		world.step(timeStep, velocityIterations, positionIterations);

		batch.setProjectionMatrix(camera.combined);

		if (startCount)
			elasped += delta;

		// After 5 s of counting, the weight is released once: its gravity is restored and it is
		// pushed down by an impulse of 20. The released flag keeps this from repeating until show()
		// resets it.
		if (elasped > 5.0f && !released) {
			falling.setGravityScale(1);
			falling.applyLinearImpulse(new Vector2(0, -20), falling
					.getWorldCenter(), true);
			released = true;
		}

		batch.begin();

		bgSprite.draw(batch);
		// Box2D positions are body centers while sprite positions are lower-left corners, so each
		// sprite is shifted by half its size, here 1x6.
		holderSprite.setPosition(holder.getPosition().x - 0.5f,
				holder.getPosition().y - 3);
		holderSprite.draw(batch);

		swingSprite.setRotation(MathUtils.radiansToDegrees
				* swing.getTransform().getRotation());
		// Half of the 8x0.4 swing sprite; its origin was set to the center in show() so it rotates
		// about the body's center.
		swingSprite.setPosition(swing.getPosition().x - 4,
				swing.getPosition().y - 0.2f);
		swingSprite.draw(batch);

		ballSprite.setRotation(MathUtils.radiansToDegrees
				* flying.getTransform().getRotation());
		ballSprite.setPosition(flying.getPosition().x - .5f,
				flying.getPosition().y - .5f);
		ballSprite.draw(batch);

		fallingSprite.setRotation(MathUtils.radiansToDegrees
				* falling.getTransform().getRotation());
		fallingSprite.setPosition(falling.getPosition().x - 1,
				falling.getPosition().y - 1);
		fallingSprite.draw(batch);

		batch.end();

		// The buttons only steer the weight after it has been released.
		if (elasped > 5.0f)
			checkPressed();
		
		follow();
		/*
		 * at this point the world has finished drawing so now we can draw the
		 * HUD
		 */
		stage.draw();

		// set the matrix camera to where elements positions are pixels not
		// meters
		batch.setProjectionMatrix(hudMatrix);

		batch.begin();

		// Counts down from 5, for example elapsed 3.456 shows "1.54", and the time is clamped to 0
		// once it is over.
		if (5.0f - elasped > 0.0f)
			font.draw(batch, "TIME LEFT : " + df.format(5.0f - elasped), 10,
					Gdx.graphics.getHeight() - 10);
		else
			font.draw(batch, "TIME LEFT : 0", 10, Gdx.graphics.getHeight() - 10);

		if (flying != null) {
			// The ball starts with its center at GROUND_POS + 6.75 = 9, so this records height
			// above its start position.
			if (flying.getWorldCenter().y - 9 > maxHeight) {
				maxHeight = flying.getPosition().y - 9f;
			}

			font.draw(batch, "BALL MAX ALTITUDE : " + df.format(maxHeight), 10,
					Gdx.graphics.getHeight() - 30);

		}
		
		// The weight starts at a center height of GROUND_POS + 12.75 = 15, and its altitude is
		// shown only while it is above that height.
		if(falling.getWorldCenter().y>15f)
			font.draw(batch, "WEIGHT ALTITUDE : " + df.format(falling.getWorldCenter().y-15f), 10,
					Gdx.graphics.getHeight() - 50);
		
		batch.end();

	}

	@Override
	public void resize(int width, int height) {

		// The camera is rebuilt at its default height, so any offset from follow() is dropped
		// until follow() next moves it.
		float ratio = (float) Gdx.graphics.getWidth()
				/ (float) Gdx.graphics.getHeight();

		camera = new OrthographicCamera(WORLD_WIDTH * ratio,
				WORLD_HEIGHT);
		// Moves the camera center to (width/2, height/2) so world (0,0) sits at the bottom-left of
		// the screen.
		camera.translate(WORLD_WIDTH * ratio / 2, WORLD_HEIGHT / 2);

	}

	@Override
	public void resume() {
	}

	@Override
	public void show() {

		startCount = false;

		Vector2 gravity = new Vector2(0, -9.8f);

		stage = new Stage();
		swingAtlas = new TextureAtlas(Gdx.files.internal("data/swing.pack"));

		// The stage is first, and the multiplexer passes an event on to this screen only when the
		// stage does not report it handled.
		InputMultiplexer multiInput = new InputMultiplexer();
		multiInput.addProcessor(stage);
		multiInput.addProcessor(this);
		Gdx.input.setInputProcessor(multiInput);

		world = new World(gravity, true);

		float ratio = (float) Gdx.graphics.getWidth()
				/ (float) Gdx.graphics.getHeight();

		/*
		 * add button to stage camera
		 */
		TextureRegionDrawable lp = new TextureRegionDrawable(
				swingAtlas.findRegion("leftp"));
		TextureRegionDrawable l = new TextureRegionDrawable(
				swingAtlas.findRegion("left"));
		TextureRegionDrawable rp = new TextureRegionDrawable(
				swingAtlas.findRegion("rightp"));
		TextureRegionDrawable r = new TextureRegionDrawable(
				swingAtlas.findRegion("right"));

		leftB = new ImageButton(l, lp);
		rightB = new ImageButton(r, rp);
		leftB.setSize(100, 100);
		rightB.setSize(100, 100);
		// Buttons are 100 px square with a 25 px margin, so the right one starts at width - 125.
		rightB.setPosition(Gdx.graphics.getWidth() - 125, 25);
		leftB.setPosition(25, 25);

		stage.addActor(rightB);
		stage.addActor(leftB);

		restart = new Image(Assets.restart);
		restart.setPosition(Gdx.graphics.getWidth() - 90,
				Gdx.graphics.getHeight() - 90);
		stage.addActor(restart);
		restart.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// The restart image rebuilds the whole level through restart().
				restart();
				return super.touchDown(event, x, y, pointer, button);
			}
		});

		// set the world to camera view
		camera = new OrthographicCamera(WORLD_WIDTH * ratio,
				WORLD_HEIGHT);
		camera.translate(WORLD_WIDTH * ratio / 2, WORLD_HEIGHT / 2);

		maxHeight = 0;

		font = new BitmapFont();

		font.setColor(Color.BLACK);

		batch = new SpriteBatch();

		BodyDef groundDef = new BodyDef();
		groundDef.position.set(0, GROUND_POS);
		groundDef.type = BodyType.StaticBody;
		EdgeShape groundShape = new EdgeShape();
		// The same ground definition gives the floor plus left and right walls that rise
		// WORLD_HEIGHT above GROUND_POS. Box2D copies the shape into each fixture, so re-setting
		// groundShape affects only the fixtures created after it.
		groundShape.set(0, 0, WORLD_WIDTH * ratio, 0); // down

		FixtureDef groundFix = new FixtureDef();
		groundFix.shape = groundShape;
		world.createBody(groundDef).createFixture(groundFix);

		groundShape.set(0, 0, 0, WORLD_HEIGHT); // left
		world.createBody(groundDef).createFixture(groundFix);
		groundShape.set(WORLD_WIDTH * ratio, 0, WORLD_WIDTH * ratio,
				WORLD_HEIGHT); // right
		world.createBody(groundDef).createFixture(groundFix);

		// create swinger
		BodyDef bodyDef = new BodyDef();

		PolygonShape boxShape = new PolygonShape();

		FixtureDef boxFixture = new FixtureDef();

		boxFixture.shape = boxShape;
		boxFixture.density = 1;
		boxFixture.friction = 0.5f;
		boxFixture.restitution = 0.2f;

		// add holder
		bodyDef.type = BodyType.StaticBody;
		bodyDef.position.set(WORLD_WIDTH * ratio / 2, GROUND_POS + 3);
		boxShape.setAsBox(0.5f, 3f);

		holder = world.createBody(bodyDef);
		holder.createFixture(boxFixture);

		// add swing
		bodyDef.type = BodyType.DynamicBody;
		// Puts the swing's center at the holder's top, GROUND_POS + 6, and the joint anchors then
		// pin it there.
		bodyDef.position.set(WORLD_WIDTH * ratio / 2, GROUND_POS + 6);
		boxShape.setAsBox(4f, 0.2f);

		swing = world.createBody(bodyDef);
		swing.createFixture(boxFixture);

		CircleShape ballShape = new CircleShape();
		ballShape.setRadius(0.5f);

		// add ball
		boxFixture.shape = ballShape;
		boxFixture.density = 1.0f;
		boxFixture.friction = 1f;
		boxFixture.restitution = 0f;
		// 3.9 left of center, inside the plank's half-length of 4, and 0.75 above its center, so
		// the ball sits on its left end.
		bodyDef.position.set(WORLD_WIDTH * ratio / 2 - 3.9f, GROUND_POS + 6.75f);

		flying = world.createBody(bodyDef);
		flying.createFixture(boxFixture);

		// add joint
		RevoluteJointDef rj = new RevoluteJointDef();
		rj.bodyA = holder;
		rj.bodyB = swing;
		rj.localAnchorA.set(new Vector2(0, 2.9f));
		rj.localAnchorB.set(new Vector2(0, 0));
		rj.enableLimit = true;
		// Angles run from -40° to 0, and the plank starts at 0, the upper limit. It can only turn
		// clockwise, which lowers the right end and raises the left end holding the ball.
		rj.lowerAngle = (float) Math.toRadians(-40);
		rj.upperAngle = (float) Math.toRadians(0);
		world.createJoint(rj);

		// add falling weight

		bodyDef.type = BodyType.DynamicBody;
		// Centered above the pivot at height 15, the reference height used by follow() and the
		// altitude display.
		bodyDef.position.set(WORLD_WIDTH * ratio / 2, GROUND_POS + 12.75f);
		boxShape.setAsBox(1f, 1f);

		boxFixture.shape = boxShape;
		boxFixture.density = 1;
		boxFixture.friction = 0.5f;
		boxFixture.restitution = 0.2f;

		falling = world.createBody(bodyDef);
		falling.createFixture(boxFixture);

		// With zero gravity scale the weight keeps whatever velocity touches give it until
		// render() restores gravity.
		falling.setGravityScale(0);

		// reset time
		elasped = 0;
		released = false;

		bgSprite = swingAtlas.createSprite("bg");
		// WORLD_HEIGHT / 4 is integer division (7), so the background is 37 tall and shifted 3
		// down to cover the camera's movement.
		bgSprite.setSize(WORLD_WIDTH * ratio, WORLD_HEIGHT + WORLD_HEIGHT / 4);
		bgSprite.setPosition(bgSprite.getX(), bgSprite.getY() - 3f);

		holderSprite = swingAtlas.createSprite("holder");
		holderSprite.setSize(1f, 6f);

		swingSprite = swingAtlas.createSprite("swingt");
		swingSprite.setSize(8f, 0.4f);
		swingSprite.setOrigin(swingSprite.getWidth() / 2,
				swingSprite.getHeight() / 2);

		ballSprite = swingAtlas.createSprite("ball");
		ballSprite.setSize(1f, 1f);
		ballSprite.setOrigin(ballSprite.getWidth() / 2,
				ballSprite.getHeight() / 2);
		
		fallingSprite = swingAtlas.createSprite("falling");
		fallingSprite.setSize(2f, 2f);
		fallingSprite.setOrigin(fallingSprite.getWidth()/2, fallingSprite.getHeight() / 2);

		// Copies the batch's default pixel-space projection before it is swapped for the camera's,
		// so the HUD can be drawn in pixels.
		hudMatrix = new Matrix4(batch.getProjectionMatrix());

		// The fixtures already hold their own shape data, so the shapes can be released here.
		groundShape.dispose();
		boxShape.dispose();
		ballShape.dispose();

		super.show();
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {

		Vector3 touchPoint = new Vector3(x, y, 0);
		camera.unproject(touchPoint);

		startCount = true;

		if (elasped < 5.0f) {
			// Box2D clears applied forces after each step, so each touch adds a short upward push
			// that the gravity-free weight keeps.
			falling.applyForceToCenter(new Vector2(0, 50), true);
		}

		return super.touchDown(x, y, pointer, button);

	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {

		return super.touchDragged(x, y, pointer);
	}

	/*
	 * function that restart level
	 */
	public void restart() {
		dispose();
		show();
	}

	// camera follows the ball, or the falling weight when the ball is low
	public void follow() {
		// The threshold 15 equals WORLD_HEIGHT / 2, so the camera centers exactly on the tracked
		// body, for example a ball at 20 moves the camera to 20. When neither body is above 15,
		// the camera stays where it was.
		float y = flying.getWorldCenter().y;
		if (flying.getWorldCenter().y > GROUND_POS + 12.75f) {
			camera.position.y = WORLD_HEIGHT / 2 + (y - GROUND_POS - 12.75f);

		} else {
			y = falling.getWorldCenter().y;
			if (y > GROUND_POS + 12.75f)
				camera.position.y = WORLD_HEIGHT / 2
						+ (y - GROUND_POS - 12.75f);
		}
	}

	public void checkPressed() {
		// Sets only the horizontal speed and keeps the vertical one. If both buttons are pressed,
		// the left check runs last and wins.
		if (rightB.isPressed()) {
			falling.setLinearVelocity(2, falling.getLinearVelocity().y);
		}

		if (leftB.isPressed()) {
			falling.setLinearVelocity(-2, falling.getLinearVelocity().y);
		}

	}
	
	public void gameOver()
	{
		// Hands the recorded maxHeight to the next screen.
		game.setScreen(new gameOverScreen(game,4,maxHeight));
	}

}
