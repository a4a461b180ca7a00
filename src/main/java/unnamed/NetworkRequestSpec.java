/*
 * Holds the transport and capability int arrays exactly as they were read from a network request
 * blob.
 */
package unnamed;

public final class NetworkRequestSpec {
    public final int[] transports;
    public final int[] capabilities;

    public NetworkRequestSpec(int[] transports, int[] capabilities) {
        this.transports = transports;
        this.capabilities = capabilities;
    }
}
