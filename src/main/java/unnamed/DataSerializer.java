/*
 * Decodes a stored blob into WorkData; the work output and workprogress columns are read through
 * it.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.LinkedHashMap;

public final class DataSerializer {
    /** An empty blob is EMPTY; otherwise an int count, then per entry a UTF key and an object. */
    public static WorkData fromByteArray(byte[] bytes) throws IOException, ClassNotFoundException {
        // An empty blob gives the shared EMPTY instance, so callers can compare by identity, and
        // the by-name test asserts assertSame.
        if (bytes.length == 0) {
            return WorkData.EMPTY;
        }
        // Insertion order keeps the stream's key order, and a repeated key keeps its first
        // position with the last value. For example, count 1 followed by "count" and 7L gives
        // {count=7}.
        LinkedHashMap values = new LinkedHashMap<>();
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            // A count of zero or below reads no entries and gives an empty WorkData that is not
            // the shared instance.
            for (int count = in.readInt(); count > 0; count--) {
                values.put(in.readUTF(), in.readObject());
            }
        }
        return new WorkData(values);
    }
}
