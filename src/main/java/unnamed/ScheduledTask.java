/*
 * Runnable carrying a fixed tick, which toString prints as ScheduledTask[tick=42] for tick 42.
 */
package unnamed;

public abstract class ScheduledTask implements Runnable {
    public final long tick;

    public ScheduledTask(long tick) {
        this.tick = tick;
    }

    @Override
    public String toString() {
        return "ScheduledTask[tick=" + this.tick + "]";
    }
}
