/*
 * Holds a coroutine context plus a value array and a thread-context element array, both of the
 * given size; count starts at zero.
 */
package ads.signal;

import kotlinx.coroutines.ThreadContextElement;

import kotlin.coroutines.CoroutineContext;

public final class SlotHolder {
    public final CoroutineContext context;

    public final ThreadContextElement<Object>[] awaiters;

    public final Object[] values;

    public int count;

    public SlotHolder(CoroutineContext context, int size) {
        this.context = context;
        this.values = new Object[size];
        this.awaiters = new ThreadContextElement[size];
    }
}
