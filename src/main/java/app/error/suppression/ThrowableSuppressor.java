package app.error.suppression;

import checks.NullChecks;

import platform.PlatformSupport;

public class ThrowableSuppressor extends
        PlatformSupport {

    /**
     * Both arguments are checked first, so a null fails here with its parameter name instead of
     * inside addSuppressed.
     */
    @Override
    public final void addSuppressed(Throwable cause, Throwable exception) {
        NullChecks.checkParameterNotNull(cause, "cause");
        NullChecks.checkParameterNotNull(exception, "exception");
        cause.addSuppressed(exception);
    }

}
