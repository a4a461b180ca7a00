/*
 * Relays SurfaceHolder lifecycle events to the owning view's Flutter renderer. Creation marks the
 * surface as available and connects it through the view; a size change and destruction go straight
 * to the renderer. Each event reaches the renderer only while the view has a renderer and is not
 * paused. The surfaceAvailable flag is updated even when the renderer is skipped, so the view
 * keeps the real surface state.
 */
package unnamed;

import android.view.SurfaceHolder;

import io.flutter.embedding.engine.renderer.FlutterRenderer;

public final class SurfaceHolderCallback implements SurfaceHolder.Callback {
    public final SurfaceRenderView owner;

    public SurfaceHolderCallback(SurfaceRenderView owner) {
        this.owner = owner;
    }

    @Override
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        SurfaceRenderView view = this.owner;
        FlutterRenderer renderer = view.renderer;
        // While paused or without a renderer the new size is dropped; width and height are not
        // stored here.
        if (renderer != null && !view.paused) {
            if (renderer != null) {
                renderer.surfaceChanged(width, height);
            } else {
                PluginLog.log("changeSurfaceSize() should only be called when flutterRenderer is non-null.");
            }
        }
    }

    @Override
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        SurfaceRenderView view = this.owner;
        // Set before the renderer check, so the flag is true even when no renderer is attached
        // yet.
        view.surfaceAvailable = true;
        if (view.renderer != null && !view.paused) {
            view.connectSurfaceToRenderer();
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        SurfaceRenderView view = this.owner;
        // Cleared first, so the view stops treating the surface as usable even when rendering is
        // not stopped here.
        view.surfaceAvailable = false;
        FlutterRenderer renderer = view.renderer;
        if (renderer != null && !view.paused) {
            if (renderer != null) {
                renderer.stopRenderingToSurface();
            } else {
                PluginLog.log("disconnectSurfaceFromRenderer() should only be called when flutterRenderer is non-null.");
            }
        }
    }
}
