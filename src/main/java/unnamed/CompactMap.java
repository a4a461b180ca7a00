/*
 * Raw HashMap whose constructor only sets the initial capacity.
 */
package unnamed;

import java.util.HashMap;

public final class CompactMap extends HashMap {
    public CompactMap(int capacity) {
        super(capacity);
    }
}
