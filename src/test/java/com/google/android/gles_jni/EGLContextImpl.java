// Stand-in for Android's EGLContextImpl on the test class path: the same context handle without
// the native OpenGL ES binding, which Robolectric lacks (EGL10.EGL_NO_CONTEXT is built from it).
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {
	/**
	 * Only stored; nothing in this class reads the handle again.
	 */
	long mEGLContext;

	public EGLContextImpl(long ctx) {
		mEGLContext = ctx;
	}

	@Override
	public GL getGL() {
		// Always null, since this class builds no GL interface for its context.
		return null;
	}
}
