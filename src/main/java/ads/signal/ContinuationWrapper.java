/*
 * Coroutine wrapper whose completion is handed on to a wrapped continuation, with the final state
 * turned back into a Result by recoverResult. afterResume resumes the continuation directly, while
 * afterCompletion goes through its intercepted, cancellable form. It presents the continuation as
 * its caller frame for coroutine stack traces, and it marks itself as a scoped coroutine.
 */
package ads.signal;

import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CompletionStateKt;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

import kotlinx.coroutines.internal.DispatchedContinuationKt;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public class ContinuationWrapper<T> extends AbstractCoroutine<T> implements CoroutineStackFrame {

    public final Continuation<T> continuation;

    public ContinuationWrapper(CoroutineContext context, Continuation<? super T> continuation) {
        super(context, true, true);

        // The unchecked cast is what lets afterResume and afterCompletion pass the final result as
        // a Continuation<T>.
        this.continuation = (Continuation<T>) continuation;
    }

    @Override
    protected void afterResume(Object result) {
        // Resumes the wrapped continuation directly, without the interception used by
        // afterCompletion.
        continuation.resumeWith(CompletionStateKt.recoverResult(result, continuation));
    }

    /**
     * This links debug stack traces to the wrapped continuation when that continuation is itself a
     * stack frame; otherwise the chain ends with null.
     */
    @Override
    public final CoroutineStackFrame getCallerFrame() {
        Continuation<T> continuation = this.continuation;
        if (continuation instanceof CoroutineStackFrame) {
            return (CoroutineStackFrame) continuation;
        } else {
            return null;
        }
    }

    @Override
    public final StackTraceElement getStackTraceElement() {
        return null;
    }

    @Override
    protected void afterCompletion(Object result) {
        // Unlike afterResume, this goes through the intercepted continuation and the cancellable
        // resume path.
        DispatchedContinuationKt.resumeCancellableWith(IntrinsicsKt.intercepted(continuation), CompletionStateKt.recoverResult(result, continuation), null);
    }

    /**
     * Returning true marks this wrapper as a scoped coroutine.
     */
    @Override
    protected final boolean isScopedCoroutine() {
        return true;
    }
}
