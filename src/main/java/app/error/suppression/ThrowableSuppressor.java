/*
 * Forwards Kotlin's platform hook for suppressed exceptions to Throwable.addSuppressed after
 * rejecting null arguments, so exception ends up recorded on cause.
 */
package app.error.suppression;

import kotlin.jvm.internal.Intrinsics;

import kotlin.internal.PlatformImplementations;

public class ThrowableSuppressor extends
        PlatformImplementations {

    @Override
    public final void addSuppressed(Throwable cause, Throwable exception) {
        Intrinsics.checkNotNullParameter(cause, "cause");
        Intrinsics.checkNotNullParameter(exception, "exception");
        cause.addSuppressed(exception);
    }

}
