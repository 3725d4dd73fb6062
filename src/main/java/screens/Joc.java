/*
 * Runs one match as a libGDX screen: a Box2D ball with zero gravity bounces among walls and the
 * bodies held by piu, and touches turn into impulses on the ball. Each frame, render clamps delta,
 * updateRunning handles scoring, drag, turn timers and computer shots, then draw paints the frame
 * and, only while running, steps the world. Turn state is shared between the frame loop and the
 * inner input processor through dreaptaDeDat, touchDownLuat, contor and okDatPC. In the
 * single-player modes the right side is played by the computer, which checks candidate shots with
 * ray casts before falling back to a random one. Scores live in static Asseturi fields; once one
 * reaches SCOR_MAXIM, a one-second countdown sets GAME_OVER and the screen hands the world to
 * FinalMeci.
 */
package screens;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.RayCastCallback;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.physics.box2d.World;

import java.util.Random;

import ro.dralera.fotbal_piu.Asseturi;
import ro.dralera.fotbal_piu.Clasament;

import simulation.Linie;
import simulation.PeretiElastic;
import simulation.Piuneze;

public class Joc implements Screen {
	
	/**
	 * Codes for butonApasat. Touch down on a button records its code, and touch up acts only if it
	 * lands on the same button with that code still set. Every touch up resets it to
	 * BUTON_NEAPASAT.
	 */
	private final int BUTON_NEAPASAT = 0;
	private final int BUTON_APASAT_PAUSE = 1;
	private final int BUTON_APASAT_RESUME = 2;
	private final int BUTON_APASAT_QUIT = 3;
	/**
	 * update acts only on RUNNING and OVER. Only the touch handlers, hide and pause move the game
	 * into or out of PAUSED.
	 */
	private static final int GAME_RUNNING = 0;
	private static final int GAME_PAUSED = 1;
	private static final int GAME_OVER = 2; 
	
	
	private final float TIMP_CONTORIZARE_START = 2f; 	//timpul cat e necesar de la finalul loviturii pana cand PC-ul poate lovi din nou
	/**
	 * Seconds counted in contorFinal after a score reaches SCOR_MAXIM; the match ends once
	 * contorFinal is above this value.
	 */
	private final float TIMP_CONTORIZARE_STOP = 1f;
	private final float RAZA_CERC_TOUCH = 25f; 			//raza in jurul bilei in care atingerea nu produce lovitura
	private final float MUL_DELTA_TOUCH = 30f; 			//factorul de multiplicare pt impingere
	
	/**
	 * DAMPING is the body's linear damping. COEFICIENT_FORTA scales the extra drag force -10·v
	 * that updateRunning applies while speed is under 30.
	 */
	private final float DAMPING = .15f;
	private final float COEFICIENT_FORTA = 10;
	private final float DE_UNDE_SE_APLICA_FORTA = 30; 

	/**
	 * Speed thresholds for the ball sprite on the real field: above 4 gives minge3, between 3.5
	 * and 4 gives minge2, between 3 and 3.5 gives minge1, and anything else gives minge0.
	 */
	private final float VITEZA0 = 2.5f;
	private final float VITEZA1 = 3.0f; 
	private final float VITEZA2 = 3.5f; 
	private final float VITEZA3 = 4f;
	
	public static final float X_SCOR_STANGA = 15f;
	/**
	 * Both positions center the score sprites vertically on 240, using half the region height with
	 * integer division. The right one ends 15 px before the 800-wide edge. Since these are static
	 * and read Asseturi regions, the assets must be loaded before this class is initialized.
	 */
	public static final float Y_SCOR = 240 - Asseturi.regionScor0.getRegionHeight() / 2;
	public static final float X_SCOR_DREAPTA = 800 - 15 - Asseturi.regionScor0.getRegionWidth();
	
	/**
	 * draw steps the world by a fixed 1/60 s once per rendered frame, whatever the real delta,
	 * using 6 velocity and 2 position iterations.
	 */
	static final float BOX_STEP = 1 / 60f;
	static final int BOX_VELOCITY_ITERATIONS = 6;
	static final int BOX_POSITION_ITERATIONS = 2;
	static final float WORLD_TO_BOX = 0.01f; 
	static final float BOX_WORLD_TO = 100f;
	
	/**
	 * While scalare holds, the outline shrinks by 0.75 every 0.1 s, and updateRunning resets it to
	 * 40 once it is 25 or less. For example, going from 40 to 25 takes 15 / 0.75 = 20 shrinks,
	 * about 2 s per pulse.
	 */
	private final float DELTA_SCALE = 0.75f;
	private final float DELTA_TIMP_SCALARE = 0.1f;
	
	private Random rand = new Random();
	private float bufferRand; //ultimul rezultat rand.nextFloat(), folosit in mai multe locuri din lovituraAleatoare
	
	private Circle cercTouch = new Circle(); //cercul din jurul bilei in care atingerea initiala nu produce lovitura
	
	/**
	 * Button rectangles are in the camera's 800x480 coordinates; the pause button is centered
	 * horizontally near the top edge.
	 */
	private Rectangle butonPause = new Rectangle(400
			- Asseturi.butonPauseNeapasatRegion.getRegionWidth() / 2, 443.5f,
			Asseturi.butonPauseNeapasatRegion.getRegionWidth(),
			Asseturi.butonPauseNeapasatRegion.getRegionHeight());
	private Rectangle butonResume = new Rectangle(230, 65,
			Asseturi.butonResumeNeapasatRegion.getRegionWidth(),
			Asseturi.butonResumeNeapasatRegion.getRegionHeight());
	private Rectangle butonQuit = new Rectangle(445, 65,
			Asseturi.butonQuitNeapasatRegion.getRegionWidth(),
			Asseturi.butonQuitNeapasatRegion.getRegionHeight());
	
	/**
	 * Set by touchDownLovitura only when the ball is at rest, and cleared at every touch up while
	 * running. A shot needs it, and while it is false the turn outline is shown.
	 */
	private boolean touchDownLuat;
	/**
	 * Pattern for Gdx.input.vibrate: wait 0 ms, vibrate 200 ms. The -1 passed with it means no
	 * repeat.
	 */
	private long[] patternVibra = new long[] {0, 200};
	/**
	 * contorizareStart runs contor, the delay before a computer shot. contorizareFinal runs
	 * contorFinal, the delay before GAME_OVER.
	 */
	private boolean contorizareStart;
	private boolean contorizareFinal = false;
	
	
	/**
	 * Zero gravity, because the field is seen from above. The second argument lets resting bodies
	 * sleep.
	 */
	World world = new World(new Vector2(0,0), true);
	private int gameState = GAME_RUNNING;
	/**
	 * Set when the ball crosses a goal line and cleared once its x is back in [90, 710). This
	 * keeps a goal from being counted again on the following frames.
	 */
	private boolean once_Scor;
	
	//implementare ContactListener
	{
		// Plays a hit sound each time a contact begins whose fixture A is a circle; the clip
		// depends on the field type.
		world.setContactListener(new ContactListener() 
		{
			@Override public void preSolve (Contact contact, Manifold oldManifold) {}
			@Override public void postSolve (Contact contact, ContactImpulse impulse) {}
			@Override public void endContact (Contact contact) {}
			
			@Override public void beginContact (Contact contact) 
			{
				if(contact.getFixtureA().getShape().getType() == Shape.Type.Circle)
				{
					if (Asseturi.tipTeren == Asseturi.TEREN_CLASIC)
						Asseturi.playSound(Asseturi.soundCui);
					else Asseturi.playSound(Asseturi.soundSut);
				}
			}
		});
	}
	
	/**
	 * Upper bound for the random jitter in computer shots. Random.nextInt throws for a bound of 0
	 * or less, so this value must be positive.
	 */
	private int randomLovituraPC = Asseturi.randomLovituraPC();
	/**
	 * Number of fixtures reported by rayCC. Each shot check sets it to 0 before casting, and the
	 * path is clear only if it stays 0.
	 */
	private int raspuns;
	private boolean scalare;
	private boolean dreaptaDeDat; // true = dreapta, false = stanga
	private Vector2 tempGol = new Vector2();
	private Vector2 vectorForta = new Vector2();
	private Vector2 touchPointStart = new Vector2();
	private Vector2 tempBilaSus = new Vector2();
	private Vector2 tempBilaJos = new Vector2();
	private Vector2 tempBilaCentru = new Vector2();
	private Vector2 tempPctGolJos = new Vector2();
	private Vector2 tempPctGolSus = new Vector2();
	private Vector2 vectorJumaManta = new Vector2();
	private Vector2 vectorJumaMantaDreapta = new Vector2();
	private Vector2 vectorJumaMantaStanga = new Vector2();
	private Vector2 tempTouchStart = new Vector2();
	/**
	 * Targets at the left goal, x = 90: low 215, high 265, middle 240. The ±12.5 copies are the
	 * ends of the side rays that follow the ball's edges.
	 */
	private Vector2 pctGolJos = new Vector2(90, 215);
	private Vector2 pctGolSus = new Vector2(90, 265);
	private Vector2 pctGolMijloc = new Vector2(90, 240);
	private Vector2 tempPctGolJosSus = new Vector2(pctGolJos.x, pctGolJos.y + 12.5f);
	private Vector2 tempPctGolJosJos = new Vector2(pctGolJos.x, pctGolJos.y - 12.5f);
	private Vector2 tempPctGolSusSus = new Vector2(pctGolSus.x, pctGolSus.y + 12.5f);
	private Vector2 tempPctGolSusJos = new Vector2(pctGolSus.x, pctGolSus.y - 12.5f);
	/**
	 * Returning 0 ends a ray cast at the first fixture it reports, so each world.rayCast call adds
	 * at most one to raspuns.
	 */
	private RayCastCallback rayCC = new RayCastCallback() 
	{
		@Override
		public float reportRayFixture(Fixture fixture, Vector2 point, Vector2 normal, float fraction) 
		{
			raspuns++;
			return 0;
		}
	};
	/**
	 * True once a touch starts or ends outside the field rectangle [90,710]x[40,440]; the shot
	 * impulse then uses a factor of 75 instead of 30.
	 */
	private boolean datDinAfara;
	Game game;
	private final SpriteBatch batcher; 
	private Linie linia;
	OrthographicCamera guiCam;
	private MeniuInputProcessor inputProcessor;
	private Vector3 touchPoint;	
	Piuneze piu;
	Body bilaBody;
	
	private int butonApasat;
	/**
	 * Armed after each player shot and after a goal by the left side. Together with dreaptaDeDat
	 * and a ball at rest, it starts the computer's countdown.
	 */
	private boolean preContorizareStart;
	/**
	 * Seconds counted toward TIMP_CONTORIZARE_START. touchUPLovitura requires it to be 0 in
	 * single-player modes, so the player cannot shoot while the countdown runs.
	 */
	private float contor;
	/**
	 * Lets the computer take exactly one shot. It is cleared right after generareLovitura runs and
	 * whenever gol recenters the ball.
	 */
	private boolean okDatPC;
	private float contorFinal;
	
	/**
	 * Registers the input processor at once, so touches reach this screen from construction onward
	 * rather than from show. It then builds the walls, the bodies in piu and the ball, which
	 * starts at the center (400,240).
	 */
	public Joc(Game game) {
		this.game = game;
		
        batcher = new SpriteBatch();
        linia = new Linie();
		
        guiCam = new OrthographicCamera(800, 480);
	    guiCam.position.set(800 / 2, 480 / 2, 0);
	     
	    inputProcessor = new MeniuInputProcessor();
        Gdx.input.setInputProcessor(inputProcessor);
        touchPoint = new Vector3();
        
        new PeretiElastic(world);
        piu= new Piuneze(world);
        
        //Bila
        BodyDef bodyDef = new BodyDef();
    	bodyDef.type = BodyDef.BodyType.DynamicBody;
    	bodyDef.position.set(guiCam.viewportWidth / 2, guiCam.viewportHeight / 2);
    	bilaBody = world.createBody(bodyDef);
    	CircleShape dynamicCircle = new CircleShape();
    	// Radius 10.5 with no friction and restitution 1, so collisions lose no speed; the
    	// slowdown comes from damping and the drag in updateRunning.
    	dynamicCircle.setRadius(10.5f);
    	FixtureDef fixtureDef = new FixtureDef();
    	fixtureDef.shape = dynamicCircle;
    	fixtureDef.density = 0.1f;
    	fixtureDef.friction = 0;
    	fixtureDef.restitution = 1;
    	bilaBody.createFixture(fixtureDef);
    	// Box2D copies the shape into the fixture, so the native shape can be freed right after
    	// createFixture.
    	dynamicCircle.dispose();
    	bilaBody.setLinearDamping(DAMPING); 
    	// Bullet mode turns on continuous collision, so a fast ball does not pass through the
    	// bodies it hits.
    	bilaBody.setBullet(true); 
		
    	debugRenderer = new Box2DDebugRenderer();
		// The outline starts at the region's full width. After that it pulses between 40 and 25.
		scale = Asseturi.cercTouchBilaRegion[0].getRegionWidth();
	}
	Box2DDebugRenderer debugRenderer;
	private float scale;

	@Override
	public void render(float delta) {
		//delta este limitat ca jocul sa ramana fluid la FPS mic
		if (delta > 0.2f) delta = 0.2f;
		update(delta);
		draw(delta);
	}

	/**
	 * GAME_PAUSED falls through with no work, so timers and shots freeze while paused.
	 */
	private void update(float delta) {
		switch (gameState) {
		case GAME_RUNNING:
			updateRunning(delta);
			break;
		//GAME_PAUSED nu are update in metoda update(), ci direct in touchUP
		case GAME_OVER:
			contorizareFinal = false;
			contorFinal = 0;
			// Detaching input stops further touches from reaching this screen. Game.setScreen then
			// calls hide, which leaves GAME_OVER unchanged.
			Gdx.input.setInputProcessor(null);
			game.setScreen(new FinalMeci(game, world));
			break;
		}
	}
	
	/**
	 * Order per frame: end-of-match countdown, computer countdown and shot, drag, stopping the
	 * ball, scoring, outline pulse, then the reset after a goal. Because GAME_OVER is checked
	 * before contorizareFinal is set, the match ends at least one frame after the score hits the
	 * maximum.
	 */
	private void updateRunning(float delta) {
		
		if(contorizareFinal)
			contorFinal += delta;
		if(contorFinal > TIMP_CONTORIZARE_STOP)
			gameState = GAME_OVER;
		
		if(Asseturi.scorDreapta >= Asseturi.SCOR_MAXIM || Asseturi.scorStanga >= Asseturi.SCOR_MAXIM)
			contorizareFinal = true;
		// The computer's countdown starts only on the right side's turn, and only once the ball is
		// fully at rest.
		if(preContorizareStart && dreaptaDeDat && bilaBody.getLinearVelocity().len() == 0 )
			contorizareStart = true ;
		if(contorizareStart ) contor+=delta;
		if(contor > TIMP_CONTORIZARE_START)
		{
			contor = 0;
			contorizareStart = false;
			okDatPC = true;
		}
		
		
		// The computer shoots only in the two single-player modes, after the 2 s countdown, with
		// the ball at rest.
		if((Asseturi.tipJoc == Asseturi.JOC_SIMPLU_QUICK || Asseturi.tipJoc == Asseturi.JOC_SIMPLU_CAMPIONAT) && okDatPC && bilaBody.getLinearVelocity().len() == 0 ) 
		{
			generareLovitura();
			okDatPC = false;
		}
		
		//Damping air friction
		if(bilaBody.getLinearVelocity().len() < 30) 
			bilaBody.applyForce(	vectorForta.set( (-COEFICIENT_FORTA * bilaBody.getLinearVelocity().x) , (-COEFICIENT_FORTA * bilaBody.getLinearVelocity().y) ), bilaBody.getWorldCenter(), true);
		// Snapping slow speeds to zero is what lets the many exact len() == 0 checks in this class
		// ever hold.
		if(bilaBody.getLinearVelocity().len() < 2.5f) bilaBody.setLinearVelocity(0,0);
		
		//incrementeaza scorul
		verificareScor();
		// The outline pulses when the ball is at rest and either no touch is being held or, in
		// single-player modes, the computer's countdown is running.
		if(bilaBody.getLinearVelocity().len() == 0f && (!touchDownLuat || (contorizareStart && (Asseturi.tipJoc == Asseturi.JOC_SIMPLU_QUICK || Asseturi.tipJoc == Asseturi.JOC_SIMPLU_CAMPIONAT))) ) { scalare = true; 	if (scale <= 25f) scale = 40f; }
		else scalare = false;
		if(scalare)
		{
			contorScalare+=delta;
			if(contorScalare > DELTA_TIMP_SCALARE)
			{
				scale-= DELTA_SCALE ;
				contorScalare = 0;
			}
		}
		gol();
		
	}
    
	private float contorScalare;

	/**
	 * After a goal, once the ball stops or goes past x 69.5 or 730.5, it is halted and moved back
	 * to (400,240) unless the match is ending. That exact spot is what lovituraAleatoare tests for
	 * a kickoff, and since x 400 lies in [90,710), the next verificareScor clears once_Scor.
	 */
	private void gol() {
		if(once_Scor &&  (bilaBody.getLinearVelocity().len() == 0f || bilaBody.getPosition().x <= 69.5f || bilaBody.getPosition().x >= 730.5f))
		{
			bilaBody.setLinearVelocity(0, 0);
			if(!contorizareFinal)
				bilaBody.setTransform(400, 240, 0);
			okDatPC = false;
		}
	}
	
	/**
	 * x < 90 is a goal for the right side and gives the turn to the left. x > 710 is a goal for
	 * the left side, gives the turn to the right and arms the computer's countdown. The once_Scor
	 * guard counts each crossing once.
	 */
	private void verificareScor() {
		//incrementeaza scorul dreapta
		if(!once_Scor)
			if(bilaBody.getPosition().x < 90)
			{	Asseturi.scorDreapta++;
				Gdx.input.vibrate(patternVibra, -1);
				if(Asseturi.soundEnabled)
					Asseturi.playSound(Asseturi.soundFluier);
				once_Scor = true;
				dreaptaDeDat = false;
			}
		//incrementeaza scorul stanga
		if(!once_Scor)
			if(bilaBody.getPosition().x > 710)
			{	Asseturi.scorStanga++;
				Gdx.input.vibrate(patternVibra, -1);
				if(Asseturi.soundEnabled)
					Asseturi.playSound(Asseturi.soundFluier);
				once_Scor = true;
				preContorizareStart = true ;
				dreaptaDeDat = true ;
			}
		//reseteaza once_Scor
		if(bilaBody.getPosition().x >= 90 
				&& bilaBody.getPosition().x < 710)
			once_Scor = false;
	}

	/**
	 * The field is drawn with blending off as an opaque background, and the sprites are drawn over
	 * it with blending on. The world is stepped after drawing, so each frame shows the positions
	 * from the previous step.
	 */
	private void draw(float delta) {
		GL20 gl = Gdx.gl;
		gl.glClearColor(1, 0, 0, 0);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		guiCam.update();
		batcher.setProjectionMatrix(guiCam.combined);
		
		// desenare teren
		batcher.disableBlending();
		batcher.begin();
		drawTeren();
		batcher.end();
		// end desenare teren
		
		// desenare bila, jucatori, scor, sageata, scrisCampionat
		batcher.enableBlending();
		batcher.begin();
		
		switch (gameState) {
		case GAME_RUNNING:
			drawRunning();
			// With yRezultat 445, the lost-match text in drawCampionat lands at y = 448 - 445 = 3,
			// near the bottom edge.
			drawCampionat(21, 445, 80, 684);
			drawSageata();
			batcher.draw(	butonApasat == BUTON_APASAT_PAUSE ? Asseturi.butonPauseApasatRegion : Asseturi.butonPauseNeapasatRegion, butonPause.x,
							butonPause.y);
			drawLeaderDublu();
			// step la world
			world.step(BOX_STEP, BOX_VELOCITY_ITERATIONS, BOX_POSITION_ITERATIONS);
			break;
		case GAME_PAUSED:
			drawRunning();
			batcher.draw(Asseturi.filtru, 90, 40, 620, 400);
			drawCampionat(21, 445, 80, 684);
			drawButoanePauza();
			break;
		}
		batcher.end();

	}


	/**
	 * In the two-player mode, the badge goes on the side with more session wins; on a tie, none is
	 * drawn.
	 */
	private void drawLeaderDublu() {
		if(Asseturi.tipJoc == Asseturi.JOC_DUBLU)
			if(Asseturi.avansMeciuriStangaSesiuneJocDublu > Asseturi.avansMeciuriDreaptaSesiuneJocDublu)
				batcher.draw(Asseturi.campionSesiuneDubluRegion, 80, 445);
			else if(Asseturi.avansMeciuriStangaSesiuneJocDublu < Asseturi.avansMeciuriDreaptaSesiuneJocDublu)
				batcher.draw(Asseturi.campionSesiuneDubluRegion, 606, 445);
	}

	/**
	 * Draws the championship stage, adding the group match number for group stages and the
	 * lost-match notice when Clasament reports one.
	 */
	private void drawCampionat(int xRezultat, int yRezultat, int xNrMeciGrupe, int xMeciPierdutInGrupe) {
		if(Asseturi.tipJoc == Asseturi.JOC_SIMPLU_CAMPIONAT)
		switch(Clasament.getRezultat())
		{
		case Clasament.REZULTAT_GRUPE_1:
			batcher.draw(Asseturi.scrisGrupeRegion, xRezultat, yRezultat);
			batcher.draw(Asseturi.scrisCifra1, xNrMeciGrupe, yRezultat);
			if(Clasament.getMeciPierdut())
				batcher.draw(Asseturi.scrisMeciLostRegion, xRezultat, 448 - yRezultat);
			break;
		case Clasament.REZULTAT_GRUPE_2:
			batcher.draw(Asseturi.scrisGrupeRegion, xRezultat, yRezultat);
			batcher.draw(Asseturi.scrisCifra2, xNrMeciGrupe, yRezultat);
			if(Clasament.getMeciPierdut())
				batcher.draw(Asseturi.scrisMeciLostRegion, xRezultat, 448 - yRezultat);
			break;
		case Clasament.REZULTAT_GRUPE_3:
			batcher.draw(Asseturi.scrisGrupeRegion, xRezultat, yRezultat);
			batcher.draw(Asseturi.scrisCifra3, xNrMeciGrupe, yRezultat);
			if(Clasament.getMeciPierdut())
				batcher.draw(Asseturi.scrisMeciLostRegion, xRezultat, 448 - yRezultat);
			break;
		case Clasament.REZULTAT_SFERTURI:
			batcher.draw(Asseturi.scrisSferturiRegion, xRezultat, yRezultat);
			break;
		case Clasament.REZULTAT_SEMIFINALA:
			batcher.draw(Asseturi.scrisSemiRegion, xRezultat, yRezultat);
			break;
		case Clasament.REZULTAT_FINALA:
			batcher.draw(Asseturi.scrisFinalaRegion, xRezultat, yRezultat);
			break;
		}
	}

	private void drawButoanePauza() {
		batcher.draw(	butonApasat == BUTON_APASAT_RESUME ? Asseturi.butonResumeApasatRegion : Asseturi.butonResumeNeapasatRegion, butonResume.x, butonResume.y);
		batcher.draw(	butonApasat == BUTON_APASAT_QUIT ? Asseturi.butonQuitApasatRegion : Asseturi.butonQuitNeapasatRegion, butonQuit.x, butonQuit.y);
	}

	private void drawTeren() {
		if (Asseturi.tipTeren == Asseturi.TEREN_REAL)
			batcher.draw(Asseturi.terenReal, 0, 0, 800, 480);
		else batcher.draw(Asseturi.terenClasic, 0, 0, 800, 480);
	}

	/** deseneaza conturul jucatorului la rand, bila, jucatorii, portile si scorul */
	private void drawRunning() {
		
		// The outline is hidden once either score has reached the maximum, and it takes the color
		// of the side whose turn it is.
		if(scalare && Asseturi.scorStanga < Asseturi.SCOR_MAXIM && Asseturi.scorDreapta < Asseturi.SCOR_MAXIM) //contur in culoarea jucatorului care loveste
		{
			if(dreaptaDeDat)
				batcher.draw(Asseturi.cercTouchBilaRegion[Asseturi.culoareDreapta],	bilaBody.getPosition().x - scale / 2 , bilaBody.getPosition().y - scale / 2 ,	scale , scale );
			else batcher.draw(Asseturi.cercTouchBilaRegion[Asseturi.culoareStanga],	bilaBody.getPosition().x - scale / 2 , bilaBody.getPosition().y - scale / 2 ,	scale , scale );
		}

		//bila
		if (Asseturi.tipTeren == Asseturi.TEREN_CLASIC)
			batcher.draw(Asseturi.bilaRegion, bilaBody.getPosition().x - Asseturi.RAZA_BILA, bilaBody.getPosition().y - Asseturi.RAZA_BILA);
		else { 			//tipTeren == 1
			// The sprite is picked from the current speed on each frame.
			if( VITEZA3 < bilaBody.getLinearVelocity().len())
				mingeRegion = Asseturi.minge3;
			else if( VITEZA2 < bilaBody.getLinearVelocity().len() && bilaBody.getLinearVelocity().len() < VITEZA3)
				mingeRegion = Asseturi.minge2;
			else if( VITEZA1 < bilaBody.getLinearVelocity().len() && bilaBody.getLinearVelocity().len() < VITEZA2)
				mingeRegion = Asseturi.minge1;
			else mingeRegion = Asseturi.minge0;
			
			batcher.draw(mingeRegion, bilaBody.getPosition().x - Asseturi.RAZA_BILA, bilaBody.getPosition().y - Asseturi.RAZA_BILA);
		}

		//jucatori
		if(Asseturi.tipTeren == Asseturi.TEREN_REAL) {
			jucatorStangaRegion = Asseturi.palariiReale[Asseturi.culoareStanga];
			jucatorDreaptaRegion = Asseturi.palariiRealeInDreapta[Asseturi.culoareDreapta]; } 
		else {
		jucatorStangaRegion = Asseturi.palariiClasice[Asseturi.culoareStanga];
		jucatorDreaptaRegion = Asseturi.palariiClasice[Asseturi.culoareDreapta];
		 }
		//piunezele
		for (int i = 0; i < 11; i++) {
			batcher.draw(jucatorStangaRegion, piu.piuStanga[i].getPosition().x - Asseturi.RAZA_PALARIE_PIU,
					piu.piuStanga[i].getPosition().y - Asseturi.RAZA_PALARIE_PIU);
			batcher.draw(jucatorDreaptaRegion, piu.piuDreapta[i].getPosition().x - Asseturi.RAZA_PALARIE_PIU,
					piu.piuDreapta[i].getPosition().y - Asseturi.RAZA_PALARIE_PIU);
		}
		if (Asseturi.tipTeren == Asseturi.TEREN_REAL) {
			// On the real field, the goal sprites are drawn after the players so they appear on
			// top.
			batcher.draw(Asseturi.poartaStangaRegion, 47f, 173.5f); //poarta originala
			batcher.draw(Asseturi.poartaDreaptaRegion, 707 - 14f, 173.5f); //poarta originala
		}
		batcher.draw(Asseturi.displayScore(Asseturi.scorStanga), X_SCOR_STANGA, Y_SCOR);
		batcher.draw(Asseturi.displayScore(Asseturi.scorDreapta), X_SCOR_DREAPTA, Y_SCOR);
		
	} //draw running

	/**
	 * The camera keeps its fixed 800x480 viewport whatever the window size.
	 */
	@Override
	public void resize(int width, int height) {}

	@Override
	public void show() {
		// In championship mode, the right side's color is set from the opponent for the current
		// stage.
		if(Asseturi.tipJoc == Asseturi.JOC_SIMPLU_CAMPIONAT)
		Asseturi.culoareDreapta = Asseturi.adversareCampionat[Clasament.getRezultat()];
		Asseturi.playSound(Asseturi.soundFluier);
		}

	/**
	 * hide and pause both turn a running game into a paused one, and leave other states as they
	 * are.
	 */
	@Override
	public void hide() {
		if(gameState == GAME_RUNNING) gameState = GAME_PAUSED;
	}

	@Override
	public void pause() {
		if(gameState == GAME_RUNNING) gameState = GAME_PAUSED;
	}

	@Override
	public void resume() {}
	@Override
	public void dispose() {
		Asseturi.scorStanga = 0;
		Asseturi.scorDreapta = 0;
	}
	/**
	 * Handles only touch events; each handler first converts screen coordinates into camera
	 * coordinates through guiCam.
	 */
	private class MeniuInputProcessor implements InputProcessor {

		@Override
		public boolean keyDown(int keycode) {
			return false;
		}

		@Override
		public boolean keyUp(int keycode) {
			return false;
		}

		@Override
		public boolean keyTyped(char character) {
			return false;
		}

		/**
		 * The aiming line always follows the touch. While running, this records the shot start and
		 * notes a press on the pause button.
		 */
		@Override
		public boolean touchDown(int screenX, int screenY, int pointer,	int button)
		{
			guiCam.unproject(touchPoint.set(screenX, screenY, 0)); //coordonatele ecranului transformate in coordonatele camerei
			linia.setLinie(	touchPoint.x, touchPoint.y, bilaBody.getPosition().x,
										bilaBody.getPosition().y);
			switch (gameState) 
			{
				case GAME_RUNNING:
					touchDownLovitura();
					if (butonPause.contains(touchPoint.x, touchPoint.y))
						butonApasat = BUTON_APASAT_PAUSE;
					break;
				case GAME_PAUSED:
					if (butonResume.contains(touchPoint.x, touchPoint.y))
						butonApasat = BUTON_APASAT_RESUME;
					if (butonQuit.contains(touchPoint.x, touchPoint.y))
						butonApasat = BUTON_APASAT_QUIT;
					break;
			}
			linia.drawEnabled = true;
			return true;
		}

		/**
		 * While running, a release on the pressed pause button pauses the game. Otherwise
		 * touchDownLovitura runs again and overwrites touchPointStart with the release point, so
		 * the shot is aimed from where the finger lifts and not from where it went down.
		 */
		@Override
		public boolean touchUp(int screenX, int screenY, int pointer, int button) {
			guiCam.unproject(touchPoint.set(screenX, screenY, 0));
			switch (gameState) 
			{
				case GAME_RUNNING:
					if (butonPause.contains(touchPoint.x, touchPoint.y) && butonApasat == BUTON_APASAT_PAUSE)
								gameState = GAME_PAUSED;
					else 	{ touchDownLovitura(); touchUPLovitura(); }
					touchDownLuat = false;
					datDinAfara = false;
					break;
				case GAME_PAUSED:
					if (butonResume.contains(touchPoint.x, touchPoint.y) && butonApasat == BUTON_APASAT_RESUME)
								gameState = GAME_RUNNING;
					if (butonQuit.contains(touchPoint.x, touchPoint.y) && butonApasat == BUTON_APASAT_QUIT)
								gameState = GAME_OVER;
					break;
			}
			// reset the state variables
			butonApasat = BUTON_NEAPASAT;
			linia.drawEnabled = false;
			return true; 
		}
		
		/**
		 * A shot needs a resting ball and a touch that was recorded. In single-player modes it
		 * also needs the computer not to be waiting or counting down.
		 */
		private void touchUPLovitura() {
			if(bilaBody.getLinearVelocity().len() == 0 && touchDownLuat) { 
				
				if( (((Asseturi.tipJoc == Asseturi.JOC_SIMPLU_QUICK || Asseturi.tipJoc == Asseturi.JOC_SIMPLU_CAMPIONAT) && !okDatPC && contor == 0) || Asseturi.tipJoc == Asseturi.JOC_DUBLU) )
				if(! cercTouch.contains(tempTouchStart)) //nu se loveste daca atingerea a inceput in cercul din jurul bilei
				{
					// Impulse = (ball - release point) × 30, or × 75 from outside the field. For
					// example, ball (400,240) and release (350,250) give (50,-10) × 30 =
					// (1500,-300).
					bilaBody.applyLinearImpulse(bilaBody.getPosition().sub(touchPointStart).scl( datDinAfara ? 75 : MUL_DELTA_TOUCH), bilaBody.getWorldCenter(), true);
					datDinAfara = false;
					preContorizareStart = true ;
					// Hands the turn to the other side; preContorizareStart then lets the
					// computer's countdown start if that side is the right.
					dreaptaDeDat = !dreaptaDeDat;
				}
			}
					
		}

		/**
		 * Runs only while the ball is at rest. It records the touch point and a 25-radius circle
		 * around the ball, and sets datDinAfara if the point lies outside the field.
		 */
		private void touchDownLovitura() {
			if (bilaBody.getLinearVelocity().len() == 0) {//pune touch point la primul touch
				touchPointStart.set(touchPoint.x, touchPoint.y);
				tempTouchStart.x = touchPointStart.x;
				tempTouchStart.y = touchPointStart.y;
				cercTouch.set(bilaBody.getPosition().x, bilaBody.getPosition().y, RAZA_CERC_TOUCH);
				//atingere in afara terenului -- aplica impulse mai mare
				if( (touchPoint.x < 90 || touchPoint.x > 710)  
						|| (touchPoint.y < 40 || touchPoint.y > 440)
					)
					datDinAfara = true;
				touchDownLuat = true;
			}
		}

		/**
		 * While dragging, the line is kept from the finger to the ball so that drawSageata can
		 * rotate the arrow by its angle.
		 */
		@Override
		public boolean touchDragged(int screenX, int screenY, int pointer) 
		{
			guiCam.unproject(touchPoint.set(screenX, screenY, 0));
			linia.setLinie(	touchPoint.x, touchPoint.y, bilaBody.getWorldCenter().x,
					bilaBody.getWorldCenter().y);
			return true;
			}

		@Override
		public boolean mouseMoved(int screenX, int screenY) {
			return false;
		}

		@Override
		public boolean scrolled(float amountX, float amountY) {
			return false;
		}

	}

	

	/**
	 * The checks short-circuit in order (direct high, direct low, bank low, bank high), so at most
	 * one clear shot fires. The random shot is used only if all four report a blocked path. The
	 * turn then passes to the left side.
	 */
	private void generareLovitura() {
		
		if(lovituraDirectGolSus() || lovituraDirectGolJos() || lovituraMantaJos() || lovituraMantaSus() );
			else lovituraAleatoare();
		
		dreaptaDeDat=!dreaptaDeDat;
	}
	
	
	/**
	 * bufferRand picks the low, middle or high target in thirds. At the kickoff spot (400,240),
	 * the same value also picks whether the offsets of 12.5 plus [0, 4r) are subtracted (below
	 * 0.5) or added.
	 */
	private void lovituraAleatoare() {
		bufferRand = rand.nextFloat();
		if(bufferRand <= .33f)
		{
			tempGol.x = pctGolJos.x;	
			tempGol.y = pctGolJos.y;
		}
		else if(.33f < bufferRand && bufferRand <= .66f)
			{
			tempGol.x = pctGolMijloc.x;
			tempGol.y = pctGolMijloc.y;
			}
			else
			{
			tempGol.x = pctGolSus.x;	
			tempGol.y = pctGolSus.y;
			}
		if(bilaBody.getPosition().x == 400 && bilaBody.getPosition().y == 240)
		{
			if(bufferRand < .50f)
				tempGol.sub(rand.nextInt(randomLovituraPC*4) +12.5f, rand.nextInt(randomLovituraPC*4) +12.5f);
			else tempGol.add(rand.nextInt(randomLovituraPC*4) +12.5f, rand.nextInt(randomLovituraPC*4) +12.5f);
		}
			// The final impulse is (target - ball - jitter in [0, 2r)) × 200.
			bilaBody.applyLinearImpulse(
					tempGol
					.sub(bilaBody.getPosition())
					.sub(rand.nextInt(randomLovituraPC*2), rand.nextInt(randomLovituraPC*2) ).scl(200), bilaBody.getWorldCenter(), true);
	}
	/** lovitura spre marginea de jos, daca drumul e liber */
	private boolean lovituraMantaJos() {
		raspuns = 0;
		boolean raspuns1 = false;
		tempBilaJos.x = bilaBody.getPosition().x + 12.5f;
		tempBilaJos.y = bilaBody.getPosition().y - 12.5f;
		tempBilaSus.x = bilaBody.getPosition().x - 12.5f;
		tempBilaSus.y = bilaBody.getPosition().y - 12.5f;
		tempBilaCentru.x = bilaBody.getPosition().x;
		tempBilaCentru.y = bilaBody.getPosition().y - 12.5f;
		vectorJumaManta.y = 44f; 
		vectorJumaManta.x = formula();
		vectorJumaMantaStanga.x = vectorJumaManta.x  - 12.5f;
		vectorJumaMantaDreapta.x = vectorJumaManta.x + 12.5f;
		vectorJumaMantaStanga.y = vectorJumaManta.y;
		vectorJumaMantaDreapta.y = vectorJumaManta.y;
		
		world.rayCast(rayCC, tempBilaCentru, vectorJumaManta);
		world.rayCast(rayCC, tempBilaSus, vectorJumaMantaStanga);
		world.rayCast(rayCC, tempBilaJos, vectorJumaMantaDreapta);
		
		if(raspuns == 0)
		{
			bilaBody.applyLinearImpulse(
					 vectorJumaManta.sub(bilaBody.getPosition())
					.sub(rand.nextInt(randomLovituraPC), rand.nextInt(randomLovituraPC) ).scl(200), bilaBody.getWorldCenter(), true);
			raspuns1 = true;
		}
		return raspuns1;
	}
	/**
	 * Mirror point for a bank shot off the line y = 40 toward pctGolJos. It simplifies to gx + (bx
	 * - gx)(gy - 40) / ((gy - 40) + (by - 40)). For example, ball (400, 240) and goal (90, 215)
	 * give 90 + 310 * 175 / 375 = 234.7. The result depends only on pctGolJos and the ball;
	 * lovituraMantaSus mirrors it off the line y = 440 toward pctGolSus.
	 */
	private float formula() {
		return pctGolJos.x + ( (pctGolJos.y*bilaBody.getPosition().x - 40f*bilaBody.getPosition().x - pctGolJos.y*pctGolJos.x + 40f*pctGolJos.x) /
		 (pctGolJos.y+bilaBody.getPosition().y - 80f));
		}
	/**
	 * Mirrors lovituraMantaJos off y = 440. For example, ball (400,240) and goal (90,265) give x =
	 * 90 + 310 × 175 / (880 - 265 - 240) = 90 + 310 × 175 / 375 ≈ 234.7. The rays end at y 436,
	 * while x is computed for 440.
	 */
	private boolean lovituraMantaSus() {
		raspuns = 0;
		boolean raspuns1 = false;
		tempBilaJos.x = bilaBody.getPosition().x + 12.5f;
		tempBilaJos.y = bilaBody.getPosition().y + 12.5f;
		tempBilaSus.x = bilaBody.getPosition().x - 12.5f;
		tempBilaSus.y = bilaBody.getPosition().y + 12.5f;
		tempBilaCentru.x = bilaBody.getPosition().x;
		tempBilaCentru.y = bilaBody.getPosition().y + 12.5f;
		vectorJumaManta.y = 436f;
		vectorJumaManta.x = pctGolSus.x + (bilaBody.getPosition().x - pctGolSus.x) * (440f - pctGolSus.y) / (880f - pctGolSus.y - bilaBody.getPosition().y);
		vectorJumaMantaStanga.x = vectorJumaManta.x - 12.5f;
		vectorJumaMantaDreapta.x = vectorJumaManta.x + 12.5f;
		vectorJumaMantaStanga.y = vectorJumaManta.y;
		vectorJumaMantaDreapta.y = vectorJumaManta.y;
		
		world.rayCast(rayCC, tempBilaCentru, vectorJumaManta);
		world.rayCast(rayCC, tempBilaSus, vectorJumaMantaStanga);
		world.rayCast(rayCC, tempBilaJos, vectorJumaMantaDreapta);
		
		if(raspuns == 0)
		{
			bilaBody.applyLinearImpulse(
					vectorJumaManta.sub(bilaBody.getPosition())
					.sub(rand.nextInt(randomLovituraPC), rand.nextInt(randomLovituraPC) ).scl(200), bilaBody.getWorldCenter(), true);
			raspuns1 = true;
		}
		
		return raspuns1;
	}
	/**
	 * Casts three rays from points 12.5 left of the ball's center (at its height and ±12.5) to the
	 * low goal point and its ±12.5 copies. Each origin lies beyond the ball's 10.5 radius. For
	 * example, with the ball at (400,240) a clear path fires (90-400-a, 215-240-b) × 200 =
	 * (-310-a, -25-b) × 200, with a and b drawn from [0, r).
	 */
	private boolean lovituraDirectGolJos() {
		raspuns = 0;
		boolean raspuns1 = false;
		tempBilaJos.x = bilaBody.getPosition().x - 12.5f;
		tempBilaJos.y = bilaBody.getPosition().y - 12.5f;
		tempBilaSus.x = bilaBody.getPosition().x - 12.5f;
		tempBilaSus.y = bilaBody.getPosition().y + 12.5f;
		tempBilaCentru.x = bilaBody.getPosition().x - 12.5f;
		tempBilaCentru.y = bilaBody.getPosition().y;
		world.rayCast(rayCC, tempBilaCentru, pctGolJos);
		world.rayCast(rayCC, tempBilaSus, tempPctGolJosSus);
		world.rayCast(rayCC, tempBilaJos, tempPctGolJosJos);
		
		if(raspuns == 0)
		{
			tempPctGolJos.x = pctGolJos.x;
			tempPctGolJos.y = pctGolJos.y;
			bilaBody.applyLinearImpulse(
					tempPctGolJos
					.sub(bilaBody.getPosition())
					.sub(rand.nextInt(randomLovituraPC), rand.nextInt(randomLovituraPC) ).scl(200), bilaBody.getWorldCenter(), true);
			raspuns1 = true;
		}
		return raspuns1;
	}
	/**
	 * Same checks as lovituraDirectGolJos, but aimed at the high goal point (90,265) and its ±12.5
	 * copies.
	 */
	private boolean lovituraDirectGolSus() {
		raspuns = 0;
		boolean raspuns1 = false;
		tempBilaJos.x = bilaBody.getPosition().x - 12.5f;
		tempBilaJos.y = bilaBody.getPosition().y - 12.5f;
		tempBilaSus.x = bilaBody.getPosition().x - 12.5f;
		tempBilaSus.y = bilaBody.getPosition().y + 12.5f;
		tempBilaCentru.x = bilaBody.getPosition().x - 12.5f;
		tempBilaCentru.y = bilaBody.getPosition().y;
		world.rayCast(rayCC, tempBilaCentru, pctGolSus);
		world.rayCast(rayCC, tempBilaSus, tempPctGolSusSus);
		world.rayCast(rayCC, tempBilaJos, tempPctGolSusJos);
		
		if(raspuns == 0)
		{
			tempPctGolSus.x = pctGolSus.x;
			tempPctGolSus.y = pctGolSus.y;
			bilaBody.applyLinearImpulse(
						tempPctGolSus
						.sub(bilaBody.getPosition())
						.sub(rand.nextInt(randomLovituraPC), rand.nextInt(randomLovituraPC) ).scl(200), bilaBody.getWorldCenter(), true);
			raspuns1 = true;
		}
		
		return raspuns1;
	}
	
	/**
	 * The arrow shows while a touch is held and the ball is at rest, in any turn in the two-player
	 * mode but only on the left side's turn in single-player modes. It is drawn 27 px down and
	 * left of the ball and rotated about (27,27), which puts the pivot on the ball's center.
	 */
	private void drawSageata() {
		if(linia.drawEnabled && bilaBody.getLinearVelocity().len() == 0 &&
				(Asseturi.tipJoc == Asseturi.JOC_DUBLU ||	( ((Asseturi.tipJoc == Asseturi.JOC_SIMPLU_CAMPIONAT || Asseturi.tipJoc == Asseturi.JOC_SIMPLU_QUICK) && !dreaptaDeDat)) ) )
			batcher.draw(	Asseturi.sageataRegion, bilaBody.getPosition().x - 27f,
								bilaBody.getPosition().y - 27f, 27f, 27f,
						Asseturi.sageataRegion.getRegionWidth(), Asseturi.sageataRegion.getRegionHeight(),
						1, 1, linia.getUnghi());
	}
	
	/**
	 * Chosen again on each drawRunning call, from the field type, the colors and, for the ball,
	 * its speed.
	 */
	private TextureRegion mingeRegion;
	private TextureRegion jucatorStangaRegion;
	private TextureRegion jucatorDreaptaRegion;
}
