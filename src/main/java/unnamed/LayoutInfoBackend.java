/*
 * Registers a layout consumer per context and removes it again; removal finds the registration by
 * the consumer token alone.
 */
package unnamed;

import android.content.Context;

public interface LayoutInfoBackend {
    void addWindowLayoutListener(Context context, ListenerExecutor executor, LayoutConsumer consumerToken);

    void removeWindowLayoutListener(LayoutConsumer consumerToken);
}
