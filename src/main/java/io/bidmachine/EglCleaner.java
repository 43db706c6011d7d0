/*
 * Tears down EGL objects for one display: it unbinds the current context, destroys the surface and
 * the context when they are given, then terminates the display. A null display leaves everything
 * untouched. The owner and name fields are not used by this helper.
 */
package io.bidmachine;

import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;

public final class EglCleaner {

    public final ConfigSource owner;
    public String networkName;
    public String formatName;

    public EglCleaner(ConfigSource owner) {
        this.owner = owner;
    }

    public static void destroyEglObjects(EGLDisplay eGLDisplay, EGLSurface eGLSurface, EGLContext eGLContext) {
        if (eGLDisplay != null) {
            // Unbinding first means the surface and context are no longer current, so the destroy
            // calls release them instead of waiting until they stop being current.
            EGL14.eglMakeCurrent(
                    eGLDisplay,
                    EGL14.EGL_NO_SURFACE,
                    EGL14.EGL_NO_SURFACE,
                    EGL14.EGL_NO_CONTEXT
            );
            if (eGLSurface != null) {
                EGL14.eglDestroySurface(eGLDisplay, eGLSurface);
            }

            if (eGLContext != null) {
                EGL14.eglDestroyContext(eGLDisplay, eGLContext);
            }

            EGL14.eglTerminate(eGLDisplay);
        }
    }
}
