/*
 * Checks that ContinuationWrapper forwards resumeWith to the continuation it wraps, passing the
 * result object through unchanged.
 */
package ads.signal;

import static org.junit.Assert.assertEquals;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import org.junit.Test;

public class ContinuationWrapperTest {
    @Test
    public void completingWithResultResumesWrappedContinuation() {
        // A one-slot array lets the anonymous continuation record what it receives, because a
        // captured local must be effectively final.
        Object[] received = new Object[1];
        Continuation<String> caller = new Continuation<String>() {
            public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
            public void resumeWith(Object result) { received[0] = result; }
        };
        new ContinuationWrapper<String>(EmptyCoroutineContext.INSTANCE, caller).resumeWith("done");
        assertEquals("done", received[0]);
    }
}
