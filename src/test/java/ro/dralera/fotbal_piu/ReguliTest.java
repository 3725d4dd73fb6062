/*
 * Checks the game rules as plain static calls with no running app: the championship stages in
 * Clasament, the computer's shot value per stage, PopUp scaling, the score digit lookup and the
 * arrow angle from Linie. meci sets a stage and a lost-match flag, then reports one score to
 * Clasament.updateRezultat; stadiu reads both back. Clasament and Asseturi hold static state, so
 * each check first sets the values it depends on.
 */
package ro.dralera.fotbal_piu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import org.junit.Test;

import simulation.Linie;

/** The rules the game rests on: the championship, the computer's aim, the pop-up, score and arrow. */
public class ReguliTest {

    /**
     * Sets the stage and whether a match was already lost, then reports one result, the left score
     * first.
     */
    private static void meci(int stadiu, boolean pierdut, int stanga, int dreapta) {
        Clasament.setRezultat(stadiu);
        Clasament.setMeciPierdut(pierdut);
        Clasament.updateRezultat(stanga, dreapta);
    }

    private static void stadiu(int rezultat, boolean pierdut) {
        assertEquals(rezultat, Clasament.getRezultat());
        assertEquals(pierdut, Clasament.getMeciPierdut());
    }

    @Test
    public void victoriileUrcaCateUnStadiu() {
        // A win moves up a stage, but from GRUPE_2 with no loss it jumps to SFERTURI, skipping
        // GRUPE_3; a lost flag set in the groups stays through GRUPE_3 into SFERTURI. A result
        // after CAMPIOANA starts over at GRUPE_1 with the flag cleared.
        meci(Clasament.REZULTAT_GRUPE_1, false, 2, 0);
        stadiu(Clasament.REZULTAT_GRUPE_2, false);
        meci(Clasament.REZULTAT_GRUPE_2, false, 2, 1);
        stadiu(Clasament.REZULTAT_SFERTURI, false);
        meci(Clasament.REZULTAT_GRUPE_2, true, 2, 1);
        stadiu(Clasament.REZULTAT_GRUPE_3, true);
        meci(Clasament.REZULTAT_GRUPE_3, true, 2, 1);
        stadiu(Clasament.REZULTAT_SFERTURI, true);
        meci(Clasament.REZULTAT_SFERTURI, false, 2, 0);
        stadiu(Clasament.REZULTAT_SEMIFINALA, false);
        meci(Clasament.REZULTAT_SEMIFINALA, false, 2, 0);
        stadiu(Clasament.REZULTAT_FINALA, false);
        meci(Clasament.REZULTAT_FINALA, false, 2, 0);
        stadiu(Clasament.CAMPIOANA, false);
        meci(Clasament.CAMPIOANA, true, 2, 0);
        stadiu(Clasament.REZULTAT_GRUPE_1, false);
    }

    @Test
    public void infrangerileSiEgalul() {
        // A first loss in the groups still moves up a stage and sets the flag; a second loss in
        // the groups, or a loss in the final, restarts at GRUPE_1. A draw, 1-1, leaves stage and
        // flag unchanged.
        meci(Clasament.REZULTAT_GRUPE_1, false, 0, 2);
        stadiu(Clasament.REZULTAT_GRUPE_2, true);
        meci(Clasament.REZULTAT_GRUPE_2, false, 1, 2);
        stadiu(Clasament.REZULTAT_GRUPE_3, true);
        meci(Clasament.REZULTAT_GRUPE_2, true, 1, 2);
        stadiu(Clasament.REZULTAT_GRUPE_1, false);
        meci(Clasament.REZULTAT_GRUPE_3, true, 0, 2);
        stadiu(Clasament.REZULTAT_GRUPE_1, false);
        meci(Clasament.REZULTAT_FINALA, false, 1, 2);
        stadiu(Clasament.REZULTAT_GRUPE_1, false);
        meci(Clasament.REZULTAT_SEMIFINALA, true, 1, 1);
        stadiu(Clasament.REZULTAT_SEMIFINALA, true);
    }

    @Test
    public void iesireaDinEcranulFinalReiaDoarCampioana() {
        // Leaving the end screen restarts the championship only from CAMPIOANA; at FINALA the
        // stage stays.
        Clasament.setRezultat(Clasament.REZULTAT_FINALA);
        Clasament.exitEcranFinalMeci();
        assertEquals(Clasament.REZULTAT_FINALA, Clasament.getRezultat());
        Clasament.setRezultat(Clasament.CAMPIOANA);
        Clasament.setMeciPierdut(true);
        Clasament.exitEcranFinalMeci();
        stadiu(Clasament.REZULTAT_GRUPE_1, false);
    }

    @Test
    public void tintaCalculatoruluiPeStadii() {
        // In a championship randomLovituraPC returns a fixed value per stage: 10, 8, 6, 4, 3, 1
        // for stages 0 up to FINALA and 6 for CAMPIOANA. Quick and two-player games get 6 with the
        // stage left at FINALA, where a championship would give 1, so their value does not follow
        // the stage.
        Asseturi.tipJoc = Asseturi.JOC_SIMPLU_CAMPIONAT;
        int[] asteptat = {10, 8, 6, 4, 3, 1, 6};
        for (int stadiu = 0; stadiu <= Clasament.CAMPIOANA; stadiu++) {
            Clasament.setRezultat(stadiu);
            assertEquals(asteptat[stadiu], Asseturi.randomLovituraPC());
        }
        Clasament.setRezultat(Clasament.REZULTAT_FINALA);
        Asseturi.tipJoc = Asseturi.JOC_SIMPLU_QUICK;
        assertEquals(6, Asseturi.randomLovituraPC());
        Asseturi.tipJoc = Asseturi.JOC_DUBLU;
        assertEquals(6, Asseturi.randomLovituraPC());
    }

    @Test
    public void popUpInCeleTreiModuri() {
        // Starting at 0.5, the scale still reads 0.5 at a total of 0.05 and 0.6 after another
        // 0.06; after enough calls it stops exactly at 1 with STARE_FINISHED. Scaling down
        // likewise stops exactly at 0.5. With equal ends the first call returns 0 and the state
        // stays STARE_SCALING.
        PopUp creste = new PopUp(0.1f, 0.5f, 1f, 0.1f);
        assertEquals(0.5f, creste.getScale(0.05f), 1e-6);
        assertEquals(0.6f, creste.getScale(0.06f), 1e-6);
        for (int i = 0; i < 10; i++) creste.getScale(0.2f);
        assertEquals(1f, creste.getScale(0.2f), 0);
        assertEquals(PopUp.STARE_FINISHED, creste.stare);

        PopUp scade = new PopUp(0.1f, 1f, 0.5f, 0.1f);
        for (int i = 0; i < 10; i++) scade.getScale(0.2f);
        assertEquals(0.5f, scade.getScale(0.2f), 0);
        assertEquals(PopUp.STARE_FINISHED, scade.stare);

        PopUp egal = new PopUp(0.1f, 1f, 1f, 0.1f);
        assertEquals(0f, egal.getScale(0.2f), 0);
        assertEquals(PopUp.STARE_SCALING, egal.stare);
    }

    @Test
    public void scorulInAfaraLui0_3ArataZero() {
        // Fresh empty regions let assertSame tell the digits apart without loading textures; 4 and
        // -1 fall outside 0..3 and show the 0 region.
        Asseturi.regionScor0 = new TextureRegion();
        Asseturi.regionScor3 = new TextureRegion();
        assertSame(Asseturi.regionScor3, Asseturi.displayScore(3));
        assertSame(Asseturi.regionScor0, Asseturi.displayScore(4));
        assertSame(Asseturi.regionScor0, Asseturi.displayScore(-1));
    }

    @Test
    public void unghiulSagetiiDeLaAtingereSpreBila() {
        // The angle runs from the first point to the second in degrees: (0, 0) to (10, 10) gives
        // 45, and a touch at (410, 240) aimed at a ball at (400, 240) points left, 180.
        Linie linia = new Linie();
        linia.setLinie(0, 0, 10, 10);
        assertEquals(45, linia.getUnghi(), 1e-4);
        linia.setLinie(410, 240, 400, 240);
        assertEquals(180, linia.getUnghi(), 1e-4);
    }
}
