/*
 * Receives a single result object; CallLauncherTest collects each reply in a list.
 */
package unnamed;

public interface ReplyCallback {
    void reply(Object result);
}
