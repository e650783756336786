/*
 * Checks that two default MailSettings are equal and have equal hash codes.
 */
package feedback;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MailSettingsTest {
    @Test
    public void equalByValue() {
        MailSettings a = new MailSettings();
        MailSettings b = new MailSettings();
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
    }
}
