/*
 * Shares one window-layout registration per Context among many consumers. contextToConsumers maps
 * each context to a listener group registered with the WindowLayoutComponent, and
 * listenerToContext maps each consumer back to its context, so removal needs only the consumer.
 * Both maps change only under the registry lock. A context's group is registered with the
 * component when its first consumer arrives and unregistered when its last one leaves.
 */
package unnamed;

import android.content.Context;

import androidx.window.extensions.layout.WindowLayoutComponent;

import java.util.LinkedHashMap;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;

public final class WindowLayoutRegistry implements LayoutInfoBackend {
    public final LinkedHashMap contextToConsumers;
    public final LinkedHashMap listenerToContext;
    public final ReentrantLock lock;
    public final WindowLayoutComponent windowLayoutComponent;

    public WindowLayoutRegistry(WindowLayoutComponent windowLayoutComponent) {
        this.windowLayoutComponent = windowLayoutComponent;
        this.lock = new ReentrantLock();
        this.contextToConsumers = new LinkedHashMap<>();
        this.listenerToContext = new LinkedHashMap<>();
    }

    @Override
    public final void addWindowLayoutListener(Context context, ListenerExecutor executor, LayoutConsumer consumerToken) {
        Unit added;
        LinkedHashMap consumers = this.contextToConsumers;
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            LayoutListenerGroup group = (LayoutListenerGroup) consumers.get(context);
            LinkedHashMap contexts = this.listenerToContext;
            // A context that already has a group just gains the consumer; no new component
            // registration is made.
            if (group != null) {
                group.addListener(consumerToken);
                contexts.put(consumerToken, context);
                added = Unit.INSTANCE;
            } else {
                added = null;
            }
            // A null marker means the context had no group yet.
            if (added == null) {
                LayoutListenerGroup newGroup = new LayoutListenerGroup(context);
                consumers.put(context, newGroup);
                contexts.put(consumerToken, context);
                // The consumer is added before registering, so the group already contains it when
                // the component receives the group.
                newGroup.addListener(consumerToken);
                this.windowLayoutComponent.addWindowLayoutInfoListener(context, newGroup);
            }
        } finally {
            reentrantLock.unlock();
        }
    }

    @Override
    public final void removeWindowLayoutListener(LayoutConsumer consumerToken) {
        LinkedHashMap consumers = this.contextToConsumers;
        LinkedHashMap contexts = this.listenerToContext;
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            // A consumer that was never added, or was already removed, has no context and is
            // ignored.
            Context context = (Context) contexts.get(consumerToken);
            if (context != null) {
                LayoutListenerGroup group = (LayoutListenerGroup) consumers.get(context);
                if (group != null) {
                    Set listeners = group.listeners;
                    // The group's own lock guards its listener set and is taken inside the
                    // registry lock, so the order is registry first, then group.
                    ReentrantLock groupLock = group.lock;
                    groupLock.lock();
                    try {
                        listeners.remove(consumerToken);
                    } finally {
                        groupLock.unlock();
                    }
                    contexts.remove(consumerToken);
                    // For example, with two consumers on one context, removing the first leaves
                    // the group registered; removing the second drops the group and unregisters
                    // it.
                    if (listeners.isEmpty()) {
                        consumers.remove(context);
                        this.windowLayoutComponent.removeWindowLayoutInfoListener(group);
                    }
                }
            }
        } finally {
            reentrantLock.unlock();
        }
    }
}
