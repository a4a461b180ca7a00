/*
 * Immutable holder of a work spec's run constraints as decoded from workspec columns: network type
 * and request, four device conditions, two content delays and the uri triggers. networkRequest is
 * null when its blob was empty, while contentUriTriggers is then an empty set. The set holds
 * KeyValue pairs of a uri and its descendants flag.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class WorkConstraints {
    public final NetworkRequestSpec networkRequest;
    public final NetworkRequirement networkType;
    public final boolean requiresCharging;
    public final boolean requiresDeviceIdle;
    public final boolean requiresBatteryNotLow;
    public final boolean requiresStorageNotLow;
    public final long contentUpdateDelay;
    public final long maxContentDelay;
    public final LinkedHashSet contentUriTriggers;

    public WorkConstraints(NetworkRequestSpec networkRequest, NetworkRequirement networkType, boolean requiresCharging, boolean requiresDeviceIdle, boolean requiresBatteryNotLow, boolean requiresStorageNotLow, long contentUpdateDelay, long maxContentDelay, LinkedHashSet contentUriTriggers) {
        this.networkRequest = networkRequest;
        this.networkType = networkType;
        this.requiresCharging = requiresCharging;
        this.requiresDeviceIdle = requiresDeviceIdle;
        this.requiresBatteryNotLow = requiresBatteryNotLow;
        this.requiresStorageNotLow = requiresStorageNotLow;
        this.contentUpdateDelay = contentUpdateDelay;
        this.maxContentDelay = maxContentDelay;
        this.contentUriTriggers = contentUriTriggers;
    }
}
