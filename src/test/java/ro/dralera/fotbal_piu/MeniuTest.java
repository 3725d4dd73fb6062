/*
 * Drives the cover menu, the Help screen and the team choice by touches through Telefon, then
 * checks the static settings in Asseturi and which screen Telefon reports as current. Each touch
 * test runs between Telefon.porneste in porneste and Telefon.opreste in opreste. Asseturi fields
 * are static and shared by every test, so a test that depends on a starting tipJoc or colour sets
 * it before touching. The last two tests call the opponent generators directly, with no touches.
 */
package ro.dralera.fotbal_piu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import screens.Coperta;
import screens.Help;
import screens.Joc;
import screens.SelectareEchipe;

/**
 * The main menu, Help and team choice, touched on the screen (a touch at screen (x, y) lands
 * at (x, 480 - y) in the game's camera).
 */
@RunWith(RobolectricTestRunner.class)
public class MeniuTest {

    @Before
    public void porneste() throws Exception {
        Telefon.porneste();
    }

    @After
    public void opreste() throws Exception {
        Telefon.opreste();
    }

    @Test
    public void meniulPrincipal() throws Exception {
        // With the mapping above, (740, 384) lands at camera (740, 96), the REAL pitch button.
        Telefon.atinge(740, 384); // REAL
        assertEquals(Asseturi.TEREN_REAL, Asseturi.tipTeren);
        // A press on CLASSIC released 84 px lower, then a touch on empty space, must leave the
        // pitch REAL, so the choice is taken on release over the button, not on press.
        Telefon.trage(620, 384, 620, 300); // CLASSIC pressed, released off it
        Telefon.atinge(300, 300); // no button
        assertEquals(Asseturi.TEREN_REAL, Asseturi.tipTeren);
        Telefon.atinge(620, 384); // CLASSIC
        assertEquals(Asseturi.TEREN_CLASIC, Asseturi.tipTeren);
        // Sound is checked as flipped from whatever it was, since its starting value is not set
        // here.
        boolean sunet = Asseturi.soundEnabled;
        Telefon.atinge(730, 460); // SOUND
        assertEquals(!sunet, Asseturi.soundEnabled);
        assertTrue(Telefon.ecran() instanceof Coperta);

        // 2 PLAYERS opens the team choice and sets the game type to JOC_DUBLU before any colour is
        // picked.
        Telefon.atinge(700, 244); // 2 PLAYERS
        assertTrue(Telefon.ecran() instanceof SelectareEchipe);
        assertEquals(Asseturi.JOC_DUBLU, Asseturi.tipJoc);
    }

    @Test
    public void helpSeIntoarceLaMeniu() throws Exception {
        // tipJoc starts as JOC_DUBLU so the final check shows that leaving Help resets it to
        // JOC_SIMPLU_QUICK rather than finding it already there.
        Asseturi.tipJoc = Asseturi.JOC_DUBLU;
        Telefon.atinge(540, 460); // HELP
        assertTrue(Telefon.ecran() instanceof Help);
        Telefon.atinge(730, 460); // MAIN MENU
        assertTrue(Telefon.ecran() instanceof Coperta);
        assertEquals(Asseturi.JOC_SIMPLU_QUICK, Asseturi.tipJoc);
    }

    @Test
    public void unJucatorAlegeCuloareaSiCampionatul() throws Exception {
        Asseturi.tipJoc = Asseturi.JOC_DUBLU;
        Telefon.atinge(700, 204); // 1 PLAYER
        assertEquals(Asseturi.JOC_SIMPLU_QUICK, Asseturi.tipJoc);
        // After left circle 1 the right colour must differ from it, the quick opponent being drawn
        // away from the left's colour.
        Telefon.atinge(714, 280); // left circle 1
        assertEquals(1, Asseturi.culoareStanga);
        assertNotEquals(1, Asseturi.culoareDreapta);

        Telefon.atinge(730, 460); // CHAMPIONSHIP
        assertTrue(Telefon.ecran() instanceof Joc);
        assertEquals(Asseturi.JOC_SIMPLU_CAMPIONAT, Asseturi.tipJoc);
        // For left colour 1 the list is {0, 5, 2, 3, 4, 0}: slot 1 becomes 5 and the last slot
        // copies the first, so the first opponent, and the right colour, is 0.
        assertArrayEquals(new int[] {0, 5, 2, 3, 4, 0}, Asseturi.adversareCampionat);
        assertEquals(1, Asseturi.pentruCeCuloareStangaS_aFacutGenerarea);
        assertEquals(0, Asseturi.culoareDreapta);
    }

    @Test
    public void doiJucatoriIsiAlegCulorileDiferite() throws Exception {
        // Both colours start equal at 3, so the check after 2 PLAYERS shows the right side is
        // moved off the left's colour.
        Asseturi.culoareStanga = Asseturi.culoareDreapta = 3;
        Telefon.atinge(700, 244); // 2 PLAYERS
        assertNotEquals(3, Asseturi.culoareDreapta);
        // Circle rows sit 50 px lower on screen per colour (330 - 50 * colour, as CampionatTest
        // uses), so y 180 is colour 3 and y 230 colour 2.
        Telefon.atinge(677, 180); // left circle 3
        Telefon.atinge(750, 230); // right circle 2
        assertEquals(3, Asseturi.culoareStanga);
        assertEquals(2, Asseturi.culoareDreapta);
        // Touching a colour the other side holds is refused: both colours stay as they were.
        Telefon.atinge(677, 230); // left circle 2, held by the right
        Telefon.atinge(750, 180); // right circle 3, held by the left
        assertEquals(3, Asseturi.culoareStanga);
        assertEquals(2, Asseturi.culoareDreapta);

        // On the team choice MAIN MENU is bottom left, at camera (60, 20).
        Telefon.atinge(60, 460); // MAIN MENU
        assertTrue(Telefon.ecran() instanceof Coperta);
        Telefon.atinge(700, 244);
        Telefon.atinge(730, 460); // START
        assertTrue(Telefon.ecran() instanceof Joc);
        assertEquals(Asseturi.JOC_DUBLU, Asseturi.tipJoc);
    }

    @Test
    public void adversarulRapidNuIaCuloareaData() {
        // The opponent is random, so each of the six colours is drawn 100 times; each draw must be
        // in 0..5 and differ from the given colour.
        for (int culoare = 0; culoare < 6; culoare++)
            for (int i = 0; i < 100; i++) {
                int adversar = SelectareEchipe.generareAdversarJocSimpluQuick(culoare);
                assertNotEquals(culoare, adversar);
                assertTrue(adversar >= 0 && adversar < 6);
            }
    }

    @Test
    public void adversariiDeCampionatPentruFiecareCuloare() {
        // For a colour in 0..5 its slot becomes 5 and the last slot copies the first; for 7 the
        // list stays 0..5 yet 7 is still recorded as the colour the list was made for.
        Asseturi.generareAdversareCampionat(0);
        assertArrayEquals(new int[] {5, 1, 2, 3, 4, 5}, Asseturi.adversareCampionat);
        Asseturi.generareAdversareCampionat(2);
        assertArrayEquals(new int[] {0, 1, 5, 3, 4, 0}, Asseturi.adversareCampionat);
        Asseturi.generareAdversareCampionat(5);
        assertArrayEquals(new int[] {0, 1, 2, 3, 4, 0}, Asseturi.adversareCampionat);
        Asseturi.generareAdversareCampionat(7);
        assertArrayEquals(new int[] {0, 1, 2, 3, 4, 5}, Asseturi.adversareCampionat);
        assertEquals(7, Asseturi.pentruCeCuloareStangaS_aFacutGenerarea);
    }
}
