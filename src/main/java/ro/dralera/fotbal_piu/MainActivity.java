/*
 * Android entry point that starts the libGDX game FotbalClass and keeps game state across pauses.
 * onResume reads championship progress, settings and the a0..a5 opponent order from the activity's
 * private preferences, with defaults for a first run, and acquires a wake lock. onPause writes the
 * same keys back and releases the lock. The saved a0..a5 values come from
 * Asseturi.adversareCampionat but are restored into the a0..a5 fields, which Asseturi.load copies
 * back into the array.
 */
package ro.dralera.fotbal_piu;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.PowerManager;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

public class MainActivity extends AndroidApplication {

    PowerManager.WakeLock wakeLock;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();

        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // FULL_WAKE_LOCK keeps the screen on at full brightness. The lock is created here but held
        // only between onResume and onPause.
        wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "GLGame");

        initialize(new FotbalClass(), cfg);
    }

    @Override
    public void onResume() {

        super.onResume();

        SharedPreferences pref = getPreferences(Context.MODE_PRIVATE);
        // Each default applies when its key is missing, as on first launch: first group match,
        // classic pitch, sound on, culoareStanga 5, culoareDreapta 4.
        Clasament.setRezultat(pref.getInt("rezultatInCampionat", Clasament.REZULTAT_GRUPE_1));
        Asseturi.tipTeren = pref.getInt("tipTeren", Asseturi.TEREN_CLASIC);
        Clasament.setMeciPierdut(pref.getBoolean("meciPierdutInGrupe", false));
        Asseturi.soundEnabled = pref.getBoolean("soundEnabled", true);
        Asseturi.culoareStanga = pref.getInt("culoareStanga", 5);
        Asseturi.culoareDreapta = pref.getInt("culoareDreapta", 4);

        Asseturi.a0 = pref.getInt("a0", 0);
        Asseturi.a1 = pref.getInt("a1", 1);
        Asseturi.a2 = pref.getInt("a2", 2);
        Asseturi.a3 = pref.getInt("a3", 3);
        Asseturi.a4 = pref.getInt("a4", 4);
        Asseturi.a5 = pref.getInt("a5", 5);

        Asseturi.pentruCeCuloareStangaS_aFacutGenerarea = pref.getInt("pentruCeCuloareStangaS_aFacutGenerarea", 6);

        // Wake locks are reference counted by default, so each acquire here must be matched by the
        // release in onPause.
        wakeLock.acquire();

    }

    @Override
    public void onPause() {

        super.onPause();

        SharedPreferences pref = getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editoru = pref.edit();

        editoru.putInt("rezultatInCampionat", Clasament.getRezultat());
        editoru.putInt("tipTeren", Asseturi.tipTeren);
        editoru.putBoolean("meciPierdutInGrupe", Clasament.getMeciPierdut());
        editoru.putBoolean("soundEnabled", Asseturi.soundEnabled);
        editoru.putInt("culoareStanga", Asseturi.culoareStanga);
        editoru.putInt("culoareDreapta", Asseturi.culoareDreapta);

        // Reads the array, which exists only after Asseturi.load has run.
        editoru.putInt("a0", Asseturi.adversareCampionat[0]);
        editoru.putInt("a1", Asseturi.adversareCampionat[1]);
        editoru.putInt("a2", Asseturi.adversareCampionat[2]);
        editoru.putInt("a3", Asseturi.adversareCampionat[3]);
        editoru.putInt("a4", Asseturi.adversareCampionat[4]);
        editoru.putInt("a5", Asseturi.adversareCampionat[5]);

        editoru.putInt("pentruCeCuloareStangaS_aFacutGenerarea", Asseturi.pentruCeCuloareStangaS_aFacutGenerarea);

        // commit stores the values synchronously before returning, unlike apply, which writes in
        // the background.
        editoru.commit();

        wakeLock.release();

    }
}
