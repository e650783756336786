/*
 * Checks that NamedThreadFactory gives each thread the name as given and sets the daemon flag from
 * its second argument.
 */
package app.thread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class NamedThreadFactoryTest {
    @Test
    public void threadsGetNameAndDaemonFlag() {
        // The threads are only created, never started.
        Thread daemon = new NamedThreadFactory("worker", true).newThread(() -> { });
        assertEquals("worker", daemon.getName());
        assertTrue(daemon.isDaemon());
        assertFalse(new NamedThreadFactory("worker", false).newThread(() -> { }).isDaemon());
    }
}
