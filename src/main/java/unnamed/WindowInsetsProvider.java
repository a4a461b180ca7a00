/*
 * Reads the insets of the current window metrics from the context's WindowManager and converts
 * them into an InsetsSnapshot, through a shared singleton.
 */
package unnamed;

import android.content.Context;
import android.view.WindowInsets;
import android.view.WindowManager;

public final class WindowInsetsProvider {
    public static final WindowInsetsProvider instance = new WindowInsetsProvider();

    public final InsetsSnapshot currentInsets(Context context) {
        // getCurrentWindowMetrics exists from API level 30, so callers must be on that level or
        // higher.
        WindowInsets platformWindowInsets = context.getSystemService(WindowManager.class).getCurrentWindowMetrics().getWindowInsets();
        return InsetsSnapshot.fromPlatform(platformWindowInsets, null);
    }
}
