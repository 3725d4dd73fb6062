/*
 * A libGDX screen where players pick team colours from six circles per side and start a match,
 * reading and writing the shared static state in Asseturi (culoareStanga, culoareDreapta, tipJoc).
 * touchDown only records which circle or button lies under the finger. touchUp commits a choice
 * only when the release lands on that same target. render draws the background, labels, buttons
 * and circles from that recorded state each frame. Starting a game or returning to the menu clears
 * the input processor, swaps the screen and disposes this screen's SpriteBatch.
 */
package screens;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

import java.util.Random;

import ro.dralera.fotbal_piu.Asseturi;
import ro.dralera.fotbal_piu.Clasament;

public class SelectareEchipe implements Screen {

	private Circle cercuriDreapta[];
	private Circle cercuriStanga[];

	private final int BUTON_NEAPASAT = 0, BUTON_APASAT_SIMPLU = 1,
			BUTON_APASAT_CAMPIONAT = 2, BUTON_APASAT_START_DUBLU = 3,
			BUTON_APASAT_MAIN_MENU = 4;
	/**
	 * Circle indices run 0 to 5, so 6 matches no circle and means nothing is pressed.
	 */
	private final int CERC_NEAPASAT = 6;// pozitia practic anormala

	/**
	 * Button bounds in the 800x480 camera space, sized from their unpressed textures. Campionat
	 * and Dublu share a position because only one of them is shown and tested in a given mode.
	 */
	private Rectangle butonSimplu = new Rectangle(477, 2,
			Asseturi.butonSingleSimpluNeapasatRegion.getRegionWidth(),
			Asseturi.butonSingleSimpluNeapasatRegion.getRegionHeight());
	private Rectangle butonCampionat = new Rectangle(673, 2,
			Asseturi.butonCampionatNeapasatRegion.getRegionWidth(),
			Asseturi.butonCampionatNeapasatRegion.getRegionHeight());
	private Rectangle butonDublu = new Rectangle(673, 2,
			Asseturi.butonStartDubluNeapasatRegion.getRegionWidth(),
			Asseturi.butonStartDubluNeapasatRegion.getRegionHeight());
	private Rectangle butonMainMenu = new Rectangle(2, 2,
			Asseturi.butonMainMenuNeapasatRegion.getRegionWidth(),
			Asseturi.butonMainMenuNeapasatRegion.getRegionHeight());

	/**
	 * Both circle fields and butonApasat are set in touchDown, read in touchUp and draw, then
	 * reset at the end of touchUp.
	 */
	private int cercDreaptaApasat = CERC_NEAPASAT, cercStangaApasat = CERC_NEAPASAT,
			butonApasat = BUTON_NEAPASAT;

	// folosit pentru schimbarea ecranului
	private Game game;

	// variabile clasice pentru desenare ecran
	private final SpriteBatch batcher;
	private OrthographicCamera guiCam;
	private MeniuInputProcessor inputProcessor;
	private Vector3 touchPoint;

	public SelectareEchipe(Game game) {
		this.game = game;

		batcher = new SpriteBatch();

		guiCam = new OrthographicCamera(800, 480);
		guiCam.position.set(400, 240, 0);

		inputProcessor = new MeniuInputProcessor();
		// The processor is installed here rather than in show(), so touches reach this screen as
		// soon as it is built.
		Gdx.input.setInputProcessor(inputProcessor);
		touchPoint = new Vector3();

		// cazul in care cele doua culori selectate sunt aceleasi
		if (Asseturi.culoareStanga == Asseturi.culoareDreapta)
			Asseturi.culoareDreapta = generareAdversarJocSimpluQuick(Asseturi.culoareStanga);

		// OBIECTE DESENARE
		initCercuri();

	}

	/** generare fara sa modific Asseturi.pentruCeCuloareStangaS_aFacutGenerarea */
	public static int generareAdversarJocSimpluQuick(int culoareStanga) {
		// Picks 0 to 5 and, on a clash with the left colour, steps one down, or up when the clash
		// is at 0. Examples: left 3 and roll 3 give 2; left 0 and roll 0 give 1. The result
		// therefore never equals culoareStanga.
		int rez = new Random().nextInt(6);
		if (rez == culoareStanga)
			if (rez > 0)
				rez--;
			else
				rez++;
		return rez;
	
	}

	private void initCercuri() {
		cercuriStanga = new Circle[6];
		cercuriDreapta = new Circle[6];
		for (int i = 0; i < 6; i++) {
			// Circles stack vertically at y = 150, 200, up to 400. The radius is 0.75 of the icon
			// width. In double mode the left column moves from x 714 to 677 to make room for the
			// right column at 750.
			cercuriStanga[i] = new Circle(
					Asseturi.tipJoc == Asseturi.JOC_DUBLU ? 677 : 714,
					i * 50 + 150,
					Asseturi.palariiClasice[0].getRegionWidth() * 1.5f / 2);
			cercuriDreapta[i] = new Circle(
					750,
					i * 50 + 150,
					Asseturi.palariiClasice[0].getRegionHeight() * 1.5f / 2);
		}
	}

	@Override
	public void render(float delta) {
		update(delta);
		draw(delta);
	}

	private void update(float delta) {

	}

	private void draw(float delta) {
		// EXPLICITEZ OPENGL
		GL20 gl = Gdx.gl;
		gl.glClearColor(1, 0, 0, 0);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		guiCam.update();
		batcher.setProjectionMatrix(guiCam.combined);

		// The background is drawn opaque without blending. Blending is then enabled for the
		// overlay and icons that follow.
		batcher.disableBlending();
		batcher.begin();
		batcher.draw(Asseturi.copertaBGRegion, 0, 0, 800, 480);
		batcher.end();

		batcher.enableBlending();
		batcher.begin();// VOI CONTINUA CU ACELASI BATCH
		Asseturi.innegrire(batcher);
		batcher.draw(Asseturi.scrisColorPalette, 640, 432);
		batcher.draw(Asseturi.scrisLeftPlayer, Asseturi.tipJoc == Asseturi.JOC_DUBLU ? 630
				: 670, 83);
		if (Asseturi.tipJoc == Asseturi.JOC_DUBLU)
			batcher.draw(Asseturi.scrisRightPlayer, 705, 65);

		// A button shows its pressed texture only while butonApasat names it, which lasts from
		// touchDown until touchUp.
		batcher.draw(butonApasat == BUTON_APASAT_MAIN_MENU ? Asseturi.butonMainMenuApasatRegion
				: Asseturi.butonMainMenuNeapasatRegion, butonMainMenu.x,
				butonMainMenu.y);

		if (Asseturi.tipJoc == Asseturi.JOC_DUBLU) {// DUBLU
			batcher.draw(
					butonApasat == BUTON_APASAT_START_DUBLU ? Asseturi.butonStartDubluApasatRegion
							: Asseturi.butonStartDubluNeapasatRegion,
					butonDublu.x, butonDublu.y);
			drawCercuri(cercuriStanga, Asseturi.culoareStanga);
			drawCercuri(cercuriDreapta, Asseturi.culoareDreapta);
		} else {
			drawCercuri(cercuriStanga, Asseturi.culoareStanga);
			batcher.draw(
					butonApasat == BUTON_APASAT_SIMPLU ? Asseturi.butonSingleSimpluApasatRegion
							: Asseturi.butonSingleSimpluNeapasatRegion,
					butonSimplu.x, butonSimplu.y);
			batcher.draw(
					butonApasat == BUTON_APASAT_CAMPIONAT ? Asseturi.butonCampionatApasatRegion
							: Asseturi.butonCampionatNeapasatRegion,
					butonCampionat.x, butonCampionat.y);
		}

		batcher.end();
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
		public boolean touchDown(int screenX, int screenY, int pointer,
				int button) {

			// Converts window pixels to the 800x480 camera coordinates that the circles and
			// rectangles use.
			guiCam.unproject(touchPoint.set(screenX, screenY, 0));

			for (int i = 0; i < 6; i++) {
				if (cercuriStanga[i].contains(touchPoint.x, touchPoint.y))
					cercStangaApasat = i;
				// Right-hand circles are only hit-tested in double mode.
				if (Asseturi.tipJoc == Asseturi.JOC_DUBLU
						&& cercuriDreapta[i].contains(touchPoint.x,
								touchPoint.y))
					cercDreaptaApasat = i;
			}

			if (Asseturi.tipJoc != Asseturi.JOC_DUBLU) {
				if (butonSimplu.contains(touchPoint.x, touchPoint.y))
					butonApasat = BUTON_APASAT_SIMPLU;
				else if (butonCampionat.contains(touchPoint.x, touchPoint.y))
					butonApasat = BUTON_APASAT_CAMPIONAT;
			} else if (butonDublu.contains(touchPoint.x, touchPoint.y))
				butonApasat = BUTON_APASAT_START_DUBLU;

			// Checked last, so a hit on Main Menu overrides any other button recorded above.
			if (butonMainMenu.contains(touchPoint.x, touchPoint.y))
				butonApasat = BUTON_APASAT_MAIN_MENU;

			return true;
		}

		@Override
		public boolean touchUp(int screenX, int screenY, int pointer, int button) {

			guiCam.unproject(touchPoint.set(screenX, screenY, 0));

			for (int i = 0; i < 6; i++) {
				// In double mode a left pick is refused when the right player already holds that
				// colour. In single mode the computer opponent gets a new random colour after each
				// left pick.
				if ((Asseturi.tipJoc != Asseturi.JOC_DUBLU || Asseturi.culoareDreapta != i) &&
					cercStangaApasat == i
						&& cercuriStanga[i].contains(touchPoint.x, touchPoint.y)) {
					
					Asseturi.culoareStanga = i;
					if (Asseturi.tipJoc != Asseturi.JOC_DUBLU)
						Asseturi.culoareDreapta = generareAdversarJocSimpluQuick(Asseturi.culoareStanga);
				}
				// The right player likewise cannot take the left player's current colour, so the
				// two colours stay different.
				if (Asseturi.tipJoc == Asseturi.JOC_DUBLU && Asseturi.culoareStanga != i
						&& cercDreaptaApasat == i
						&& cercuriDreapta[i].contains(touchPoint.x, touchPoint.y))
					Asseturi.culoareDreapta = i;

			}

			if (Asseturi.tipJoc != Asseturi.JOC_DUBLU) {
				switch (butonApasat) {
				case BUTON_APASAT_SIMPLU:
					if (butonSimplu.contains(touchPoint.x, touchPoint.y)) {
						Asseturi.tipJoc = Asseturi.JOC_SIMPLU_QUICK;
						// Detaching the processor before the switch stops this screen from
						// receiving further touches after it is disposed.
						Gdx.input.setInputProcessor(null);
						game.setScreen(new Joc(game));
						dispose();
					}
					break;
				case BUTON_APASAT_CAMPIONAT:
					if (butonCampionat.contains(touchPoint.x, touchPoint.y)) {
						Asseturi.tipJoc = Asseturi.JOC_SIMPLU_CAMPIONAT;
						// generez meciurile doar o data
						
						if(Clasament.getRezultat() == Clasament.REZULTAT_GRUPE_1 || 
								Asseturi.culoareStanga != Asseturi.pentruCeCuloareStangaS_aFacutGenerarea)
							Asseturi.generareAdversareCampionat(Asseturi.culoareStanga);
						
						Gdx.input.setInputProcessor(null);
						game.setScreen(new Joc(game));
						dispose();
					}
					break;
				}
			} else {
				if (butonApasat == BUTON_APASAT_START_DUBLU) {
					if (butonDublu.contains(touchPoint.x, touchPoint.y)) {
						Asseturi.tipJoc = Asseturi.JOC_DUBLU;
						Gdx.input.setInputProcessor(null);
						game.setScreen(new Joc(game));
						dispose();
					}
				}
			}

			if (butonApasat == BUTON_APASAT_MAIN_MENU
					&& butonMainMenu.contains(touchPoint.x, touchPoint.y)) {
				Gdx.input.setInputProcessor(null);
				game.setScreen(new Coperta(game));
				dispose();
			}
			// The reset runs on every release, including after a screen switch, so a press that
			// ends off its target is simply dropped.
			butonApasat = BUTON_NEAPASAT;
			cercStangaApasat = cercDreaptaApasat = CERC_NEAPASAT;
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

	@Override
	public void resize(int width, int height) {

	}

	/**
	 * Each icon is centred on its circle using the size of region 0. The selected index also gets
	 * its highlight frame, shifted 3 px left and down so it surrounds the icon.
	 */
	private void drawCercuri(Circle[] cercuri, int selectat) {
		for (int i = 0; i < cercuri.length; i++) {
			batcher.draw(Asseturi.palariiClasice[i],
					cercuri[i].x
							- Asseturi.palariiClasice[0].getRegionWidth() / 2,
					cercuri[i].y
							- Asseturi.palariiClasice[0].getRegionHeight() / 2);

			if (i == selectat)
				batcher.draw(Asseturi.cercTouchBilaRegion[i],
						cercuri[i].x - Asseturi.palariiClasice[0]
								.getRegionWidth() / 2 - 3, cercuri[i].y
								- Asseturi.palariiClasice[0].getRegionHeight()
								/ 2 - 3);
		}
	}

	@Override
	public void show() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {
		// Only the SpriteBatch is owned and released here. The textures belong to Asseturi.
		batcher.dispose();
	}
}
