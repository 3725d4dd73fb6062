/*
 * Shows the end-of-match screen over the pitch. show() decides which screen comes next and places
 * the main menu button. Each render() frame advances the blink timer, then draws the winning
 * side's pieces, the cup or the game-over art, the scores and the buttons. The inner input
 * processor changes screens when a button is pressed and released on the same spot. The screen
 * reads and resets static state in Asseturi and Clasament, such as scores, game type and session
 * leads. show() must run before the first render, because draw() reads butonMainMenu, which only
 * show() creates.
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
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.World;

import java.util.Random;

import ro.dralera.fotbal_piu.Asseturi;
import ro.dralera.fotbal_piu.Clasament;
import ro.dralera.fotbal_piu.PopUp;

import simulation.Piuneze;

public class FinalMeci implements Screen{

	/**
	 * Values for butonApasat, which records the button last touched down. draw() shows that
	 * button's pressed region, and touchUp acts only if the finger is still on the same button.
	 */
	private final int BUTON_NEAPASAT = 0,BUTON_CONTINUE_v_REPLAY_APASAT=1,BUTON_MAIN_MENU_APASAT=2;
	private TextureRegion jucatorStangaRegion,jucatorDreaptaRegion;

	/**
	 * draw() adds each frame's delta to contor. desenStelute zeroes it on every star change, so it
	 * measures the time since the current star appeared and also drives its animation.
	 */
	private float xSteluta,ySteluta,contor; //contor = timp global & xSteluta & ySteluta = pozitia stelutei
	/**
	 * The blink timer grows only in double mode. In other modes it stays at the 0 set by show(),
	 * so the leader badge is never hidden.
	 */
	private float contorClipitCurrentLeaderDublu;
	/**
	 * With a 1 second threshold and a reset at 2 seconds, the leader badge is shown for about 1 s
	 * and hidden for about 1 s, over and over.
	 */
	private final float DELTA_TIMP_CLIPIT_CURRENT_LEADER = 1; // fiecare contor-ul sa fie mai mic de 1 ca sa se afisze
	private boolean notShowCurrentLeader;

	private float scale;
	private Rectangle butonMainMenu;
	/**
	 * The next-screen code is chosen in show() or verificareRezultat and read by touchUp when
	 * continue or replay is released.
	 */
	private static final int SCREEN_NEXT_COPERTA=0,SCREEN_NEXT_JOC=1;
	/**
	 * once lets desenStelute zero contor the first time it runs after show(). The first star delay
	 * then counts from the moment the cup finishes popping up, not from when the screen opened.
	 */
	private boolean once;
	private int screenUrmator;
	private Random rand = new Random();
	/**
	 * One rectangle at 230,65 serves both the continue and the replay button. Its size is taken
	 * from the continue region.
	 */
	private Rectangle butonContinuevReplay = new Rectangle(230,65,Asseturi.butonContinueNeapasatRegion.getRegionWidth(),Asseturi.butonContinueNeapasatRegion.getRegionHeight());

	Game game;
	private final SpriteBatch batcher;
	private OrthographicCamera guiCam;

	private MeniuInputProcessor inputProcessor;

	Piuneze piu;

	private Vector3 touchPoint;

	private int butonApasat;

	private static final int STELUTA_0=0,STELUTA_1=1,STELUTA_2=2,STELUTA_3=3,STELUTA_4=4;
	private int steluta;

	/**
	 * nextFloat gives a value in [0,1), so each star lasts between 0.7 and 1.7 s. The value is
	 * drawn once per screen instance. For example, 0.3 gives 1.0 s per star.
	 */
	private float deltaRand; //delta random folosit pentru stagger la stelute

	/**
	 * Each frame, cupaScale's getScale result is used as the cup's width and height.
	 */
	private PopUp cupaScale;

	/**
	 * The constructor takes over input right away and builds Piuneze from the given world. Only
	 * the pieces' body positions are read from it later.
	 */
	public FinalMeci(Game game, World world){
		this.game = game;

		batcher = new SpriteBatch();
		guiCam = new OrthographicCamera(800, 480);
		guiCam.position.set(400, 240, 0);

		inputProcessor = new MeniuInputProcessor();
		Gdx.input.setInputProcessor(this.inputProcessor);
		piu = new Piuneze(world);

		touchPoint = new Vector3();

		butonApasat = BUTON_NEAPASAT;
		steluta=STELUTA_0;

		deltaRand = rand.nextFloat();

		cupaScale = new PopUp(0.005f,Asseturi.cupaRegion.getRegionWidth()/2,Asseturi.cupaRegion.getRegionWidth(),0.5f);
	}

	@Override
	public void render(float delta) {
		update(delta);
		draw(delta);
	}

	/**
	 * Works out the next screen from the game type. A quick game always leads to another match. A
	 * championship match records the score in Clasament and goes back to the cover only once the
	 * result is CAMPIOANA. In double mode the winner's session lead goes up by one; a draw leaves
	 * both leads unchanged.
	 */
	private int verificareRezultat(){
		switch (Asseturi.tipJoc) {
		case Asseturi.JOC_SIMPLU_QUICK:
			screenUrmator = SCREEN_NEXT_JOC;
			break;
		case Asseturi.JOC_SIMPLU_CAMPIONAT:
			Clasament.updateRezultat(Asseturi.scorStanga, Asseturi.scorDreapta);
			if(Clasament.getRezultat()==Clasament.CAMPIOANA){
				screenUrmator = SCREEN_NEXT_COPERTA;
			} else {
				screenUrmator = SCREEN_NEXT_JOC;
			}
			break;
		case Asseturi.JOC_DUBLU: //afisez/recunosc automat avansul unora sau altora
			if(Asseturi.scorStanga>Asseturi.scorDreapta){
				Asseturi.avansMeciuriStangaSesiuneJocDublu++;
			} else if(Asseturi.scorStanga<Asseturi.scorDreapta){
				Asseturi.avansMeciuriDreaptaSesiuneJocDublu++;
			}
			screenUrmator = SCREEN_NEXT_JOC;
			break;
		}

		return screenUrmator;
	}

	/**
	 * Runs only the leader-badge blink. The stars and the cup pop-up are timed inside draw().
	 */
	private void update(float delta){
		if(Asseturi.tipJoc == Asseturi.JOC_DUBLU){ // joc dublu
			contorClipitCurrentLeaderDublu+=delta;
		}

		if(contorClipitCurrentLeaderDublu>DELTA_TIMP_CLIPIT_CURRENT_LEADER){
			notShowCurrentLeader = true;
		} else {
			notShowCurrentLeader = false;
		}

		// Example: at 2.01 s the badge is hidden for this frame, the counter drops to 0, and on
		// the next frame the badge is visible again.
		if(contorClipitCurrentLeaderDublu>2*DELTA_TIMP_CLIPIT_CURRENT_LEADER){
			contorClipitCurrentLeaderDublu = 0;
		}
	}

	private void draw(float delta){
		contor+=delta;  //updatez contor-ul cu deltaTime
		final GL20 gl = Gdx.gl;
		gl.glClearColor(1, 0, 0, 0);  
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		guiCam.update();
		batcher.setProjectionMatrix(guiCam.combined);

		// The background covers the whole 800x480 view, so it is drawn with blending off. Blending
		// is turned back on for the sprites that follow.
		batcher.disableBlending();
		batcher.begin();
		if(Asseturi.tipTeren == Asseturi.TEREN_REAL){
			batcher.draw(Asseturi.terenReal, 0, 0, 800, 480);
		} else {
			batcher.draw(Asseturi.terenClasic, 0, 0, 800, 480);
		}
		batcher.end();

		batcher.enableBlending();
		batcher.begin();

		drawPiunezeCastigatoare();

		if(Asseturi.tipTeren == Asseturi.TEREN_REAL){
			// afisez poza cu propria poarta
			batcher.draw(Asseturi.poartaStangaRegion, 47, (480 - Asseturi.poartaStangaRegion.getRegionHeight())/2f);
			// Both goals are centred vertically using the left goal's height.
			batcher.draw(Asseturi.poartaDreaptaRegion, 693, (480 - Asseturi.poartaStangaRegion.getRegionHeight())/2f);
		}

		if(!notShowCurrentLeader){
			// desenez avansul marcajului
			drawAvans();
		}

		// getScale is called every frame, even when the cup is not drawn, so the pop-up animation
		// keeps advancing.
		scale = cupaScale.getScale(delta);

		// The cup is centred on 400,240 with side length scale. The stars and the winner text
		// appear only after the pop-up reaches STARE_FINISHED.
		if(Clasament.getRezultat()==Clasament.CAMPIOANA){// daca s-a terminat campionatul
			batcher.draw(Asseturi.cupaRegion, 400-scale/2, 240-scale/2, scale, scale);
			if(cupaScale.stare == PopUp.STARE_FINISHED){
				desenStelute();
				desenWinner();
			}
		} else { //in caz contrar sa afiseze GAME OVER
			batcher.draw(Asseturi.gameOverRegion, 400-Asseturi.gameOverRegion.getRegionWidth()/2,  240-Asseturi.gameOverRegion.getRegionHeight()/2
					,Asseturi.gameOverRegion.getRegionWidth(),Asseturi.gameOverRegion.getRegionHeight());
		}

		if(Clasament.getRezultat()!= Clasament.CAMPIOANA){
			// afisare scor sub forma de poza (numeral)
			batcher.draw(Asseturi.displayScore(Asseturi.scorStanga), Joc.X_SCOR_STANGA, Joc.Y_SCOR);
			batcher.draw(Asseturi.displayScore(Asseturi.scorDreapta), Joc.X_SCOR_DREAPTA, Joc.Y_SCOR);
		}

		//afisez butonul MAIN MENU
		batcher.draw(butonApasat == BUTON_MAIN_MENU_APASAT ? Asseturi.butonMainMenuApasatRegion : Asseturi.butonMainMenuNeapasatRegion, butonMainMenu.x, butonMainMenu.y);

		// With no championship won, the lower button reads continue in championship mode and
		// replay in the other modes. Both share one rectangle and one pressed state.
		if(Clasament.getRezultat()!= Clasament.CAMPIOANA){
			if(Asseturi.tipJoc==Asseturi.JOC_SIMPLU_CAMPIONAT){
				// si afisarea butonului CONTINUE
				batcher.draw(butonApasat == BUTON_CONTINUE_v_REPLAY_APASAT ? Asseturi.butonContinueApasatRegion : Asseturi.butonContinueNeapasatRegion, butonContinuevReplay.x, butonContinuevReplay.y);
			} else {
				// afisarea butonului de replay
				batcher.draw(butonApasat == BUTON_CONTINUE_v_REPLAY_APASAT ? Asseturi.butonReplayApasatRegion : Asseturi.butonReplayNeapasatRegion, butonContinuevReplay.x, butonContinuevReplay.y);
			}
		}

		batcher.end();
	}

	private void desenWinner(){
		batcher.draw(Asseturi.scrisWinnerCupa, 400-Asseturi.scrisWinnerCupa.getRegionWidth()/2, 240);
	}

	/**
	 * Draws all pieces of the side with the higher score, offset by the hat radius so each hat is
	 * centred on its body. A tied score draws no pieces. On the real pitch the right side uses its
	 * own palariiRealeInDreapta set.
	 */
	private void drawPiunezeCastigatoare(){
		if(Asseturi.tipTeren == Asseturi.TEREN_REAL){
			jucatorStangaRegion = Asseturi.palariiReale[Asseturi.culoareStanga];
			jucatorDreaptaRegion = Asseturi.palariiRealeInDreapta[Asseturi.culoareDreapta];
		} else {
			jucatorStangaRegion = Asseturi.palariiClasice[Asseturi.culoareStanga];
			jucatorDreaptaRegion = Asseturi.palariiClasice[Asseturi.culoareDreapta];
		}

		// Reads 11 pieces per side, so piuStanga and piuDreapta must each hold at least 11 bodies.
		for(int i=0;i<11;i++){
			if(Asseturi.scorStanga>Asseturi.scorDreapta){
				batcher.draw(jucatorStangaRegion, piu.piuStanga[i].getPosition().x-Asseturi.RAZA_PALARIE_PIU, piu.piuStanga[i].getPosition().y-Asseturi.RAZA_PALARIE_PIU);
			} else  if(Asseturi.scorStanga<Asseturi.scorDreapta){
				batcher.draw(jucatorDreaptaRegion, piu.piuDreapta[i].getPosition().x-Asseturi.RAZA_PALARIE_PIU, piu.piuDreapta[i].getPosition().y-Asseturi.RAZA_PALARIE_PIU);
			}
		}
	}

	/**
	 * Cycles through five states. Each waits deltaRand+0.7 s, then moves the star to a new fixed
	 * position. STELUTA_0 draws nothing, which leaves a gap before the cycle repeats.
	 */
	private void desenStelute(){
		if(!once){
			contor=0f;
			once=true;
		}

		switch(steluta){
		case STELUTA_0:
			if(contor>deltaRand+0.7f){
				steluta = STELUTA_1;
				xSteluta = 420f;
				ySteluta = 306.84f;
				contor=0f;
			}
			break;
		case STELUTA_1:
			if(contor>deltaRand+0.7f){
				steluta = STELUTA_2;
				xSteluta = 355f;
				ySteluta = 177f;
				contor=0f;
			}
			break;
		case STELUTA_2:
			if(contor>deltaRand+0.7f){
				steluta = STELUTA_3;
				xSteluta = 468f;
				ySteluta = 290f;
				contor=0f;
			}
			break;
		case STELUTA_3:
			if(contor>deltaRand+0.7f){
				steluta = STELUTA_4;
				xSteluta = 383f;
				ySteluta = 163f;
				contor=0f;
			}
			break;
		case STELUTA_4:
			if(contor>deltaRand+0.7f){
				steluta = STELUTA_0;
				contor=0f;
			}
			break;
		}

		if(steluta!=STELUTA_0){
			// The frame is picked from contor, which restarted at 0 on the last state change, and
			// the animation loops. Steluta1's size fixes the drawn size.
			batcher.draw(Asseturi.stelutaAnim.getKeyFrame(contor, true), xSteluta, ySteluta,Asseturi.steluta1.getRegionWidth(),Asseturi.steluta1.getRegionHeight());
		}
	}

	/**
	 * Draws the session-leader badge on the side with more won matches: at x 80 for the left, or
	 * right-aligned to x 720 for the right. Equal counts draw no badge.
	 */
	private void drawAvans(){
		if(Asseturi.avansMeciuriStangaSesiuneJocDublu > Asseturi.avansMeciuriDreaptaSesiuneJocDublu){
			batcher.draw(Asseturi.campionSesiuneDubluRegion, 80, 445);
		} else if(Asseturi.avansMeciuriStangaSesiuneJocDublu < Asseturi.avansMeciuriDreaptaSesiuneJocDublu){
			batcher.draw(Asseturi.campionSesiuneDubluRegion, 720-Asseturi.campionSesiuneDubluRegion.getRegionWidth(), 445);
		}
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
		// Resetting once makes desenStelute zero contor again on its next first run, so the star
		// timing starts fresh.
		once=false;
		
		//First of all, reinitialize parameters linked to the current leading the match
		contorClipitCurrentLeaderDublu = 0;
		notShowCurrentLeader = false;
		// The result is evaluated only when a side has reached SCOR_MAXIM. Otherwise the next
		// screen is always another match.
		if(Asseturi.scorDreapta>=Asseturi.SCOR_MAXIM || Asseturi.scorStanga>=Asseturi.SCOR_MAXIM){
			verificareRezultat();
		} else {
			// in caz contrar, es un meci mai slab si singurul screen posibil de dupa
			screenUrmator = SCREEN_NEXT_JOC;
		}

		// Without a championship win, the main menu button sits at 445,65 next to the
		// continue/replay button at 230,65. After a championship win there is no continue button,
		// so it moves to the bottom-left corner at 2,1.
		butonMainMenu = new Rectangle(Clasament.getRezultat()!= Clasament.CAMPIOANA ? 445 : 2, Clasament.getRezultat() == Clasament.CAMPIOANA ? 1 : 65, Asseturi.butonMainMenuNeapasatRegion.getRegionWidth(), Asseturi.butonMainMenuNeapasatRegion.getRegionHeight());
	}

	@Override
	public void hide() {
		Clasament.exitEcranFinalMeci();
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		batcher.dispose();
	}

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

		@Override
		public boolean touchDown(int screenX, int screenY, int pointer, int button) {
			// unproject turns screen pixels into the camera's 800x480 coordinates, the space the
			// button rectangles use.
			guiCam.unproject(touchPoint.set(screenX, screenY, 0));

			// daca s-a terminat campionatul redirectionez direct la MAIN MENU, in caz contra o iau de la capat sau reiau jocu'
			if(butonContinuevReplay.contains(touchPoint.x, touchPoint.y) && Clasament.getRezultat()!= Clasament.CAMPIOANA){ 
				// After a championship win, continue is ignored because the button is not drawn
				// then.
				butonApasat = BUTON_CONTINUE_v_REPLAY_APASAT;
			}

			if(butonMainMenu.contains(touchPoint.x, touchPoint.y)){
				butonApasat = BUTON_MAIN_MENU_APASAT;
			}

			return true;
		}

		@Override
		public boolean touchUp(int screenX, int screenY, int pointer, int button) {
			guiCam.unproject(touchPoint.set(screenX, screenY, 0));

			// A button acts only if it was touched down and released while still inside its
			// rectangle.
			if(butonApasat == BUTON_CONTINUE_v_REPLAY_APASAT && butonContinuevReplay.contains(touchPoint.x, touchPoint.y)){

				// A quick game picks a new opponent colour. If it matches the left side's colour,
				// it is drawn again from the left colour so the two sides differ.
				if(Asseturi.tipJoc == Asseturi.JOC_SIMPLU_QUICK){
					Asseturi.culoareDreapta = SelectareEchipe.generareAdversarJocSimpluQuick(Asseturi.culoareDreapta);
					if(Asseturi.culoareStanga==Asseturi.culoareDreapta){
						Asseturi.culoareDreapta = SelectareEchipe.generareAdversarJocSimpluQuick(Asseturi.culoareStanga);
					}
				}

				// Input is detached before the screen switch so this screen stops handling
				// touches.
				Gdx.input.setInputProcessor(null);
				switch(screenUrmator){
				case SCREEN_NEXT_COPERTA:
					game.setScreen(new Coperta(game));
					break;
				case SCREEN_NEXT_JOC:
					game.setScreen(new Joc(game));
					break;
				}
				dispose();
				// Scores are cleared after the switch, but the double-mode session leads are kept
				// so replays carry them over. Only the main menu path clears them.
				Asseturi.scorDreapta = Asseturi.scorStanga = 0;
			} else if(butonApasat == BUTON_MAIN_MENU_APASAT && butonMainMenu.contains(touchPoint.x, touchPoint.y)){
				Asseturi.scorDreapta = Asseturi.scorStanga = 0;
				Asseturi.avansMeciuriDreaptaSesiuneJocDublu = 0;
				Asseturi.avansMeciuriStangaSesiuneJocDublu = 0;
				Gdx.input.setInputProcessor(null);
				game.setScreen(new Coperta(game));
				dispose();
			}

			butonApasat = BUTON_NEAPASAT; // nu conteaza daca a mer optiunea sau nu

			return true;
		}

		@Override
		public boolean touchDragged(int screenX, int screenY, int pointer) {
			return false;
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

}
