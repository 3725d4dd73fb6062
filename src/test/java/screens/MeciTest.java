/*
 * Plays whole matches in a running game: touches through Telefon kick the ball, and helpers reach
 * into the current Joc to place the ball and read its body. Every read or write of the Box2D world
 * goes through pe, which runs it on the game thread between frames, so the test thread never
 * touches the world during a step. porneste puts proxies in place of the three sounds that log
 * each play into sunete, and numar counts them by name. The tests cover kick strength and refused
 * kicks, the computer's turn, goals and the return to the centre, two players, pause, the end
 * screen and the pitch walls of both pitch types.
 */
package screens;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.utils.Array;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.FutureTask;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ro.dralera.fotbal_piu.Asseturi;
import ro.dralera.fotbal_piu.MainActivity;
import ro.dralera.fotbal_piu.Telefon;

/**
 * A match from the start, its pause, end screen and pitch. A touch at screen (x, y) lands at
 * (x, 480 - y); the ball starts at (400, 240), where the screen and the camera agree.
 */
@RunWith(RobolectricTestRunner.class)
public class MeciTest {

    /**
     * Filled from the game thread when a proxy sound plays and read from the test thread, hence a
     * copy-on-write list.
     */
    private final List<String> sunete = new CopyOnWriteArrayList<>();
    private MainActivity activitate;

    @Before
    public void porneste() throws Exception {
        activitate = Telefon.porneste();
        // Sound is switched on so play gets called, and the proxies replace the loaded sounds for
        // the rest of the test.
        Asseturi.soundEnabled = true;
        Asseturi.soundCui = sunet("cui");
        Asseturi.soundSut = sunet("sut");
        Asseturi.soundFluier = sunet("fluier");
    }

    @After
    public void opreste() throws Exception {
        Telefon.opreste();
    }

    private Sound sunet(String nume) {
        return (Sound) Proxy.newProxyInstance(Sound.class.getClassLoader(), new Class<?>[] {Sound.class},
                (proxy, metoda, argumente) -> {
                    // Only play is logged; a call returning long gets 1 and any other call null.
                    if (metoda.getName().equals("play")) sunete.add(nume);
                    return metoda.getReturnType() == long.class ? 1L : null;
                });
    }

    private long numar(String nume) {
        return sunete.stream().filter(nume::equals).count();
    }

    /** Runs on the game's own thread, between two frames, and answers what it returns. */
    static <T> T pe(java.util.concurrent.Callable<T> actiune) throws Exception {
        // The FutureTask carries the result or the exception back, and get blocks the test thread
        // until the game thread has run it.
        FutureTask<T> sarcina = new FutureTask<>(actiune);
        Gdx.app.postRunnable(sarcina);
        return sarcina.get();
    }

    private static Joc joc() {
        return (Joc) Telefon.ecran();
    }

    private static Vector2 viteza() throws Exception {
        // The velocity is copied because the Box2D body hands back a vector it rewrites on later
        // calls.
        return pe(() -> new Vector2(joc().bilaBody.getLinearVelocity()));
    }

    private static Vector2 pozitie() throws Exception {
        return pe(() -> new Vector2(joc().bilaBody.getPosition()));
    }

    private static void puneBila(float x, float y, float vx) throws Exception {
        pe(() -> {
            // Puts the ball at (x, y) moving only along x; two frames then run so the change is in
            // effect before the caller reads or waits.
            joc().bilaBody.setTransform(x, y, 0);
            joc().bilaBody.setLinearVelocity(vx, 0);
            return null;
        });
        Telefon.cadre(2);
    }

    /** Rolls the ball into a goal from x, fast enough to be put back in the centre. */
    static void gol(float x) throws Exception {
        // Aims toward the nearer goal: below x 400 the ball rolls left at 60, otherwise right; 0.4
        // s is enough for it to cross the line.
        puneBila(x, 215, x < 400 ? -60 : 60);
        Telefon.asteapta(0.4f);
    }

    private static void meciRapid() throws Exception {
        Telefon.atinge(700, 204); // 1 PLAYER
        // SINGLE, at camera (540, 20), starts a quick match against the computer.
        Telefon.atinge(540, 460); // SINGLE
        assertTrue(Telefon.ecran() instanceof Joc);
    }

    @Test
    public void meciRapidImpotrivaCalculatorului() throws Exception {
        meciRapid();
        // The kick speed is checked against mass: released 30 px left of the ball, vx is about 30
        // * 30 / mass, and vy stays 0 since the touch is level with the ball.
        float masa = pe(() -> joc().bilaBody.getMass());
        Telefon.atinge(370, 240); // released 30 px left of the ball
        Vector2 v = viteza();
        assertEquals(30 * 30 / masa, v.x, 2);
        assertEquals(0, v.y, 0.01);

        // A stopped ball hands the turn to the computer; during its countdown a touch outside the
        // field is refused, and by 2.5 s the ball is moving from the computer's shot.
        puneBila(400, 240, 0); // the ball stops: the computer's turn
        Telefon.asteapta(1);
        Telefon.atinge(50, 240); // outside the field, refused during the countdown
        assertEquals(0, viteza().len(), 0);
        Telefon.asteapta(1.5f);
        assertTrue(viteza().len() > 0); // the computer shot

        // The kick points from the touch through the ball: camera (400, 280) is 40 px above it, so
        // vy is about -40 * 30 / mass.
        puneBila(400, 240, 0); // back to the player
        Telefon.atinge(400, 200);
        assertEquals(-40 * 30 / masa, viteza().y, 2); // x30: the refused touch outside is forgotten

        // After 0.15 s the ball is past 712 and scorStanga is still 1, so the goal was counted
        // once; the vibrator pattern {0, 200} is a 200 ms buzz with no delay.
        puneBila(712, 215, 60); // past x 710: a goal for the left, counted once while it rolls on
        Telefon.asteapta(0.15f);
        assertTrue(pozitie().x > 712);
        assertEquals(1, Asseturi.scorStanga);
        assertEquals(1, numar("fluier") - 1); // the first whistle opened the match
        Vibrator vibrator = (Vibrator) activitate.getSystemService(Context.VIBRATOR_SERVICE);
        assertArrayEquals(new long[] {0, 200}, shadowOf(vibrator).getPattern());
        Telefon.asteapta(0.5f);
        // Half a second later the ball is back at (400, 240) and the score has not changed.
        assertEquals(new Vector2(400, 240), pozitie()); // back in the centre
        assertEquals(1, Asseturi.scorStanga);

        // Two goals for the right leave Joc on screen at first; the end screen appears 1.5 s
        // later.
        gol(85); // past x 90: a goal for the right
        assertEquals(1, Asseturi.scorDreapta);
        gol(85);
        assertEquals(2, Asseturi.scorDreapta);
        assertTrue(Telefon.ecran() instanceof Joc);
        Telefon.asteapta(1.5f);
        assertTrue(Telefon.ecran() instanceof FinalMeci);
    }

    @Test
    public void loviturileRefuzate() throws Exception {
        meciRapid();
        // Camera (410, 230) is about 14 px from the ball, inside the 25 px circle, so there is no
        // kick.
        Telefon.atinge(410, 250); // inside the 25 px circle round the ball
        assertEquals(0, viteza().len(), 0);
        float masa = pe(() -> joc().bilaBody.getMass());
        puneBila(120, 300, 0);
        // Touch at camera (80, 300), 40 px left of the ball at (120, 300) and outside the field,
        // where the factor is 75 instead of 30.
        Telefon.atinge(80, 180); // 40 px left of the ball, outside the field: x75
        assertEquals(40 * 75 / masa, viteza().x, 3);
    }

    @Test
    public void meciInDoi() throws Exception {
        // With two players both touches kick, each away from the touch, and with no computer a
        // stopped ball stays still for 2.5 s.
        Telefon.atinge(700, 244); // 2 PLAYERS
        Telefon.atinge(730, 460); // START
        Telefon.atinge(370, 240); // left
        assertTrue(viteza().x > 0);
        puneBila(400, 240, 0);
        Telefon.atinge(430, 240); // right
        assertTrue(viteza().x < 0);
        puneBila(400, 240, 0);
        Telefon.asteapta(2.5f);
        assertEquals(0, viteza().len(), 0); // no computer

        gol(85);
        gol(85);
        Telefon.asteapta(1.5f);
        assertTrue(Telefon.ecran() instanceof FinalMeci);
        // Two goals for the right give it one session win; REPLAY resets the score but keeps that
        // tally, and the new match draws the session leader's badge.
        assertEquals(1, Asseturi.avansMeciuriDreaptaSesiuneJocDublu);
        assertEquals(0, Asseturi.avansMeciuriStangaSesiuneJocDublu);
        Telefon.atinge(290, 397); // REPLAY
        assertTrue(Telefon.ecran() instanceof Joc);
        assertEquals(0, Asseturi.scorDreapta);
        assertEquals(1, Asseturi.avansMeciuriDreaptaSesiuneJocDublu);
        Desen desen = Desen.in(Telefon.ecran());
        Telefon.cadre(3);
        assertTrue(desen.regiuni.contains(Asseturi.campionSesiuneDubluRegion)); // the leader's badge
    }

    @Test
    public void pauza() throws Exception {
        meciRapid();
        Telefon.atinge(370, 240);
        // PAUSE, at camera (400, 462), freezes the rolling ball for 0.3 s; after RESUME it has
        // moved by the next read.
        Telefon.atinge(400, 18); // PAUSE
        Vector2 oprita = pozitie();
        Telefon.asteapta(0.3f);
        assertEquals(oprita, pozitie());
        Telefon.atinge(290, 397); // RESUME
        assertNotEquals(oprita, pozitie());

        // An activity pause and resume leaves the match paused: the ball does not move for 0.3 s.
        Telefon.activitate.pause();
        Telefon.activitate.resume();
        oprita = pozitie();
        Telefon.asteapta(0.3f);
        assertEquals(oprita, pozitie());

        Telefon.atinge(505, 397); // QUIT
        assertTrue(Telefon.ecran() instanceof FinalMeci);
    }

    @Test
    public void ecranulFinal() throws Exception {
        meciRapid();
        gol(715);
        gol(715);
        Telefon.asteapta(1.5f);
        assertTrue(Telefon.ecran() instanceof FinalMeci);
        Telefon.atinge(290, 397); // REPLAY
        assertTrue(Telefon.ecran() instanceof Joc);
        // REPLAY of a quick match keeps the two colours different and the score at 0.
        assertNotEquals(Asseturi.culoareStanga, Asseturi.culoareDreapta);
        assertEquals(0, Asseturi.scorStanga);

        // The session tally and score are set by hand before quitting, so MAIN MENU on the end
        // screen is seen to clear both.
        Asseturi.avansMeciuriStangaSesiuneJocDublu = 3;
        Telefon.atinge(400, 18); // PAUSE
        Telefon.atinge(505, 397); // QUIT
        Asseturi.scorStanga = 1;
        Telefon.atinge(505, 397); // MAIN MENU
        assertTrue(Telefon.ecran() instanceof Coperta);
        assertEquals(0, Asseturi.scorStanga);
        assertEquals(0, Asseturi.avansMeciuriStangaSesiuneJocDublu);
    }

    @Test
    public void terenulTineBilaInauntru() throws Exception {
        meciRapid();
        // On the classic pitch a polygon body sits at (72, 302); vertices 1 and 2 bound its 36 px
        // side, whose direction is 135 degrees.
        PolygonShape zid = (PolygonShape) colt(72, 302, Shape.Type.Polygon).getFixtureList().first().getShape();
        assertEquals(135, pe(() -> { // its 36 px side turned 45 degrees
            Vector2 a = new Vector2(), b = new Vector2();
            zid.getVertex(1, a);
            zid.getVertex(2, b);
            return b.sub(a).angleDeg();
        }), 0.5);
        assertEquals(List.of("cui"), contactCuPiuneza());
        // A ball sent up at 100 from y 420 must be kept by the top wall below y 440 after half a
        // second.
        pe(() -> {
            joc().bilaBody.setTransform(400, 420, 0);
            joc().bilaBody.setLinearVelocity(0, 100); // fast at the top wall
            return null;
        });
        Telefon.asteapta(0.5f);
        assertTrue(pozitie().y < 440);

        Telefon.atinge(400, 18);
        Telefon.atinge(505, 397); // QUIT
        Telefon.atinge(505, 397); // MAIN MENU
        // The REAL pitch places its corner body at (74, 295), with none at (72, 302), and the pin
        // contact sounds sut instead of cui.
        Telefon.atinge(740, 384); // REAL
        meciRapid();
        assertNotNull(colt(74, 295, Shape.Type.Polygon));
        assertNull(colt(72, 302, Shape.Type.Polygon));
        Desen desen = Desen.in(joc());
        Telefon.cadre(3);
        // The REAL pitch draws minge0 for a still ball and minge3 once the pin contact has set it
        // moving fast.
        assertTrue(desen.regiuni.contains(Asseturi.minge0)); // still
        assertEquals(List.of("sut"), contactCuPiuneza());
        desen.regiuni.clear();
        Telefon.cadre(3);
        assertTrue(desen.regiuni.contains(Asseturi.minge3)); // fast
    }

    /** The sounds played when the ball runs into the pin at (282, 240). */
    private List<String> contactCuPiuneza() throws Exception {
        // The log is cleared first and duplicates are removed, so the list names which sounds
        // played, not how often.
        sunete.clear();
        puneBila(300, 240, -30);
        Telefon.asteapta(0.3f);
        return sunete.stream().distinct().collect(Collectors.toList());
    }

    private static Body colt(float x, float y, Shape.Type tip) throws Exception {
        return pe(() -> {
            // Bodies match by position within 0.01 and by the shape type of their first fixture; a
            // pitch with no such body gives null.
            Array<Body> corpuri = new Array<>();
            joc().world.getBodies(corpuri);
            for (Body corp : corpuri)
                if (corp.getPosition().epsilonEquals(x, y, 0.01f) && corp.getFixtureList().first().getType() == tip)
                    return corp;
            return null;
        });
    }
}
