package ads.signal;

import coroutines.BaseCoroutine;
import coroutines.Functions;

import execution.ExecutionContext;
import execution.Resumable;

import frames.CallStackFrame;

import support.Resumption;

import util.ContinuationSupport;

/**
 * Adapts a Resumable to the coroutine base type so it can be resumed as a call-stack frame.
 */
public class ContinuationWrapper<T> extends BaseCoroutine<T> implements CallStackFrame {

    public final Resumable<T> continuation;

    public ContinuationWrapper(ExecutionContext context, Resumable<? super T> continuation) {
        super(context, true);

        // Unchecked cast that only narrows the declared type; the same object is stored.
        this.continuation = (Resumable<T>) continuation;
    }

    @Override
    public void resumeWith(Object result) {
        // Resumes the wrapped continuation directly, without the interception used by
        // dispatchResume.
        continuation.resumeWithResult(Functions.toResult(result));
    }

    @Override
    public final CallStackFrame getCallerFrame() {
        Resumable<T> continuation = this.continuation;
        // Only a continuation that is itself a frame continues the call-stack chain; otherwise the
        // chain ends here.
        if (continuation instanceof CallStackFrame) {
            return (CallStackFrame) continuation;
        } else {
            return null;
        }
    }

    @Override
    public void dispatchResume(Object result) {
        // Unlike resumeWith, this goes through the intercepted continuation and the cancellable
        // resume path.
        Resumption.resumeCancellable(ContinuationSupport.intercepted(continuation), Functions.toResult(result), null);
    }

    @Override
    public final boolean isStrict() {
        return true;
    }
}
