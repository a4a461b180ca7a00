/*
 * Holds the context and callback dispatcher for workmanager calls; MainActivityTest expects the
 * plugin to have one after attaching.
 */
package unnamed;

import android.content.Context;

public final class WorkmanagerChannel {
    public final Context context;
    public final CallbackDispatcher dispatcher;

    public WorkmanagerChannel(Context context, CallbackDispatcher dispatcher) {
        this.context = context;
        this.dispatcher = dispatcher;
    }
}
