/*
 * Stand-in for the phone and its touch screen, and the README's start: runs MainActivity under
 * Robolectric with the GPU stand-in, turns each line of standard input into a touch ("x y" a tap,
 * "x1 y1 x2 y2" a press at the first point dragged and released at the second), prints the screen
 * shown and the score after each line, and at the end pauses and stops the activity, so that
 * MainActivity.onPause saves the settings. The tests touch the game through the same methods.
 */
package ro.dralera.fotbal_piu;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.BufferedReader;
import java.io.InputStreamReader;

@RunWith(RobolectricTestRunner.class)
public class Telefon {

    public static ActivityController<MainActivity> activitate;
    private static PlacaGrafica placa;

    /** Starts MainActivity and its GL thread, and waits for the first screen. */
    public static MainActivity porneste() throws Exception {
        activitate = Robolectric.buildActivity(MainActivity.class).setup();
        placa = new PlacaGrafica(activitate.get());
        placa.start();
        cadre(3);
        return activitate.get();
    }

    /** Pauses and stops the activity (MainActivity.onPause saves the settings), then the GL thread. */
    public static void opreste() throws Exception {
        if (activitate == null) return;
        activitate.pause().stop();
        placa.opreste();
        activitate = null;
    }

    /** Waits until the game has drawn n more frames. */
    public static void cadre(int n) throws Exception {
        long tinta = n + (Gdx.graphics == null ? 0 : Gdx.graphics.getFrameId());
        long limita = System.currentTimeMillis() + 20000;
        while (Gdx.graphics == null || Gdx.graphics.getFrameId() < tinta) {
            if (placa.eroare != null) throw new AssertionError("GL thread stopped", placa.eroare);
            if (System.currentTimeMillis() > limita) throw new AssertionError("no frame drawn");
            Thread.sleep(5);
        }
    }

    /** Lets the game run for s seconds. */
    public static void asteapta(float s) throws Exception {
        Thread.sleep((long) (s * 1000));
        cadre(1);
    }

    public static void atinge(int x, int y) throws Exception {
        trage(x, y, x, y);
    }

    public static void trage(int x1, int y1, int x2, int y2) throws Exception {
        atingere(MotionEvent.ACTION_DOWN, x1, y1);
        cadre(2);
        if (x1 != x2 || y1 != y2) {
            atingere(MotionEvent.ACTION_MOVE, x2, y2);
            cadre(2);
        }
        atingere(MotionEvent.ACTION_UP, x2, y2);
        cadre(3);
    }

    private static void atingere(int actiune, int x, int y) {
        View ecran = ((com.badlogic.gdx.backends.android.AndroidGraphics) Gdx.graphics).getView();
        long acum = SystemClock.uptimeMillis();
        MotionEvent eveniment = MotionEvent.obtain(acum, acum, actiune, x, y, 0);
        ecran.dispatchTouchEvent(eveniment);
        eveniment.recycle();
    }

    public static Screen ecran() {
        return ((Game) Gdx.app.getApplicationListener()).getScreen();
    }

    public static String stare() {
        return ecran().getClass().getSimpleName() + " " + Asseturi.scorStanga + "-" + Asseturi.scorDreapta;
    }

    @Test
    public void joaca() throws Exception {
        porneste();
        System.out.println(stare());
        BufferedReader intrare = new BufferedReader(new InputStreamReader(System.in));
        for (String linie; (linie = intrare.readLine()) != null; ) {
            String[] n = linie.trim().split("\\s+");
            if (n.length == 2) atinge(Integer.parseInt(n[0]), Integer.parseInt(n[1]));
            else if (n.length == 4)
                trage(Integer.parseInt(n[0]), Integer.parseInt(n[1]), Integer.parseInt(n[2]), Integer.parseInt(n[3]));
            else continue;
            System.out.println(stare());
        }
        opreste();
    }

    public static void main(String[] args) {
        Result rezultat = JUnitCore.runClasses(Telefon.class);
        rezultat.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(rezultat.wasSuccessful() ? 0 : 1);
    }
}
