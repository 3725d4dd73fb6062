/*
 * Stand-in for the phone's EGL driver (not the platform's class): under Robolectric the real
 * EGLContext reaches native EGL code that is not there. getEGL() answers as a driver with one
 * display and one config; every call succeeds and nothing is drawn.
 */
package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;

public abstract class EGLContext {

    private static final EGLDisplay DISPLAY = new EGLDisplay() { };
    private static final EGLConfig CONFIG = new EGLConfig() { };

    private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(EGLContext.class.getClassLoader(),
            new Class<?>[] { EGL10.class }, (proxy, metoda, argumente) -> {
                switch (metoda.getName()) {
                    case "eglGetDisplay":
                    case "eglGetCurrentDisplay":
                        return DISPLAY;
                    case "eglChooseConfig":
                    case "eglGetConfigs":
                        EGLConfig[] configuri = (EGLConfig[]) argumente[argumente.length - 3];
                        if (configuri != null && configuri.length > 0) configuri[0] = CONFIG;
                        ((int[]) argumente[argumente.length - 1])[0] = 1;
                        return true;
                    case "eglGetError":
                        return EGL10.EGL_SUCCESS;
                }
                return metoda.getReturnType() == boolean.class ? Boolean.TRUE : null;
            });

    public static EGL getEGL() {
        return EGL_INSTANCE;
    }

    public abstract GL getGL();
}
