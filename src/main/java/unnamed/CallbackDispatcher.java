/*
 * Pairs an integer kind with the WorkmanagerPlugin it belongs to; both are fixed at construction.
 */
package unnamed;

public final class CallbackDispatcher {
    public final int kind;
    public final WorkmanagerPlugin plugin;

    public CallbackDispatcher(int kind, WorkmanagerPlugin plugin) {
        this.kind = kind;
        this.plugin = plugin;
    }
}
