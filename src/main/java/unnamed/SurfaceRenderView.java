package unnamed;

import android.content.Context;
import android.view.SurfaceView;

public class SurfaceRenderView extends SurfaceView {
    public io.flutter.embedding.engine.renderer.e renderer;
    public boolean paused;
    public boolean surfaceAvailable;

    public SurfaceRenderView(Context context) {
        super(context);
        getHolder().addCallback(new SurfaceHolderCallback(this));
    }

    public final void connectSurfaceToRenderer() {
        this.renderer.startRenderingToSurface(getHolder().getSurface());
    }
}
