/*
 * Holds the fixed set of call outcomes, checked by exact string membership, so the match is
 * case-sensitive.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class CallResponses {
    /** The call outcomes the app reports; any other is "unknown_response". */
    public static final Set KNOWN_RESPONSES = new HashSet<>(Arrays.asList("completed", "cancelled", "failed", "timeout", "unsupported"));
}
