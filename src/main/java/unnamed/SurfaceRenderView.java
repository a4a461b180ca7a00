/*
 * SurfaceView whose holder callback, added in the constructor, drives the renderer; SurfaceTest
 * shows that pausing, or a null renderer, keeps rendering from starting.
 */
package unnamed;

import android.content.Context;
import android.view.SurfaceView;

import io.flutter.embedding.engine.renderer.FlutterRenderer;

public class SurfaceRenderView extends SurfaceView {
    public FlutterRenderer renderer;
    public boolean paused;
    public boolean surfaceAvailable;

    public SurfaceRenderView(Context context) {
        super(context);
        getHolder().addCallback(new SurfaceHolderCallback(this));
    }

    public final void connectSurfaceToRenderer() {
        // renderer must be non-null when this runs.
        this.renderer.startRenderingToSurface(getHolder().getSurface());
    }
}
