/*
 * Abstract base with no members; the test subclasses it anonymously to stand for a loop.
 */
package unnamed;

public abstract class EventLoopBase {
}
