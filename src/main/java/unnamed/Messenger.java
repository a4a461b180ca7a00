/*
 * Keeps one handler per channel name; setting a channel again replaces its handler.
 */
package unnamed;

import java.util.HashMap;

public final class Messenger {
    public final HashMap handlers = new HashMap<>();

    /** A null handler removes the channel's entry. */
    public final void setMessageHandler(String channel, Object handler) {
        if (handler == null) {
            this.handlers.remove(channel);
        } else {
            this.handlers.put(channel, handler);
        }
    }
}
