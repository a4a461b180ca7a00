/*
 * Writes a message to the Android log at warning level under the tag "PluginLog".
 */
package unnamed;

import android.util.Log;

public final class PluginLog {
    public static final String TAG = "PluginLog";

    public static void log(String message) {
        Log.w(TAG, message);
    }
}
