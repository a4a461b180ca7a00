/*
 * Builds ordered maps from KeyValue pairs and reads values that must be present.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

public final class MapUtils {
    public static Map mapOf(KeyValue... entries) {
        LinkedHashMap map = new LinkedHashMap<>();
        for (KeyValue entry : entries) {
            // A repeated key keeps its first position and takes the later value.
            map.put(entry.key, entry.value);
        }
        return map;
    }

    /** A key mapped to null is present; only an absent key throws. */
    public static Object getValue(Map map, Object key) {
        Object value = map.get(key);
        // containsKey is only checked when get gives null. For {"a"=null}, key "a" returns null,
        // and key "b" throws "Key b is missing in the map.".
        if (value == null && !map.containsKey(key)) {
            throw new NoSuchElementException("Key " + key + " is missing in the map.");
        }
        return value;
    }
}
