/*
 * Fans one layout update out to every listener added for a context, acting as a single Consumer
 * that needs only one registration.
 */
package unnamed;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Consumer;

public final class LayoutListenerGroup implements Consumer {
    public final Context context;
    /**
     * Because this is a set, adding the same listener twice keeps one entry, and insertion order
     * decides delivery order.
     */
    public final Set listeners = new LinkedHashSet<>();
    public final ReentrantLock lock = new ReentrantLock();

    public LayoutListenerGroup(Context context) {
        this.context = context;
    }

    public final void addListener(LayoutConsumer listener) {
        this.lock.lock();
        try {
            this.listeners.add(listener);
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public final void accept(Object info) {
        // The lock is held while the listeners run, so an addListener from another thread waits
        // until delivery has ended.
        this.lock.lock();
        try {
            for (Object listener : this.listeners) {
                ((LayoutConsumer) listener).accept(info);
            }
        } finally {
            this.lock.unlock();
        }
    }
}
