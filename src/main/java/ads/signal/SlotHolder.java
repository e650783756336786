package ads.signal;

import coroutines.ContextElement;

import execution.ExecutionContext;

/**
 * values[i] and awaiters[i] belong to the same slot; both arrays have the given size.
 */
public final class SlotHolder {
    public final ExecutionContext context;

    public final ContextElement<Object>[] awaiters;

    public final Object[] values;

    public int count;

    public SlotHolder(ExecutionContext context, int size) {
        this.context = context;
        this.values = new Object[size];
        this.awaiters = new ContextElement[size];
    }
}
