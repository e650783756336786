// Stand-in for Cloud Firestore (not served): the client's task queue. Tasks run one after another on
// the calling thread; a task queued while another runs waits for it.
package a7;

import java.util.ArrayDeque;

public final class AsyncQueue {

    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();

    private boolean running;

    /**
     * Runs tasks here before returning; Firestore's AsyncQueue uses a worker thread.
     */
    public final void c(Runnable task) {
        tasks.add(task);
        if (running) {
            return;
        }
        running = true;
        try {
            Runnable next;
            while ((next = tasks.poll()) != null) {
                next.run();
            }
        } finally {
            running = false;
        }
    }

    public final void enqueue(Runnable task) {
        c(task);
    }
}
