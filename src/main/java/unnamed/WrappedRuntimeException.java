/*
 * A runtime exception that carries the cause together with the ErrorSource it came from; getCause
 * returns the stored cause field.
 */
package unnamed;

public final class WrappedRuntimeException extends RuntimeException {
    public final Throwable cause;
    public final ErrorSource source;

    public WrappedRuntimeException(ErrorSource source, Throwable cause) {
        super(cause);
        this.source = source;
        this.cause = cause;
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }
}
