/*
 * Checks that creating the activity wires the launcher and registers the plugin as the channel's
 * handler, and that destroying the activity removes the handler and clears the plugin's binding.
 */
package com.maurisoncorp.banguistore;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.WorkmanagerApiCompanion;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsWithLauncherAndPluginUntilDestroyed() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertSame(activity, activity.callLauncher.activity);
        // The map is taken before destroy, and it is the same Messenger's map, so later reads see
        // the removal.
        java.util.Map handlers = activity.pluginBinding.binaryMessenger.handlers;
        assertSame(activity.workmanagerPlugin, handlers.get(WorkmanagerApiCompanion.CHANNEL));
        assertNotNull(activity.workmanagerPlugin.channel);

        controller.destroy();
        assertNull(handlers.get(WorkmanagerApiCompanion.CHANNEL));
        assertNull(activity.workmanagerPlugin.binding);
    }
}
