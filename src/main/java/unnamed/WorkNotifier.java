package unnamed;

import android.content.Context;

/**
 * Holds a context passed at construction and nothing else.
 */
public final class WorkNotifier {
    public final Context context;

    public WorkNotifier(Context context) {
        this.context = context;
    }
}
