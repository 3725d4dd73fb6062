/*
 * Stand-in for the phone's GPU and its GL thread: under Robolectric the GLSurfaceView never gets a
 * surface and the GLES natives answer null. This thread hands libGDX a surface of 800x480, points
 * Gdx.gl and Gdx.gl20 at a GL20 that draws nothing (it answers a version string, non-zero ids and
 * success for shader compile and program link), then draws a frame about every 16 ms until stopped.
 */
package ro.dralera.fotbal_piu;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

public class PlacaGrafica extends Thread {

    public static final int LATIME = 800, INALTIME = 480;

    private final AndroidGraphics grafica;
    private volatile boolean ruleaza = true;
    private int ultimulId;
    /** What the GL thread threw, if it stopped on an error. */
    public volatile Throwable eroare;

    public PlacaGrafica(AndroidApplication aplicatie) {
        super("PlacaGrafica");
        grafica = (AndroidGraphics) aplicatie.getGraphics();
        setDaemon(true);
    }

    @Override
    public void run() {
        try {
            GL10 gl = gl(GL10.class);
            grafica.onSurfaceCreated(gl, null);
            grafica.setGL20(gl(GL20.class));
            grafica.onSurfaceChanged(gl, LATIME, INALTIME);
            while (ruleaza) {
                grafica.onDrawFrame(gl);
                Thread.sleep(16);
            }
        } catch (InterruptedException e) {
            // oprit
        } catch (Throwable t) {
            eroare = t;
            t.printStackTrace();
        }
    }

    public void opreste() throws InterruptedException {
        ruleaza = false;
        join(2000);
    }

    private <T> T gl(Class<T> tip) {
        return tip.cast(Proxy.newProxyInstance(tip.getClassLoader(), new Class<?>[] { tip },
                (proxy, metoda, argumente) -> raspuns(metoda, argumente)));
    }

    private synchronized Object raspuns(Method metoda, Object[] argumente) {
        String nume = metoda.getName();
        Class<?> tip = metoda.getReturnType();
        if ((nume.equals("glGetShaderiv") && (Integer) argumente[1] == GL20.GL_COMPILE_STATUS)
                || (nume.equals("glGetProgramiv") && (Integer) argumente[1] == GL20.GL_LINK_STATUS))
            ((IntBuffer) argumente[2]).put(0, 1);
        if (tip == String.class) return nume.equals("glGetString") ? "OpenGL ES 2.0" : "";
        if (tip == int.class) return nume.startsWith("glGen") || nume.startsWith("glCreate") ? ++ultimulId : 0;
        if (tip == boolean.class) return false;
        return null;
    }
}
