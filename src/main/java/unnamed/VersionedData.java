/*
 * Version counter starting at -1, which the observer test treats as no value set yet.
 */
package unnamed;

public class VersionedData {
    public int version = -1;
}
