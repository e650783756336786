/*
 * Checks that addSuppressed attaches the second throwable to the first, leaving it as the only
 * entry in getSuppressed.
 */
package app.error.suppression;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class ThrowableSuppressorTest {
    @Test
    public void addsSuppressedException() {
        Throwable cause = new IllegalStateException();
        Throwable exception = new RuntimeException();
        new ThrowableSuppressor().addSuppressed(cause, exception);
        assertArrayEquals(new Throwable[] {exception}, cause.getSuppressed());
    }
}
