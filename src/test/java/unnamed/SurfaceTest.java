/*
 * Exercises SurfaceRenderView's holder callback against a FlutterRenderer, and ActivityDelegate's
 * delay of the first draw. The callback and the view tree observer are called directly rather than
 * waiting for real surfaces or frames.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.SurfaceHolder;
import android.view.ViewTreeObserver;

import io.flutter.embedding.engine.renderer.FlutterRenderer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SurfaceTest {
    private SurfaceRenderView view;
    private SurfaceHolder holder;
    private SurfaceHolder.Callback callback;
    private final FlutterRenderer renderer = new FlutterRenderer();

    @Before
    public void createView() {
        view = new SurfaceRenderView(RuntimeEnvironment.getApplication());
        holder = shadowOf(view).getFakeSurfaceHolder();
        // The first callback on the fake holder is the one the view's constructor added.
        callback = shadowOf(view).getFakeSurfaceHolder().getCallbacks().iterator().next();
    }

    @Test
    public void attachedRendererFollowsTheSurface() {
        view.renderer = renderer;
        // With a renderer set and the view not paused, surface creation starts rendering.
        callback.surfaceCreated(holder);
        assertTrue(view.surfaceAvailable);
        assertTrue(renderer.rendering);
        callback.surfaceChanged(holder, 0, 320, 480);
        // surfaceChanged passes the new size, 320 by 480, on to the renderer.
        assertEquals(320, renderer.width);
        assertEquals(480, renderer.height);
        callback.surfaceDestroyed(holder);
        assertFalse(view.surfaceAvailable);
        assertFalse(renderer.rendering);
    }

    @Test
    public void pausedOrDetachedViewKeepsTheRendererOut() {
        // Even without a renderer, the surface is still marked available.
        callback.surfaceCreated(holder);
        assertTrue(view.surfaceAvailable);

        view.renderer = renderer;
        view.paused = true;
        callback.surfaceCreated(holder);
        callback.surfaceChanged(holder, 0, 320, 480);
        assertTrue(view.surfaceAvailable);
        // While paused, creation and resizing leave the renderer untouched: it is not rendering
        // and its width is still 0.
        assertFalse(renderer.rendering);
        assertEquals(0, renderer.width);
        // rendering is set by hand so the test can see that destruction while paused doesn't stop
        // it.
        renderer.rendering = true;
        callback.surfaceDestroyed(holder);
        assertFalse(view.surfaceAvailable);
        assertTrue(renderer.rendering);
    }

    @Test
    public void firstDrawWaitsUntilTheUiIsDisplayed() {
        FlutterHostView host = new FlutterHostView(RuntimeEnvironment.getApplication());
        ActivityDelegate delegate = new ActivityDelegate();
        delegate.delayFirstDraw(host);
        ViewTreeObserver observer = host.getViewTreeObserver();
        // dispatchOnPreDraw tells whether a listener cancelled the draw.
        assertTrue(observer.dispatchOnPreDraw());
        delegate.uiDisplayed = true;
        // Once uiDisplayed is set, the listener lets the draw go ahead and removes itself, which
        // clears activePreDrawListener.
        assertFalse(observer.dispatchOnPreDraw());
        assertNull(delegate.activePreDrawListener);
        delegate.uiDisplayed = false;
        // With the listener gone, clearing uiDisplayed no longer cancels the draw.
        assertFalse(observer.dispatchOnPreDraw());
    }
}
