/*
 * Wraps a platform WindowInsets value, and WindowTest expects WindowInsetsProvider to fill it with
 * the window's current insets.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public final class InsetsSnapshot {
    public final WindowInsets platformInsets;

    public InsetsSnapshot(WindowInsets platformInsets) {
        // Keeps the instance passed in; no copy is made here.
        this.platformInsets = platformInsets;
    }

    /** The view, which may be null, is not needed to keep the platform insets. */
    public static InsetsSnapshot fromPlatform(WindowInsets insets, View view) {
        return new InsetsSnapshot(insets);
    }
}
