// Stand-in for the app engine's renderer, which is not rebuilt here. It draws nothing: it keeps
// the surface it is told to render to, whether it is rendering, and the last surface size.
package io.flutter.embedding.engine.renderer;

import android.view.Surface;

public final class FlutterRenderer {
    public Surface surface;
    public boolean rendering;
    public int width;
    public int height;

    public final void startRenderingToSurface(Surface surface) {
        this.surface = surface;
        this.rendering = true;
    }

    /**
     * Only records the size; the engine's renderer passes it to native code.
     */
    public final void surfaceChanged(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public final void stopRenderingToSurface() {
        this.surface = null;
        this.rendering = false;
    }
}
