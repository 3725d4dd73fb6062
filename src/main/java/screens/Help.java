/*
 * Shows a fixed help page: the cover background, a panel with the shooting, winning and
 * championship rules as text, and a main menu button. The input processor returns to the cover
 * screen when the button is pressed and released on the same spot.
 */
package screens;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

import ro.dralera.fotbal_piu.Asseturi;

public class Help implements Screen {

	/**
	 * Values for butonApasat. draw() uses them to show the pressed button region, and touchUp to
	 * check that the release follows a press on the button.
	 */
	private final int BUTON_NEAPASAT = 0, BUTON_MENU_APASAT = 1;

	/**
	 * The main menu button sits in the bottom-right corner at 674,1, sized by the unpressed
	 * region.
	 */
	private Rectangle butonMenu = new Rectangle(674, 1,
			Asseturi.butonMainMenuNeapasatRegion.getRegionWidth(),
			Asseturi.butonMainMenuNeapasatRegion.getRegionHeight());

	private Game game;
	private final SpriteBatch batcher;
	private OrthographicCamera guiCam;
	private MeniuInputProcessor inputProcessor;

	private Vector3 touchPoint;

	private int butonApasat;

	/**
	 * The constructor installs this screen's input processor right away; show() does nothing.
	 */
	public Help(Game game){
		this.game = game;

		batcher = new SpriteBatch();
		guiCam = new OrthographicCamera(800, 480);
		guiCam.position.set(400f, 240f, 0f);

		inputProcessor = new MeniuInputProcessor();
		Gdx.input.setInputProcessor(inputProcessor);
		touchPoint = new Vector3();

		butonApasat = BUTON_NEAPASAT;
	}


	@Override
	public void render(float delta){
		update(delta);
		draw(delta);
	}

	private void update(float delta){
	}

	private void draw(float delta){
		final GL20 gl = Gdx.gl;
		gl.glClearColor(1f, 0, 0, 0);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		guiCam.update();
		batcher.setProjectionMatrix(guiCam.combined);

		// The cover background fills the whole view, so it is drawn with blending off before the
		// translucent layers.
		batcher.disableBlending();

		batcher.begin();
		batcher.draw(Asseturi.copertaBGRegion, 0, 0, 800, 480);
		Asseturi.innegrire(batcher);

		batcher.end();

		batcher.enableBlending();
		batcher.begin();
		// The filtru panel spans 90 to 710 horizontally and 40 to 440 vertically, behind all the
		// text lines.
		batcher.draw(Asseturi.filtru, 90, 40, 620, 400);
		batcher.draw(butonApasat == BUTON_MENU_APASAT ? Asseturi.butonMainMenuApasatRegion : Asseturi.butonMainMenuNeapasatRegion, butonMenu.x, butonMenu.y);

		// Headings use fontColor and body lines use font. The lines are 30 units apart, going down
		// from y 412 to y 82.
		Asseturi.fontColor.draw(batcher, "Shooting:", 130, 412);
		Asseturi.font.draw(batcher, "Touch down, aim and touch up! It's that simple!", 130, 382);
		Asseturi.font.draw(batcher, "The force depends on the distance from the touch-up point to the position of the ball", 130, 352);
		Asseturi.font.draw(batcher, "(being amplified when you have to shoot from the outside of the terrain).", 130, 322);

		Asseturi.fontColor.draw(batcher, "Winning:", 130, 292);
		Asseturi.font.draw(batcher, "The first to reach 2 goals wins the match!", 130, 262);

		Asseturi.fontColor.draw(batcher, "Championship:", 130, 232);
		Asseturi.font.draw(batcher, "There are 3 matches in the GROUPS - you have to win 2 of them in order to escalate to the", 130, 202);
		Asseturi.font.draw(batcher, "next phase:", 130, 172);
		Asseturi.font.draw(batcher, "QUARTER-FINALS (1 match)", 130, 142);
		Asseturi.font.draw(batcher, "SEMI-FINALS (1 match)", 130, 112);
		Asseturi.font.draw(batcher, "FINAL !", 130, 82);

		batcher.end();
	}

	@Override
	public void resize(int width, int height){
	}

	@Override
	public void show(){
	}

	@Override
	public void hide(){
	}

	@Override
	public void pause(){
	}

	@Override
	public void resume(){
	}

	@Override
	public void dispose(){
		batcher.dispose();
	}

	private class MeniuInputProcessor implements InputProcessor{

		@Override
		public boolean keyDown(int keycode){
			return false;
		}

		@Override
		public boolean keyUp(int keycode){
			return false;
		}

		@Override
		public boolean keyTyped(char character){
			return false;
		}

		@Override
		public boolean touchDown(int screenX, int screenY, int pointer, int button){
			guiCam.unproject(touchPoint.set(screenX, screenY, 0));

			// Only marks the button as pressed here; the screen change waits for touchUp.
			if(butonMenu.contains(touchPoint.x, touchPoint.y)){
				butonApasat = BUTON_MENU_APASAT;
			}

			return true;
		}

		@Override
		public boolean touchUp(int screenX, int screenY, int pointer, int button){
			guiCam.unproject(touchPoint.set(screenX, screenY, 0));

			if(butonApasat == BUTON_MENU_APASAT && butonMenu.contains(touchPoint.x, touchPoint.y)){
				// Resets the game type to quick play before returning to the cover.
				Asseturi.tipJoc = Asseturi.JOC_SIMPLU_QUICK;
				// Input is detached before the screen switch so this screen stops handling
				// touches.
				Gdx.input.setInputProcessor(null);
				game.setScreen(new Coperta(game));
				dispose();
			}

			// The pressed state is always cleared, so releasing outside the button cancels the
			// press.
			butonApasat = BUTON_NEAPASAT;
			return true;
		}

		@Override
		public boolean touchDragged(int screenX, int screenY, int pointer){
			return false;
		}

		@Override
		public boolean mouseMoved(int screenX, int screenY){
			return false;
		}

		@Override
		public boolean scrolled(float amountX, float amountY){
			return false;
		}

	}

}
