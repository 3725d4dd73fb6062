package screens;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A SpriteBatch that remembers the regions a screen draws; put in place of the screen's own. */
class Desen extends SpriteBatch {

    final List<TextureRegion> regiuni = new CopyOnWriteArrayList<>();

    /** Puts a new Desen in place of the screen's batcher, on the game's thread. */
    static Desen in(Object ecran) throws Exception {
        return MeciTest.pe(() -> {
            Desen desen = new Desen();
            java.lang.reflect.Field batcher = ecran.getClass().getDeclaredField("batcher");
            batcher.setAccessible(true);
            batcher.set(ecran, desen);
            return desen;
        });
    }

    @Override
    public void draw(TextureRegion regiune, float x, float y, float latime, float inaltime) {
        regiuni.add(regiune);
        super.draw(regiune, x, y, latime, inaltime);
    }

    @Override
    public void draw(TextureRegion regiune, float x, float y, float ox, float oy, float latime, float inaltime,
            float sx, float sy, float rotatie) {
        regiuni.add(regiune);
        super.draw(regiune, x, y, ox, oy, latime, inaltime, sx, sy, rotatie);
    }
}
