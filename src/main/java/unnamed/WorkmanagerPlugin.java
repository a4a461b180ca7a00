/*
 * Attaches the workmanager plugin to a Flutter engine. On attach it keeps the binding, builds a
 * channel and a notifier from the application context, and passes itself to the API setUp on the
 * binary messenger. On detach it repeats that setUp with null in place of itself and drops the
 * notifier and the binding.
 */
package unnamed;

import android.content.Context;

import dev.fluttercommunity.workmanager.BackgroundWorker;

import java.util.Objects;

public final class WorkmanagerPlugin implements EnginePlugin, WorkmanagerApi {
    public BackgroundWorker backgroundWorker;
    public long callbackHandle;
    public PluginBinding binding;
    public WorkmanagerChannel channel;
    public WorkNotifier notifier;

    @Override
    public final void onAttachedToEngine(PluginBinding binding) {
        this.binding = binding;
        // Fails at once with a NullPointerException if the binding has no application context.
        Context context = Objects.requireNonNull(binding.applicationContext);
        this.channel = new WorkmanagerChannel(context, new CallbackDispatcher(15, this));
        this.notifier = new WorkNotifier(context);
        WorkmanagerApiCompanion.setUp(WorkmanagerApi.COMPANION, binding.binaryMessenger, this);
    }

    @Override
    public final void onDetachedFromEngine(PluginBinding binding) {
        WorkmanagerApiCompanion.setUp(WorkmanagerApi.COMPANION, binding.binaryMessenger, null);
        this.notifier = null;
        this.binding = null;
    }
}
