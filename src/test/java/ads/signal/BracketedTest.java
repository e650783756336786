/*
 * Checks that Bracketed's toString wraps its text in angle brackets.
 */
package ads.signal;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BracketedTest {
    @Test
    public void printsInAngleBrackets() {
        assertEquals("<x>", new Bracketed("x").toString());
    }
}
