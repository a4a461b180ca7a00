/*
 * Registers or clears a WorkmanagerApi handler on one fixed channel; the companion argument is not
 * used.
 */
package unnamed;

public final class WorkmanagerApiCompanion {
    public static final String CHANNEL = "unnamed.WorkmanagerApi";

    /** A null api clears the channel's handler. */
    public static void setUp(WorkmanagerApiCompanion companion, Messenger messenger, WorkmanagerApi api) {
        messenger.setMessageHandler(CHANNEL, api);
    }
}
