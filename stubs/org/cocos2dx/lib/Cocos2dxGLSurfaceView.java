// Plain stand-in for the Cocos2d-x engine's GL view, which is not rebuilt here: no GL thread renders.
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {
	private static Cocos2dxGLSurfaceView instance;

	public Cocos2dxGLSurfaceView(Context context) {
		super(context);
		instance = this;
	}

	public static Cocos2dxGLSurfaceView getInstance() {
		return instance;
	}

	/** With no GL thread here, the event runs on the UI thread. */
	@Override
	public void queueEvent(Runnable event) {
		// GLSurfaceView runs queued events on its render thread. Here post leaves the event on the
		// main looper until that looper runs.
		post(event);
	}
}
