/*
 * Wraps a map of work values without copying it; EMPTY shares one immutable empty map.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class WorkData {
    public static final WorkData EMPTY = new WorkData(Collections.emptyMap());

    public final Map values;

    public WorkData(Map values) {
        this.values = values;
    }
}
