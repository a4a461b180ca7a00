// Stand-in for the device's window extensions interface, which the device implements and hands
// in; only the two members that WindowLayoutRegistry calls.
package androidx.window.extensions.layout;

import android.content.Context;

import java.util.function.Consumer;

public interface WindowLayoutComponent {
    void addWindowLayoutInfoListener(Context context, Consumer consumer);

    void removeWindowLayoutInfoListener(Consumer consumer);
}
