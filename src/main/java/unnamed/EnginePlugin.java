/*
 * Lifecycle contract for a plugin that is attached to an engine binding and later detached from
 * it.
 */
package unnamed;

public interface EnginePlugin {
    void onAttachedToEngine(PluginBinding binding);

    void onDetachedFromEngine(PluginBinding binding);
}
