/*
 * Carries the application context and messenger a plugin uses; MainActivity keeps one instance for
 * both attaching and detaching.
 */
package unnamed;

import android.content.Context;

public final class PluginBinding {
    public final Context applicationContext;
    public final Messenger binaryMessenger;

    public PluginBinding(Context applicationContext, Messenger binaryMessenger) {
        this.applicationContext = applicationContext;
        this.binaryMessenger = binaryMessenger;
    }
}
