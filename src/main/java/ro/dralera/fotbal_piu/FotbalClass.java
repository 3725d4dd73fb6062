package ro.dralera.fotbal_piu;

import com.badlogic.gdx.Game;

import screens.Coperta;

/**
 * The game started by MainActivity: loads the assets, then shows the cover.
 */
public class FotbalClass extends Game {

    @Override
    public void create() {
        Asseturi.load();
        setScreen(new Coperta(this));
    }
}
