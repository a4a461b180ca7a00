// Stand-in for the app engine's renderer, which is not rebuilt here. It draws nothing: it keeps
// the surface it is told to render to, whether it is rendering, and the last surface size.
package io.flutter.embedding.engine.renderer;

import android.view.Surface;

public final class e {
    public final SurfaceSize a = new SurfaceSize();
    public Surface surface;
    public boolean rendering;

    public final void startRenderingToSurface(Surface surface) {
        this.surface = surface;
        this.rendering = true;
    }

    /** Stops rendering to the surface. */
    public final void k() {
        this.surface = null;
        this.rendering = false;
    }

    public static final class SurfaceSize {
        public int width;
        public int height;

        public final void onSurfaceChanged(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
