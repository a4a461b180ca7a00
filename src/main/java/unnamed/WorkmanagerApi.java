/*
 * Api handler type whose shared COMPANION registers it on a Messenger channel.
 */
package unnamed;

public interface WorkmanagerApi {
    WorkmanagerApiCompanion COMPANION = new WorkmanagerApiCompanion();
}
