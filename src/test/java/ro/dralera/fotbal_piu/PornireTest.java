/*
 * Starts the app through Telefon.porneste and checks that the cover is shown with fonts, sounds
 * and textures loaded, then that settings changed before a stop come back after a restart.
 * Telefon.opreste runs after each test; the second test also stops and restarts within itself.
 */
package ro.dralera.fotbal_piu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import screens.Coperta;

/** The start and the saved settings, through MainActivity and the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class PornireTest {

    @After
    public void opreste() throws Exception {
        Telefon.opreste();
    }

    @Test
    public void porniriiAjungeLaCopertaCuAsseturileIncarcate() throws Exception {
        Telefon.porneste();
        assertTrue(Telefon.ecran() instanceof Coperta);
        // Line heights above zero show the fonts were read, and fontColor being taller tells the
        // two apart.
        assertTrue(Asseturi.font.getLineHeight() > 0);
        assertTrue(Asseturi.fontColor.getLineHeight() > Asseturi.font.getLineHeight());
        assertNotNull(Asseturi.soundCui);
        assertNotNull(Asseturi.soundSut);
        assertNotNull(Asseturi.soundFluier);
        // The 1024 texture sizes and 11 key frames pin what was loaded for the cover, the classic
        // pitch and the star animation.
        assertEquals(1024, Asseturi.copertaBGRegion.getTexture().getWidth());
        assertEquals(1024, Asseturi.terenClasic.getTexture().getHeight());
        assertEquals(11, Asseturi.stelutaAnim.getKeyFrames().length);
    }

    @Test
    public void setarileRevinDupaPauza() throws Exception {
        Telefon.porneste();
        // Every setting is moved off its default before the stop.
        Clasament.setRezultat(Clasament.REZULTAT_SFERTURI);
        Clasament.setMeciPierdut(true);
        Asseturi.tipTeren = Asseturi.TEREN_REAL;
        Asseturi.soundEnabled = false;
        Asseturi.culoareStanga = 2;
        Asseturi.culoareDreapta = 0;
        Asseturi.generareAdversareCampionat(2);
        Telefon.opreste();

        // Memory is overwritten with other values between stop and start, so values matching the
        // earlier ones after porneste must have been read back from what the stop saved.
        Clasament.setRezultat(0);
        Clasament.setMeciPierdut(false);
        Asseturi.tipTeren = Asseturi.TEREN_CLASIC;
        Asseturi.soundEnabled = true;
        Asseturi.culoareStanga = Asseturi.culoareDreapta = 5;
        Asseturi.pentruCeCuloareStangaS_aFacutGenerarea = 6;
        Asseturi.adversareCampionat = new int[6];

        Telefon.porneste();
        assertEquals(Clasament.REZULTAT_SFERTURI, Clasament.getRezultat());
        assertTrue(Clasament.getMeciPierdut());
        assertEquals(Asseturi.TEREN_REAL, Asseturi.tipTeren);
        assertFalse(Asseturi.soundEnabled);
        assertEquals(2, Asseturi.culoareStanga);
        assertEquals(0, Asseturi.culoareDreapta);
        // The championship list and the colour it was made for return as well: {0, 1, 5, 3, 4, 0}
        // is the list for colour 2.
        assertArrayEquals(new int[] {0, 1, 5, 3, 4, 0}, Asseturi.adversareCampionat);
        assertEquals(2, Asseturi.pentruCeCuloareStangaS_aFacutGenerarea);
    }
}
