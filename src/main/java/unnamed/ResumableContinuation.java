/*
 * Continuation resumed with a value on a given loop; the test expects DelayedCallback to pass
 * Unit.
 */
package unnamed;

public interface ResumableContinuation {
    /** Resumes in the loop that is already running, without dispatching again. */
    void resumeUndispatched(EventLoopBase loop, Object value);
}
