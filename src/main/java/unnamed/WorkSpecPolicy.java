/*
 * Contract for turning constraints into a work request handle and for testing a work spec status
 * as runnable or stopped.
 */
package unnamed;

public interface WorkSpecPolicy {
    RequestHandle toWorkRequest(WorkConstraints constraints);

    boolean canRun(WorkSpecStatus workSpecStatus);

    boolean isStopped(WorkSpecStatus workSpecStatus);
}
