/*
 * Stand-in for the phone's EGL context (not the platform's class): EGL10's constants build one,
 * and the real one starts native GL code that is not there under Robolectric.
 */
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {

    public EGLContextImpl(long ctx) {
    }

    @Override
    public GL getGL() {
        return null;
    }
}
