/*
 * Holds back drawing of the host view until the owning delegate reports its UI as displayed.
 * onPreDraw returns false, which cancels the frame, while uiDisplayed is false. Once it is true,
 * the listener detaches itself, clears the delegate's reference and lets the draw go ahead.
 */
package unnamed;

import android.view.ViewTreeObserver;

public final class SurfaceViewPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final FlutterHostView view;
    public final ActivityDelegate owner;

    public SurfaceViewPreDrawListener(ActivityDelegate owner, FlutterHostView view) {
        this.view = view;
        this.owner = owner;
    }

    @Override
    public final boolean onPreDraw() {
        ActivityDelegate delegate = this.owner;
        // Removal happens only while the delegate still holds a listener reference, so it is not
        // repeated on later passes.
        if (delegate.uiDisplayed && delegate.activePreDrawListener != null) {
            this.view.getViewTreeObserver().removeOnPreDrawListener(this);
            delegate.activePreDrawListener = null;
        }
        return delegate.uiDisplayed;
    }
}
