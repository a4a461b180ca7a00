/*
 * Backoff policies stored by ordinal, so EXPONENTIAL is 0 and LINEAR is 1.
 */
package unnamed;

public enum RetryBackoff {
    EXPONENTIAL, LINEAR
}
