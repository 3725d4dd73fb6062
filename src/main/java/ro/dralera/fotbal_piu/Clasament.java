/*
 * Tracks single-player championship progress as a small state machine. rezultatInCampionat moves
 * from REZULTAT_GRUPE_1 toward CAMPIOANA, and meciPierdutInGrupe remembers one group-stage loss.
 * MainActivity saves and restores both through the getters and setters. updateRezultat advances
 * them after each match, and exitEcranFinalMeci starts over after a title.
 */
package ro.dralera.fotbal_piu;

public class Clasament {


    private static int rezultatInCampionat ;
    private static boolean meciPierdutInGrupe;

    public static final int REZULTAT_GRUPE_1 = 0;
    public static final int REZULTAT_GRUPE_2 = 1;
    public static final int REZULTAT_GRUPE_3 = 2;
    public static final int REZULTAT_SFERTURI = 3;
    public static final int REZULTAT_SEMIFINALA = 4;
    public static final int REZULTAT_FINALA= 5;
    public static final int CAMPIOANA = 6;

    public static void setRezultat(int valoare) {
        rezultatInCampionat = valoare;
    }

    public static int getRezultat() {
        return rezultatInCampionat;
    }

    public static void setMeciPierdut(boolean valoare) {
        meciPierdutInGrupe = valoare;
    }

    public static boolean getMeciPierdut() {
        return meciPierdutInGrupe;
    }

    /**
     * Equal scores change nothing. A win advances one stage, except that REZULTAT_GRUPE_2 jumps
     * straight to REZULTAT_SFERTURI when no group match was lost; a win at CAMPIOANA or any
     * unknown value resets. One loss is allowed in the groups; a second group loss, or any loss
     * from REZULTAT_GRUPE_3 onward, resets. Example: win, loss, win goes GRUPE_1, GRUPE_2, GRUPE_3
     * (flag set), SFERTURI.
     */
    public static void updateRezultat(int scorStanga, int scorDreapta) {

        if (scorStanga > scorDreapta) //am castigat
        {
            switch (rezultatInCampionat) {
                case REZULTAT_GRUPE_1:
                    rezultatInCampionat = REZULTAT_GRUPE_2;
                    break;
                case REZULTAT_GRUPE_2:
                    if (meciPierdutInGrupe)
                        rezultatInCampionat = REZULTAT_GRUPE_3;
                    else
                        rezultatInCampionat = REZULTAT_SFERTURI;
                    break;
                case REZULTAT_GRUPE_3:
                    rezultatInCampionat = REZULTAT_SFERTURI;
                    break;
                case REZULTAT_SFERTURI:
                    rezultatInCampionat = REZULTAT_SEMIFINALA;
                    break;
                case REZULTAT_SEMIFINALA:
                    rezultatInCampionat = REZULTAT_FINALA;
                    break;
                case REZULTAT_FINALA:
                    rezultatInCampionat = CAMPIOANA;
                    break;
                default:
                    resetCampionat();
            }
        } else if (scorStanga < scorDreapta) //am pierdut
        {
            switch (rezultatInCampionat) {
                case REZULTAT_GRUPE_1:
                    meciPierdutInGrupe = true;
                    rezultatInCampionat = REZULTAT_GRUPE_2;
                    break;
                case REZULTAT_GRUPE_2:
                    if (meciPierdutInGrupe) { //am pierdut a doua oara
                        resetCampionat();
                    } else {
                        meciPierdutInGrupe = true; //am fost numai in grupe
                        rezultatInCampionat = REZULTAT_GRUPE_3;
                    }
                    break;
                default:
                    resetCampionat();
            }
        }
    }

    /**
     * Only the CAMPIOANA state is cleared here; any other stage is kept for the next match.
     */
    public static void exitEcranFinalMeci() {

        if (rezultatInCampionat == CAMPIOANA)
            resetCampionat();

    }

    /**
     * Returns to the first group match with no loss recorded.
     */
    private static void resetCampionat() {

        rezultatInCampionat = REZULTAT_GRUPE_1;
        meciPierdutInGrupe = false;
    }

}
