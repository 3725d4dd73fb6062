/*
 * Plays a one-player championship through touches: campionat picks a left colour and starts the
 * championship, and castigaMeciul scores twice for the left with MeciTest.gol, then waits for the
 * end screen. One test wins a group match and continues to the next; the other starts at the
 * final, wins it and follows the cup animation back to the menu. Desen.in swaps the current
 * screen's batcher so the test can check which regions were drawn.
 */
package screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ro.dralera.fotbal_piu.Asseturi;
import ro.dralera.fotbal_piu.Clasament;
import ro.dralera.fotbal_piu.Telefon;

/** The championship from the team choice, through an end screen, to the cup. */
@RunWith(RobolectricTestRunner.class)
public class CampionatTest {

    @Before
    public void porneste() throws Exception {
        Telefon.porneste();
    }

    @After
    public void opreste() throws Exception {
        Telefon.opreste();
    }

    /** Two goals for the left; the match ends a second later. */
    private static void castigaMeciul() throws Exception {
        // x 715 is past the goal line at x 710 that MeciTest marks, so each call scores for the
        // left.
        MeciTest.gol(715);
        MeciTest.gol(715);
        Telefon.asteapta(1.5f);
        assertTrue(Telefon.ecran() instanceof FinalMeci);
    }

    private static void campionat(int culoare) throws Exception {
        Telefon.atinge(700, 204); // 1 PLAYER
        // Left circles sit 50 px lower on screen per colour, from y 330 for colour 0.
        Telefon.atinge(714, 330 - 50 * culoare); // the left circle
        Telefon.atinge(730, 460); // CHAMPIONSHIP
        assertTrue(Telefon.ecran() instanceof Joc);
    }

    @Test
    public void victorieInGrupeSiContinue() throws Exception {
        // Colour 0 gets the list {5, 1, 2, 3, 4, 5}: the first opponent is entry 0, 5, and after a
        // win the next is entry 1.
        campionat(0);
        assertEquals(Asseturi.adversareCampionat[0], Asseturi.culoareDreapta);
        assertEquals(5, Asseturi.culoareDreapta);
        castigaMeciul();
        assertEquals(Clasament.REZULTAT_GRUPE_2, Clasament.getRezultat());
        // CONTINUE starts the next match with the score at 0 and the stage kept at GRUPE_2; Desen
        // goes in before three frames run, so the group label and the digit 2 must be drawn and,
        // with no match lost, the lost label must not.
        Telefon.atinge(290, 397); // CONTINUE
        assertTrue(Telefon.ecran() instanceof Joc);
        assertEquals(1, Asseturi.culoareDreapta);
        assertEquals(Clasament.REZULTAT_GRUPE_2, Clasament.getRezultat());
        assertEquals(0, Asseturi.scorStanga);
        Desen desen = Desen.in(Telefon.ecran());
        Telefon.cadre(3);
        assertTrue(desen.regiuni.containsAll(List.of(Asseturi.scrisGrupeRegion, Asseturi.scrisCifra2)));
        assertFalse(desen.regiuni.contains(Asseturi.scrisMeciLostRegion));
    }

    @Test
    public void finalaCastigataDuceLaCupa() throws Exception {
        // Colour 2, its list and the stage FINALA are set before the start, so the championship
        // opens at the final, against 0, and draws the final's label.
        Asseturi.culoareStanga = 2;
        Asseturi.generareAdversareCampionat(2);
        Clasament.setRezultat(Clasament.REZULTAT_FINALA);
        campionat(2);
        assertEquals(0, Asseturi.culoareDreapta);
        Desen desen = Desen.in(Telefon.ecran());
        Telefon.cadre(3);
        assertTrue(desen.regiuni.contains(Asseturi.scrisFinalaRegion));
        castigaMeciul();
        assertEquals(Clasament.CAMPIOANA, Clasament.getRezultat());
        desen = Desen.in(Telefon.ecran());
        // Half a second after the win the cup is drawn but not the winner text; after seven more
        // seconds the winner text and a star frame are drawn and the game-over picture is not.
        Telefon.asteapta(0.5f);
        assertTrue(desen.regiuni.contains(Asseturi.cupaRegion)); // growing
        assertFalse(desen.regiuni.contains(Asseturi.scrisWinnerCupa));
        Telefon.asteapta(7);
        assertTrue(desen.regiuni.contains(Asseturi.scrisWinnerCupa));
        assertTrue(desen.regiuni.stream().anyMatch(List.of(Asseturi.stelutaAnim.getKeyFrames())::contains));
        assertFalse(desen.regiuni.contains(Asseturi.gameOverRegion));
        // A champion's end screen has no CONTINUE, so the touch there leaves FinalMeci in place;
        // MAIN MENU then restarts the championship at GRUPE_1 with no loss.
        Telefon.atinge(290, 397); // no CONTINUE for the champion
        assertTrue(Telefon.ecran() instanceof FinalMeci);
        Telefon.atinge(60, 461); // MAIN MENU, bottom left
        assertTrue(Telefon.ecran() instanceof Coperta);
        assertEquals(Clasament.REZULTAT_GRUPE_1, Clasament.getRezultat());
        assertFalse(Clasament.getMeciPierdut());
    }
}
