/*
 * FrameLayout subclass that adds nothing but a context constructor; ActivityDelegate delays its
 * first draw.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

public class FlutterHostView extends FrameLayout {
    public FlutterHostView(Context context) {
        super(context);
    }
}
