/*
 * Wraps a caught exception as an Error whose code is always the fixed text "Internal exception",
 * and keeps the exception for later inspection.
 */
package ch.edge5.nativeMenuBase.data.model;

public class ExceptionApiError extends Error {
    private final Exception exception;

    public ExceptionApiError(Exception exception)
    {
        this.exception = exception;
    }

    public Exception getException()
    {
        return exception;
    }

    @Override
    public String getCode() {
        return "Internal exception";
    }
}
