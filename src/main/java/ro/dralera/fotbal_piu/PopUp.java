/*
 * Animates a scale value from a start value toward a stop value. getScale is meant to be called
 * once per frame with the frame's elapsed time. It adds deltaScale each time the accumulated time
 * passes deltaTimpChangeScale. Once the stop value is reached it holds that value and sets stare
 * to STARE_FINISHED.
 */
package ro.dralera.fotbal_piu;

public class PopUp {
    // constante
    // stari
    public static final int STARE_SCALING = 0;
    public static final int STARE_FINISHED = 1;
    // sens scale
    private static final int SENS_NUL = 0;
    private static final int SENS_CRESCATOR = 1;
    private static final int SENS_DESCRESCATOR = 2;

    /**
     * The current scale, moved from scaleStart toward scaleStop by getScale and returned on every
     * call.
     */
    private float scale;
    // delta timp afisare cu o anumita scalare
    final float deltaTimpChangeScale;
    private final float scaleStop;
    private float deltaScale;
    private int sensScale;
    /**
     * Time gathered since the last scale step; it is compared against deltaTimpChangeScale.
     */
    private float contor;
    public int stare;

    public PopUp(float deltaTimp, float scaleStart, float scaleStop, float deltaScale) {
        deltaTimpChangeScale = deltaTimp;
        this.scale = scaleStart;
        this.scaleStop = scaleStop;
        this.deltaScale = deltaScale;
        if (scaleStart < scaleStop) sensScale = SENS_CRESCATOR;
        else if(scaleStart > scaleStop) sensScale = SENS_DESCRESCATOR;
        else sensScale = SENS_NUL;
        contor = 0;
        stare = STARE_SCALING;
    }
    
    /**
     * stateTime is added to contor, so it must be the time since the previous call. Example: from
     * 0 to 1 with steps of 0.25, an interval of 0.1 and frames of 1/60: contor first exceeds 0.1
     * after 7 frames. Four steps bring scale to 1, and the call after that sets STARE_FINISHED.
     */
    public float getScale(float stateTime) {
        // fiecare data cand update scaleste cu o anumita cantitate
        switch (sensScale) {
        case SENS_NUL:
            scale = 0;
            break;
        case SENS_CRESCATOR:
            // A step can pass scaleStop. Steps of 0.3 give about 0.3, 0.6, 0.9 and 1.2, so about
            // 1.2 is returned once before the next call clamps it to 1.
            if (scale >= scaleStop) {
                scale = scaleStop;
                stare = STARE_FINISHED;
            }
            else {
                contor += stateTime;
                if (contor > deltaTimpChangeScale) {
                    scale += deltaScale;
                    // Resetting to zero drops any time beyond the interval.
                    contor = 0;
                }
            }
            break;
        case SENS_DESCRESCATOR:
            if (scale <= scaleStop) {
                scale = scaleStop;
                stare = STARE_FINISHED;
            }
            else {
                contor += stateTime;
                if (contor > deltaTimpChangeScale) {
                    scale -= deltaScale;
                    contor = 0;
                }
            }
            break;
        }
        return scale;
    }
}
