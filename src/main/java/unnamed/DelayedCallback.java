/*
 * A scheduled task that, when run, resumes the held continuation with Unit on the target event
 * loop without dispatching it again; the tick goes to the base task.
 */
package unnamed;

import kotlin.Unit;

public final class DelayedCallback extends ScheduledTask {
    public final ResumableContinuation callback;
    public final EventLoopBase target;

    public DelayedCallback(EventLoopBase target, long tick, ResumableContinuation callback) {
        super(tick);
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.callback.resumeUndispatched(this.target, Unit.INSTANCE);
    }

    @Override
    public final String toString() {
        // Appends the continuation to the base task's text.
        return super.toString() + this.callback;
    }
}
