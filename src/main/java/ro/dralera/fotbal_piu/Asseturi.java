/*
 * Holds the game's shared static state and loads its assets. load() builds two FreeType fonts and
 * three sounds, then cuts every TextureRegion out of two textures (desene/intro.png and
 * desene/teren.png) by pixel rectangles. Other code reads these public static fields directly,
 * along with settings such as tipTeren, tipJoc, the scores and culoareStanga/culoareDreapta, which
 * MainActivity fills from preferences. The a0..a5 fields must be set before load() runs, because
 * load() copies them into adversareCampionat. randomLovituraPC, displayScore and
 * generareAdversareCampionat turn the current stage, a score or a chosen team into a number, a
 * region or a new opponent order.
 */
package ro.dralera.fotbal_piu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;

public class Asseturi {

    /**
     * font is generated at size 16 and fontColor at size 18 from the same TTF; both stay null
     * until load() runs.
     */
    public static BitmapFont font;
    public static BitmapFont fontColor;

    public static Sound soundCui;
    public static Sound soundSut;
    public static Sound soundFluier;

    /**
     * Restored in MainActivity.onResume (default true) and saved in onPause; playSound checks it
     * before every play.
     */
    public static boolean soundEnabled;

    /**
     * Starts at 6, is overwritten with the argument of each generareAdversareCampionat call, and
     * is saved and restored through preferences.
     */
    public static int pentruCeCuloareStangaS_aFacutGenerarea = 6;

    /**
     * Backing textures; every region below is a view into one of these two, so they must stay
     * loaded while any region is drawn.
     */
    private static Texture coperta;
    private static Texture masaJoc;

    public static TextureRegion copertaBGRegion;
    public static TextureRegion terenClasic;
    public static TextureRegion terenReal;
    public static TextureRegion filtru;
    public static TextureRegion bilaRegion;
    public static TextureRegion minge0;
    public static TextureRegion minge1;
    public static TextureRegion minge2;
    public static TextureRegion minge3;
    public static TextureRegion regionScor0;
    public static TextureRegion regionScor1;
    public static TextureRegion regionScor2;
    public static TextureRegion regionScor3;
    public static TextureRegion poartaStangaRegion;
    public static TextureRegion poartaDreaptaRegion;
    /**
     * Each of these arrays gets exactly six entries in load(), indices 0 to 5.
     */
    public static TextureRegion[] palariiClasice;
    public static TextureRegion[] palariiRealeInDreapta;
    public static TextureRegion[] palariiReale;
    public static TextureRegion sageataRegion;
    public static TextureRegion[] cercTouchBilaRegion;
    public static TextureRegion scrisGrupeRegion;
    public static TextureRegion scrisSferturiRegion;
    public static TextureRegion scrisSemiRegion;
    public static TextureRegion scrisFinalaRegion;
    public static TextureRegion scrisMeciLostRegion;
    public static TextureRegion scrisLeftPlayer;
    public static TextureRegion scrisRightPlayer;
    public static TextureRegion scrisCifra1;
    public static TextureRegion scrisCifra2;
    public static TextureRegion scrisCifra3;
    public static TextureRegion degetRegion;
    public static TextureRegion ledPortocaliuRegion;
    public static TextureRegion scrisColorPalette;
    public static TextureRegion campionSesiuneDubluRegion;
    public static TextureRegion butonPauseNeapasatRegion;
    public static TextureRegion butonPauseApasatRegion;
    public static TextureRegion butonResumeNeapasatRegion;
    public static TextureRegion butonResumeApasatRegion;
    public static TextureRegion butonQuitNeapasatRegion;
    public static TextureRegion butonQuitApasatRegion;
    public static TextureRegion butonCampionatApasatRegion;
    public static TextureRegion butonCampionatNeapasatRegion;
    public static TextureRegion butonStartDubluApasatRegion;
    public static TextureRegion butonStartDubluNeapasatRegion;
    public static TextureRegion butonSingleSimpluApasatRegion;
    public static TextureRegion butonSingleSimpluNeapasatRegion;
    public static TextureRegion butonReplayNeapasatRegion;
    public static TextureRegion butonReplayApasatRegion;
    public static TextureRegion butonContinueNeapasatRegion;
    public static TextureRegion butonContinueApasatRegion;
    public static TextureRegion butonHelpApasatRegion;
    public static TextureRegion butonMainMenuApasatRegion;
    public static TextureRegion butonMainMenuNeapasatRegion;
    public static TextureRegion buton1PlayerApasatRegion;
    public static TextureRegion buton2PlayersApasatRegion;
    public static TextureRegion cupaRegion;
    public static TextureRegion scrisWinnerCupa;
    public static TextureRegion steluta1;
    public static TextureRegion steluta2;
    public static TextureRegion steluta3;
    public static TextureRegion steluta4;
    public static TextureRegion steluta5;
    public static TextureRegion steluta6;
    public static TextureRegion steluta7;
    /**
     * Built in load() from the steluta frames; see there for the frame timing.
     */
    public static Animation<TextureRegion> stelutaAnim;
    public static TextureRegion gameOverRegion;
    public static TextureRegion blackRegion;

    /**
     * tipTeren holds TEREN_CLASIC or TEREN_REAL and is restored from preferences with TEREN_CLASIC
     * as the default.
     */
    public static final int TEREN_CLASIC = 0;
    public static final int TEREN_REAL = 1;
    public static int tipTeren;
    /**
     * tipJoc holds one of these three values; only JOC_SIMPLU_CAMPIONAT makes randomLovituraPC
     * return anything other than 6.
     */
    public static final int JOC_SIMPLU_QUICK = 0;
    public static final int JOC_SIMPLU_CAMPIONAT = 1;
    public static final int JOC_DUBLU = 2;
    public static int tipJoc;

    /**
     * displayScore has images only for scores 0 to 3.
     */
    public static final int SCOR_MAXIM = 2;
    public static int scorDreapta;
    public static int scorStanga;
    public static int culoareDreapta;
    public static int culoareStanga;

    /**
     * Half the 25-pixel side of bilaRegion: 25 / 2 = 12.5.
     */
    public static final float RAZA_BILA = 12.5f;
    /**
     * Half the 34-pixel side of the palarii regions: 34 / 2 = 17.
     */
    public static final float RAZA_PALARIE_PIU = 17f;

    /**
     * Restored from preference keys a0..a5 in onResume (defaults 0..5) and copied into
     * adversareCampionat by load(); onPause saves the array, not these fields.
     */
    public static int a0;
    public static int a1;
    public static int a2;
    public static int a3;
    public static int a4;
    public static int a5;
    public static int[] adversareCampionat;

    /**
     * Both counters are zeroed on every load() call and are not stored in preferences.
     */
    public static int avansMeciuriStangaSesiuneJocDublu;
    public static int avansMeciuriDreaptaSesiuneJocDublu;

    /**
     * Returns 6 outside championship mode. In JOC_SIMPLU_CAMPIONAT it maps the current Clasament
     * stage to a value that shrinks as the run advances: 10, 8, 6, 4, 3, 1 from REZULTAT_GRUPE_1
     * to REZULTAT_FINALA. CAMPIOANA has no case and keeps the default 6.
     */
    public static int randomLovituraPC() {

        int nr = 6;

        if (tipJoc == JOC_SIMPLU_CAMPIONAT) {

            switch (Clasament.getRezultat()) {

                case Clasament.REZULTAT_GRUPE_1:
                    nr = 10;
                    break;
                case Clasament.REZULTAT_GRUPE_2:
                    nr = 8;
                    break;
                case Clasament.REZULTAT_GRUPE_3:
                    nr = 6;
                    break;
                case Clasament.REZULTAT_SFERTURI:
                    nr = 4;
                    break;
                case Clasament.REZULTAT_SEMIFINALA:
                    nr = 3;
                    break;
                case Clasament.REZULTAT_FINALA:
                    nr = 1;
                    break;
            }
        }

        return nr;
    }

    /**
     * Loads from the internal assets directory; the caller owns the returned Texture.
     */
    public static Texture loadTexture(String file) {
        return new Texture(Gdx.files.internal(file));
    }

    /**
     * Creates textures, fonts and sounds, so it needs the libGDX GL context and audio to be
     * available. Every call builds new objects and a new adversareCampionat array.
     */
    public static void load() {

        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("font/font.ttf"));

        FreeTypeFontParameter parametruFont = new FreeTypeFontParameter();
        parametruFont.size = 16;
        font = generator.generateFont(parametruFont);
        // Changing size on the same parameter object after the first generateFont call affects
        // only fontColor.
        parametruFont.size = 18;
        fontColor = generator.generateFont(parametruFont);
        // Colours are RGBA floats in 0..1.
        font.setColor(0.925f, 0.925f, 0.921f, 1);
        fontColor.setColor(1f, 0.486f, 0f, 1);

        // The generator is needed only while generating; the fonts it produced stay usable after
        // it is disposed.
        generator.dispose();

        avansMeciuriDreaptaSesiuneJocDublu = 0;
        avansMeciuriStangaSesiuneJocDublu = 0;

        soundCui = Gdx.audio.newSound(Gdx.files.internal("sunete/cui.mp3"));
        soundSut = Gdx.audio.newSound(Gdx.files.internal("sunete/sut.mp3"));
        soundFluier = Gdx.audio.newSound(Gdx.files.internal("sunete/fluier.mp3"));

        // The array is seeded from a0..a5, so the opponent order restored from preferences is what
        // the game uses after a restart.
        adversareCampionat = new int[6];
        adversareCampionat[0] = a0;
        adversareCampionat[1] = a1;
        adversareCampionat[2] = a2;
        adversareCampionat[3] = a3;
        adversareCampionat[4] = a4;
        adversareCampionat[5] = a5;

        coperta = loadTexture("desene/intro.png");
        // Linear filtering smooths regions drawn at a size other than their pixel size.
        coperta.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // TextureRegion(texture, x, y, width, height) takes pixel coordinates with y measured from
        // the top of the image. This 800x480 region is the full-screen background.
        copertaBGRegion = new TextureRegion(coperta, 0, 0, 800, 480);

        // innegrire stretches this 150x150 patch far beyond its own size.
        blackRegion = new TextureRegion(coperta, 650, 0, 150, 150);

        buton1PlayerApasatRegion = new TextureRegion(coperta, 256, 523, 125, 36);
        buton2PlayersApasatRegion = new TextureRegion(coperta, 256, 563, 125, 36);
        butonHelpApasatRegion = new TextureRegion(coperta, 256, 483, 125, 36);

        ledPortocaliuRegion = new TextureRegion(coperta, 922, 3, 16, 16);
        campionSesiuneDubluRegion = new TextureRegion(coperta, 805, 178, 114, 32);

        // Paired buttons share a row, with the unpressed variant at x=2 and the pressed one at
        // x=129, each 125x36.
        butonPauseNeapasatRegion = new TextureRegion(coperta, 2, 522, 125, 36);
        butonPauseApasatRegion = new TextureRegion(coperta, 129, 522, 125, 36);

        //meniu pause
        butonResumeNeapasatRegion = new TextureRegion(coperta, 2, 562, 125, 36);
        butonResumeApasatRegion = new TextureRegion(coperta, 129, 562, 125, 36);
        butonQuitNeapasatRegion = new TextureRegion(coperta, 2, 602, 125, 36);
        butonQuitApasatRegion = new TextureRegion(coperta, 129, 602, 125, 36);
        //sfarsit meniu pause

        butonCampionatNeapasatRegion = new TextureRegion(coperta, 2, 757, 125, 36);
        butonCampionatApasatRegion = new TextureRegion(coperta, 129, 757, 140, 36);
        butonSingleSimpluNeapasatRegion = new TextureRegion(coperta, 2, 719, 125, 36);
        butonSingleSimpluApasatRegion = new TextureRegion(coperta, 129, 719, 125, 36);
        butonStartDubluNeapasatRegion = new TextureRegion(coperta, 2, 795, 125, 36);
        butonStartDubluApasatRegion = new TextureRegion(coperta, 129, 795, 125, 36);


        butonMainMenuNeapasatRegion = new TextureRegion(coperta, 2, 483, 125, 36);
        butonMainMenuApasatRegion = new TextureRegion(coperta, 129, 483, 125, 36);
        butonReplayNeapasatRegion = new TextureRegion(coperta, 2, 641, 125, 36);
        butonReplayApasatRegion = new TextureRegion(coperta, 129, 641, 125, 36);
        butonContinueNeapasatRegion = new TextureRegion(coperta, 2, 680, 125, 36);
        butonContinueApasatRegion = new TextureRegion(coperta, 129, 680, 125, 36);

        // Stage labels are stacked 35 px apart at x=805 (y = 3, 38, 73, 108, 143), each 114x32.
        scrisGrupeRegion = new TextureRegion(coperta, 805, 3, 114, 32);
        scrisSferturiRegion = new TextureRegion(coperta, 805, 38, 114, 32);
        scrisSemiRegion = new TextureRegion(coperta, 805, 73, 114, 32);
        scrisFinalaRegion = new TextureRegion(coperta, 805, 108, 114, 32);
        scrisMeciLostRegion = new TextureRegion(coperta, 805, 143, 114, 32);

        // Digit images are 24x32, placed side by side at x = 944, 970 and 997.
        scrisCifra1 = new TextureRegion(coperta, 944, 3, 24, 32);
        scrisCifra2 = new TextureRegion(coperta, 970, 3, 24, 32);
        scrisCifra3 = new TextureRegion(coperta, 997, 3, 24, 32);

        gameOverRegion = new TextureRegion(coperta, 568, 519, 249, 108);

        //culori pentru jucatori
        scrisColorPalette = new TextureRegion(coperta, 805, 212, 144, 32);
        scrisLeftPlayer = new TextureRegion(coperta, 805, 246, 114, 32);
        scrisRightPlayer = new TextureRegion(coperta, 805, 280, 114, 32);

        //cupa si stelute

        cupaRegion = new TextureRegion(coperta, 386, 482, 179, 237);
        // Seven 34x34 frames in one row, each 36 px to the right of the previous one.
        steluta1 = new TextureRegion(coperta, 567, 482, 34, 34);
        steluta2 = new TextureRegion(coperta, 603, 482, 34, 34);
        steluta3 = new TextureRegion(coperta, 639, 482, 34, 34);
        steluta4 = new TextureRegion(coperta, 675, 482, 34, 34);
        steluta5 = new TextureRegion(coperta, 711, 482, 34, 34);
        steluta6 = new TextureRegion(coperta, 747, 482, 34, 34);
        steluta7 = new TextureRegion(coperta, 783, 482, 34, 34);
        scrisWinnerCupa = new TextureRegion(coperta, 568, 629, 175, 58);

        // 11 frames at 0.08 s each give 0.88 s per cycle. The sequence runs steluta1..7, then back
        // through 5, 4, 2 and 1.
        stelutaAnim = new Animation<TextureRegion>(0.08f, steluta1, steluta2, steluta3, steluta4, steluta5, steluta6, steluta7, steluta5, steluta4, steluta2, steluta1);

        masaJoc = loadTexture("desene/teren.png");
        masaJoc.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // Two full-screen pitch images are stacked in teren.png, at y=0 and y=481.
        terenClasic = new TextureRegion(masaJoc, 0, 0, 800, 480);
        terenReal = new TextureRegion(masaJoc, 0, 481, 800, 480);
        // filtru is cut from intro.png (coperta), not from teren.png.
        filtru = new TextureRegion(coperta, 922, 21, 10, 10);

        // 25x25 regions spaced 27 px apart horizontally.
        bilaRegion = new TextureRegion(masaJoc, 802, 0, 25, 25);
        minge0 = new TextureRegion(masaJoc, 829, 0, 25, 25);
        minge1 = new TextureRegion(masaJoc, 856, 0, 25, 25);
        minge2 = new TextureRegion(masaJoc, 883, 0, 25, 25);
        minge3 = new TextureRegion(masaJoc, 910, 0, 25, 25);

        // Score digits 0..3 are 32x42, placed 34 px apart at y=102.
        regionScor0 = new TextureRegion(masaJoc, 802, 102, 32, 42);
        regionScor1 = new TextureRegion(masaJoc, 836, 102, 32, 42);
        regionScor2 = new TextureRegion(masaJoc, 870, 102, 32, 42);
        regionScor3 = new TextureRegion(masaJoc, 904, 102, 32, 42);

        poartaStangaRegion = new TextureRegion(masaJoc, 802, 180, 64, 133);
        poartaDreaptaRegion = new TextureRegion(masaJoc, 869, 180, 64, 133);

        // The arrays must exist before the indexed assignments below.
        palariiReale = new TextureRegion[6];
        palariiClasice = new TextureRegion[6];
        palariiRealeInDreapta = new TextureRegion[6];
        cercTouchBilaRegion = new TextureRegion[6];

        //palarii Clasice
        palariiClasice[0] = new TextureRegion(masaJoc, 802, 67, 34, 34);
        palariiClasice[1] = new TextureRegion(masaJoc, 844, 67, 34, 34);
        palariiClasice[2] = new TextureRegion(masaJoc, 886, 67, 34, 34);
        palariiClasice[3] = new TextureRegion(masaJoc, 929, 67, 34, 34);
        palariiClasice[4] = new TextureRegion(masaJoc, 973, 67, 34, 34);
        palariiClasice[5] = new TextureRegion(masaJoc, 938, 102, 34, 34);

        //palarii 'Reale'
        //inversate
        palariiRealeInDreapta[0] = new TextureRegion(masaJoc, 836, 145, -34, 34);
        palariiRealeInDreapta[1] = new TextureRegion(masaJoc, 871, 145, -34, 34);
        palariiRealeInDreapta[2] = new TextureRegion(masaJoc, 906, 145, -34, 34);
        palariiRealeInDreapta[3] = new TextureRegion(masaJoc, 941, 145, -34, 34);
        palariiRealeInDreapta[4] = new TextureRegion(masaJoc, 976, 145, -34, 34);
        palariiRealeInDreapta[5] = new TextureRegion(masaJoc, 1011, 145, -34, 34);
        //normale
        palariiReale[0] = new TextureRegion(masaJoc, 802, 145, 34, 34);
        palariiReale[1] = new TextureRegion(masaJoc, 837, 145, 34, 34);
        palariiReale[2] = new TextureRegion(masaJoc, 872, 145, 34, 34);
        palariiReale[3] = new TextureRegion(masaJoc, 907, 145, 34, 34);
        palariiReale[4] = new TextureRegion(masaJoc, 942, 145, 34, 34);
        palariiReale[5] = new TextureRegion(masaJoc, 977, 145, 34, 34);

        //cercuri pentru evidentierea touch-ului
        cercTouchBilaRegion[0] = new TextureRegion(masaJoc, 802, 26, 40, 40);
        cercTouchBilaRegion[1] = new TextureRegion(masaJoc, 844, 26, 40, 40);
        cercTouchBilaRegion[2] = new TextureRegion(masaJoc, 886, 26, 40, 40);
        cercTouchBilaRegion[3] = new TextureRegion(masaJoc, 929, 26, 40, 40);
        cercTouchBilaRegion[4] = new TextureRegion(masaJoc, 973, 26, 40, 40);
        cercTouchBilaRegion[5] = new TextureRegion(masaJoc, 973, 102, 40, 40);

        // degetRegion is the same region object as regionScor3, not a separate image.
        degetRegion = regionScor3;

        //sageata
        sageataRegion = new TextureRegion(masaJoc, 802, 315, 108, 54);
  
    }

    /**
     * Maps scores 0..3 to their digit regions. Any other value, including negatives and scores
     * above 3, falls back to regionScor0.
     */
    public static TextureRegion displayScore(int scor) {

        TextureRegion scorTextRegion;

        switch (scor) {
            case 0:
                scorTextRegion = regionScor0;
                break;
            case 1:
                scorTextRegion = regionScor1;
                break;
            case 2:
                scorTextRegion = regionScor2;
                break;
            case 3:
                scorTextRegion = regionScor3;
                break;
            default:
                scorTextRegion = regionScor0;
                break;
        }

        return scorTextRegion;
    }

    public static void playSound(Sound sound) {
        if (soundEnabled) {
            // Plays at volume 0.1 on a 0..1 scale; nothing happens when soundEnabled is false.
            sound.play(0.1f);
        }
    }

    /**
     * Records echipaMea and resets adversareCampionat to 0..5 in order. It then puts 5 into slot
     * echipaMea and, for teams 1..5, 0 into slot 5, so the value echipaMea no longer appears.
     * Example: echipaMea=2 gives [0,1,5,3,4,0]; echipaMea=0 gives [5,1,2,3,4,5]. Values outside
     * 0..5 leave the array as 0..5. adversareCampionat must already have been created by load().
     */
    public static void generareAdversareCampionat(int echipaMea) {

        pentruCeCuloareStangaS_aFacutGenerarea=echipaMea;

        for (int i = 0; i < 6; i++) {
            adversareCampionat[i] = i;
        }

        switch (echipaMea) {

            case 0:
                adversareCampionat[0] = adversareCampionat[5];
                break;

            case 1:
                // Slot 5 is read here before the next line overwrites it; swapping the two lines
                // would copy 0 into both slots, giving [0,0,2,3,4,0].
                adversareCampionat[1] = adversareCampionat[5];
                adversareCampionat[5] = adversareCampionat[0];
                break;

            case 2:
                adversareCampionat[2] = adversareCampionat[5];
                adversareCampionat[5] = adversareCampionat[0];
                break;

            case 3:
                adversareCampionat[3] = adversareCampionat[5];
                adversareCampionat[5] = adversareCampionat[0];
                break;

            case 4:
                adversareCampionat[4] = adversareCampionat[5];
                adversareCampionat[5] = adversareCampionat[0];
                break;

            case 5:
                adversareCampionat[5] = adversareCampionat[0];
                break;
        }
    }

    //acopera cu negru coltul din dreapta jos al ecranului
    public static void innegrire(SpriteBatch bat) {
        // Three rectangles of decreasing height and increasing width, all starting at y=0 and
        // reaching x=805: 155x480 from x=650, 255x115 from x=550 and 355x50 from x=450. Together
        // they form a stepped shape.
        bat.draw(blackRegion, 650, 0, 155, 480);
        bat.draw(blackRegion, 550, 0, 255, 115);
        bat.draw(blackRegion, 450, 0, 355, 50);
    }
}
