/*
 * Decodes workspec column values. Int columns become enum constants by ordinal, and serialized
 * blobs become a network request or a set of content uri triggers, each read with
 * ObjectInputStream primitives in a fixed order.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.LinkedHashSet;

/**
 * Turns stored column values back into their types. Enums are stored as their position.
 */
public final class WorkColumnConverters {
    public static WorkState intToState(int value) {
        // An out-of-range int throws ArrayIndexOutOfBoundsException; 1 gives RUNNING and 5 gives
        // CANCELLED.
        return WorkState.values()[value];
    }

    public static RetryBackoff intToBackoffPolicy(int value) {
        return RetryBackoff.values()[value];
    }

    public static NetworkRequirement intToNetworkType(int value) {
        // 2 gives UNMETERED and 0 gives NOT_REQUIRED.
        return NetworkRequirement.values()[value];
    }

    /** Null for an empty blob; otherwise the transports, then the capabilities. */
    public static NetworkRequestSpec toNetworkRequest(byte[] bytes) throws IOException {
        if (bytes.length == 0) {
            return null;
        }
        // The blob holds a length-prefixed int array of transports, then one of capabilities.
        // blob(1, 4, 2, 12, 16) gives transports [4] and capabilities [12, 16].
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            int[] transports = readInts(in);
            return new NetworkRequestSpec(transports, readInts(in));
        }
    }

    /** Each trigger is a KeyValue of its uri and whether it covers descendants. */
    public static LinkedHashSet byteArrayToSetOfTriggers(byte[] bytes) throws IOException {
        LinkedHashSet triggers = new LinkedHashSet<>();
        // An empty blob gives a new empty set, not null.
        if (bytes.length == 0) {
            return triggers;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            for (int count = in.readInt(); count > 0; count--) {
                String uri = in.readUTF();
                // KeyValue uses identity equality, so two triggers with the same uri and flag both
                // stay in the set.
                triggers.add(new KeyValue(uri, Boolean.valueOf(in.readBoolean())));
            }
        }
        return triggers;
    }

    private static int[] readInts(ObjectInputStream in) throws IOException {
        // A negative length throws NegativeArraySizeException.
        int[] values = new int[in.readInt()];
        for (int i = 0; i < values.length; i++) {
            values[i] = in.readInt();
        }
        return values;
    }
}
