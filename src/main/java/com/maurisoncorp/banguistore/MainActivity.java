/*
 * Creates the call launcher and the workmanager plugin when the activity starts. The plugin is
 * attached through a binding that pairs the application context with a new Messenger, and on
 * destroy the plugin is detached with that same stored binding.
 */
package com.maurisoncorp.banguistore;

import android.app.Activity;
import android.os.Bundle;

import unnamed.CallLauncher;
import unnamed.Messenger;
import unnamed.PluginBinding;
import unnamed.WorkmanagerPlugin;

/**
 * Attaches the workmanager plugin for the activity's life, as the app's engine would.
 */
public final class MainActivity extends Activity {
    /**
     * These fields are public, and the tests read the launcher, the plugin and the binding
     * directly.
     */
    public CallLauncher callLauncher;
    public WorkmanagerPlugin workmanagerPlugin;
    public PluginBinding pluginBinding;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launcher gets this activity, and MainActivityTest expects its activity field to be
        // this instance.
        this.callLauncher = new CallLauncher(this);
        this.workmanagerPlugin = new WorkmanagerPlugin();
        this.pluginBinding = new PluginBinding(getApplicationContext(), new Messenger());
        this.workmanagerPlugin.onAttachedToEngine(this.pluginBinding);
    }

    @Override
    protected final void onDestroy() {
        // Detaching with the same binding clears the handler that attaching set.
        this.workmanagerPlugin.onDetachedFromEngine(this.pluginBinding);
        super.onDestroy();
    }
}
