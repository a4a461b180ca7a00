// Stand-in for the Kotlin runtime's kotlin.Result in the compiled form that CallLauncher calls;
// the published stdlib doesn't expose these members to Java.
package kotlin;

public final class Result {
    /** A success is the value itself. */
    public static Object constructor_impl(Object value) {
        return value;
    }

    public static boolean isFailure_impl(Object value) {
        return value instanceof Failure;
    }

    /**
     * Unlike Kotlin's Failure, this has no equals, so failures compare by identity.
     */
    public static final class Failure {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }
    }
}
