// Stand-in for Android's EGLContext on the test class path: Robolectric has no EGL driver, so
// getEGL() answers an EGL10 that offers one OpenGL ES 2 configuration and does nothing else. It
// lets libGDX's AndroidGraphics build its view; nothing is ever drawn.
package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;

public abstract class EGLContext {
	/**
	 * Every EGL10 call goes to this handler: boolean methods answer true, int methods 0, and all
	 * others null.
	 */
	private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(
			EGLContext.class.getClassLoader(), new Class<?>[] { EGL10.class }, (proxy, method, args) -> {
				// The fifth argument of eglChooseConfig is the num_config array; writing 1 reports
				// one match, while the configs array is left as passed.
				if (method.getName().equals("eglChooseConfig") && args[4] != null)
					((int[]) args[4])[0] = 1;
				return method.getReturnType() == boolean.class ? true
						: method.getReturnType() == int.class ? 0 : null;
			});

	public static EGL getEGL() {
		return EGL_INSTANCE;
	}

	public abstract javax.microedition.khronos.opengles.GL getGL();
}
