/*
 * Runnable that passes an outcome to its CallLauncher's onCallResult when run; any kind other than
 * 1 does nothing.
 */
package unnamed;

public final class CallLauncherTask implements Runnable {
    public final CallLauncher launcher;
    public final int kind;

    public CallLauncherTask(CallLauncher launcher, int kind) {
        this.launcher = launcher;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Kind 1, the only kind CallLauncher makes, is the call timeout.
        if (this.kind == 1) {
            this.launcher.onCallResult("timeout");
        }
    }
}
