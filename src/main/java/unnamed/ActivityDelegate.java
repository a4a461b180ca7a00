/*
 * Holds back a host view's first draw through a pre-draw listener that reads uiDisplayed, and
 * keeps the newest listener in activePreDrawListener.
 */
package unnamed;

public final class ActivityDelegate {
    public boolean uiDisplayed;
    public SurfaceViewPreDrawListener activePreDrawListener;

    public final void delayFirstDraw(FlutterHostView view) {
        // A second call registers another listener, and the field keeps only the newest one.
        this.activePreDrawListener = new SurfaceViewPreDrawListener(this, view);
        view.getViewTreeObserver().addOnPreDrawListener(this.activePreDrawListener);
    }
}
