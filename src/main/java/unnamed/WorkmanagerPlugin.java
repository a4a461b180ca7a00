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
    public final void onAttachedToEngine(PluginBinding binding2) {
        this.binding = binding2;
        Context context = Objects.requireNonNull(binding2.applicationContext);
        this.channel = new WorkmanagerChannel(context, new CallbackDispatcher(15, this));
        this.notifier = new WorkNotifier(context);
        Messenger o = binding2.binaryMessenger;
        WorkmanagerApiCompanion.setUp(WorkmanagerApi.COMPANION, o, this);
    }

    @Override
    public final void onDetachedFromEngine(PluginBinding binding2) {
        Messenger o = binding2.binaryMessenger;
        WorkmanagerApiCompanion.setUp(WorkmanagerApi.COMPANION, o, null);
        this.notifier = null;
        this.binding = null;
    }
}
