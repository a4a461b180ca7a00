/*
 * Tests WindowInsetsProvider against the window manager's current insets, and
 * WindowLayoutRegistry's sharing of one backend registration per context. It uses a fake
 * WindowLayoutComponent that only records the contexts and consumers it is given.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.WindowManager;

import androidx.window.extensions.layout.WindowLayoutComponent;

import com.maurisoncorp.banguistore.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WindowTest {
    /**
     * Records every add and remove call in order, so the tests can compare consumers by identity.
     */
    static final class FakeComponent implements WindowLayoutComponent {
        final List<Context> contexts = new ArrayList<>();
        final List<Consumer> added = new ArrayList<>();
        final List<Consumer> removed = new ArrayList<>();

        @Override
        public void addWindowLayoutInfoListener(Context context, Consumer consumer) {
            contexts.add(context);
            added.add(consumer);
        }

        @Override
        public void removeWindowLayoutInfoListener(Consumer consumer) {
            removed.add(consumer);
        }
    }

    @Test
    public void currentInsetsAreTheWindowsInsets() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        InsetsSnapshot snapshot = WindowInsetsProvider.instance.currentInsets(activity);
        assertEquals(activity.getSystemService(WindowManager.class).getCurrentWindowMetrics().getWindowInsets(), snapshot.platformInsets);
    }

    @Test
    public void consumersShareOneRegistrationPerContext() {
        FakeComponent component = new FakeComponent();
        WindowLayoutRegistry registry = new WindowLayoutRegistry(component);
        Context context = RuntimeEnvironment.getApplication();
        List<Object> first = new ArrayList<>();
        List<Object> second = new ArrayList<>();
        LayoutConsumer a = first::add;
        LayoutConsumer b = second::add;
        registry.addWindowLayoutListener(context, null, a);
        registry.addWindowLayoutListener(context, null, b);
        // Two consumers on one context make a single backend registration.
        assertEquals(List.of(context), component.contexts);
        // Delivering to that one registered consumer reaches both a and b.
        component.added.get(0).accept("folded");
        assertEquals(List.of("folded"), first);
        assertEquals(List.of("folded"), second);

        registry.removeWindowLayoutListener(a);
        // Removing a twice leaves b registered, so nothing is removed from the component.
        registry.removeWindowLayoutListener(a);
        assertTrue(component.removed.isEmpty());
        registry.removeWindowLayoutListener(b);
        // Removing the last consumer unregisters the exact consumer object that was added.
        assertEquals(component.added, component.removed);

        registry.addWindowLayoutListener(context, null, a);
        Context other = new ContextWrapper(context);
        registry.addWindowLayoutListener(other, null, b);
        // After full removal the same context registers again, and a different context gets its
        // own registration.
        assertEquals(List.of(context, context, other), component.contexts);
        assertNotSame(component.added.get(0), component.added.get(1));
        // Index 2 is the registration for other, so only b sees "flat".
        component.added.get(2).accept("flat");
        assertEquals(List.of("folded", "flat"), second);
        assertEquals(List.of("folded"), first);
    }
}
