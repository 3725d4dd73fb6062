/*
 * Shows the cover menu on an 800x480 camera with buttons for one player, two players, pitch type,
 * sound and help. The inner input processor marks a button as pressed when a touch goes down on
 * it. It acts only if the same touch is released inside that same button. draw reads the pressed
 * button and the shared Asseturi settings to paint highlighted buttons and orange indicator LEDs.
 * Starting a game or opening help hands control to another Screen and frees this screen's
 * SpriteBatch.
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

public class Coperta implements Screen {
    /**
     * Codes for which button the current touch began on. BUTON_NEAPASAT means no touch is in
     * progress on a button.
     */
    private final int BUTON_NEAPASAT = 0;
    private final int BUTON_APASAT_JOC_SINGLE = 1;
    private final int BUTON_APASAT_JOC_DOUBLE = 2;
    private final int BUTON_APASAT_JOC_TEREN_CLASIC = 3;
    private final int BUTON_APASAT_JOC_TEREN_REAL = 4;
    private final int BUTON_APASAT_SONOR = 5;
    private final int BUTON_APASAT_HELP = 6;

    /**
     * Hit areas in camera units, with the origin at the bottom left. None of them overlap, so
     * touchDown matches at most one.
     */
    private Rectangle buton1Player;
    private Rectangle buton2Players;
    private Rectangle butonTerenClasic;
    private Rectangle butonTerenReal;
    private Rectangle butonSonor;
    private Rectangle butonHelp;
    
    Game game;
    private final SpriteBatch batcher;
    private OrthographicCamera guiCam;
    private MeniuInputProcessor inputProcessor;
    private Vector3 touchPoint;
    /**
     * Set by touchDown and read by touchUp and draw, which is how the two halves of a tap and the
     * highlight stay in step.
     */
    private int butonApasat;
    
    public Coperta(Game game) {
        // inti. butoanelor
        buton1Player = new Rectangle(675,258,125,36);
        buton2Players = new Rectangle(675,218,125,36);
        butonTerenClasic = new Rectangle(576,80,97,32);
        butonTerenReal = new Rectangle(687,80,110,32);
        butonSonor = new Rectangle(673, 2, 125, 36);
        butonHelp = new Rectangle(477, 2, 125, 36);
        
        this.game = game;
        this.batcher = new SpriteBatch();
        guiCam = new OrthographicCamera(800, 480);
        // Centering the camera on (400, 240) maps the 800x480 view to run from (0, 0) to (800,
        // 480).
        guiCam.position.set(800 / 2, 480 / 2, 0);
        inputProcessor = new MeniuInputProcessor();
        // Input is routed to this menu as soon as it is built.
        Gdx.input.setInputProcessor(inputProcessor);

        touchPoint = new Vector3();
        butonApasat = BUTON_NEAPASAT;
    }
    
    @Override
    public void render(float delta) {
        update(delta);
        draw(delta);
    }

    private void update(float delta) {
    }

    private void draw(float delta) {
        GL20 gl = Gdx.gl;
        gl.glClearColor(1, 0, 0, 0);
        gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        guiCam.update();
        batcher.setProjectionMatrix(guiCam.combined);
        // The background covers the whole screen, so it is drawn without blending. Blending is
        // switched back on for the overlays that follow.
        batcher.disableBlending();
        batcher.begin();
        // se deseneaza de la 0,0 la 800,480 -- tot ecranul
        batcher.draw(Asseturi.copertaBGRegion, 0, 0, 800, 480);
        batcher.end();
        
        batcher.enableBlending();
        batcher.begin();
        // Only the one-player, two-player and help buttons get a pressed image. Pitch and sound
        // show their state through the LEDs below.
        if (butonApasat == BUTON_APASAT_JOC_SINGLE)
            batcher.draw(Asseturi.buton1PlayerApasatRegion, buton1Player.x, buton1Player.y);
        if (butonApasat == BUTON_APASAT_JOC_DOUBLE)
            batcher.draw(Asseturi.buton2PlayersApasatRegion, buton2Players.x, buton2Players.y);
        if (butonApasat == BUTON_APASAT_HELP)
            batcher.draw(Asseturi.butonHelpApasatRegion, butonHelp.x, butonHelp.y);
        // The LED marks the pitch type currently chosen in Asseturi, next to its button.
        if (Asseturi.tipTeren == Asseturi.TEREN_CLASIC)
            batcher.draw(Asseturi.ledPortocaliuRegion, 586, 87);
        if (Asseturi.tipTeren == Asseturi.TEREN_REAL)
            batcher.draw(Asseturi.ledPortocaliuRegion, 692, 87);
        // The LED over the sound button is lit only while sound is enabled.
        if (Asseturi.soundEnabled)
            batcher.draw(Asseturi.ledPortocaliuRegion, 683, 13);
        batcher.end();
    }
    
    @Override
    public void resize(int width, int height) {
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
        batcher.dispose();
    }
    
    /**
     * Turns raw touches into menu actions through the two-step press and release. The key and
     * mouse callbacks return false, leaving those events unhandled.
     */
    private class MeniuInputProcessor implements InputProcessor {
        @Override
        public boolean touchUp(int x, int y, int pointer, int button) {
            // Converts screen pixels to camera coordinates so they can be tested against the
            // button rectangles, whatever the window size.
            guiCam.unproject(touchPoint.set(x, y, 0));
            // The action runs only if the release lands inside the button where the touch began.
            // Releasing elsewhere cancels the tap.
            switch (butonApasat) {
                case BUTON_APASAT_JOC_SINGLE:
                    if (buton1Player.contains(touchPoint.x, touchPoint.y)) {
                        Asseturi.tipJoc = Asseturi.JOC_SIMPLU_QUICK;
                        // Input is detached before the screen changes so no further touches reach
                        // this disposed menu.
                        Gdx.input.setInputProcessor(null);
                        // trecem la screen-ul cu selectarea echipelor
                        game.setScreen(new SelectareEchipe(game));
                        // Frees only the SpriteBatch. The new screen has already been set by then.
                        dispose();
                    }
                    break;
                case BUTON_APASAT_JOC_DOUBLE:
                    if (buton2Players.contains(touchPoint.x, touchPoint.y)) {
                        Asseturi.tipJoc = Asseturi.JOC_DUBLU;
                        Gdx.input.setInputProcessor(null);
                        // trecem la screen-ul cu selectarea echipelor
                        game.setScreen(new SelectareEchipe(game));
                        dispose();
                    }
                    break;
                case BUTON_APASAT_JOC_TEREN_CLASIC:
                    if (butonTerenClasic.contains(touchPoint.x, touchPoint.y)) {
                        // The pitch choice is stored in shared state, and draw moves the LED on
                        // the next frame.
                        Asseturi.tipTeren = Asseturi.TEREN_CLASIC;
                    }
                    break;
                case BUTON_APASAT_JOC_TEREN_REAL:
                    if (butonTerenReal.contains(touchPoint.x, touchPoint.y)) {
                        Asseturi.tipTeren = Asseturi.TEREN_REAL;
                    }
                    break;
                case BUTON_APASAT_SONOR:
                    if (butonSonor.contains(touchPoint.x, touchPoint.y)) {
                        // Each completed tap on the sound button flips the setting.
                        Asseturi.soundEnabled = !Asseturi.soundEnabled;
                    }
                    break;
                case BUTON_APASAT_HELP:
                    if (butonHelp.contains(touchPoint.x, touchPoint.y)) {
                        Gdx.input.setInputProcessor(null);
                        game.setScreen(new Help(game));
                        dispose();}
                    break;
            }
            
            // Cleared after every release, whether or not a button fired, so the highlight goes
            // away.
            butonApasat = BUTON_NEAPASAT;
            return true;
        }
        
        @Override
        public boolean touchDown(int x, int y, int pointer, int button) {
            guiCam.unproject(touchPoint.set(x, y, 0));
            // A touch that starts outside every button leaves butonApasat unchanged. After a
            // release that value is BUTON_NEAPASAT, so no action follows.
            if (buton1Player.contains(touchPoint.x, touchPoint.y)) {
                butonApasat = BUTON_APASAT_JOC_SINGLE;
            }
            else if (buton2Players.contains(touchPoint.x, touchPoint.y)) {
                butonApasat = BUTON_APASAT_JOC_DOUBLE;
            }
            else if (butonTerenClasic.contains(touchPoint.x, touchPoint.y)) {
                butonApasat = BUTON_APASAT_JOC_TEREN_CLASIC;
            }
            else if (butonTerenReal.contains(touchPoint.x, touchPoint.y)) {
                butonApasat = BUTON_APASAT_JOC_TEREN_REAL;
            }
            else if (butonSonor.contains(touchPoint.x, touchPoint.y)) {
                butonApasat = BUTON_APASAT_SONOR;
            }
            else if (butonHelp.contains(touchPoint.x, touchPoint.y)) {
                butonApasat = BUTON_APASAT_HELP;
            }
            
            // The touch counts as handled even when it misses every button.
            return true;
        }

        @Override
        public boolean touchDragged(int screenX, int screenY, int pointer) {
            return false;
        }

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
        public boolean scrolled(float amountX, float amountY) {
            return false;
        }

        @Override
        public boolean mouseMoved(int screenX, int screenY) {
            return false;
        }
    }
}
