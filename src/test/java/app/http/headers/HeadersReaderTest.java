/*
 * Checks HeadersReader on two header blocks read from one source, with a byte budget of 262144
 * that both reads share.
 */
package app.http.headers;

import static org.junit.Assert.assertEquals;

import okhttp3.Headers;
import okio.Buffer;
import org.junit.Test;

public class HeadersReaderTest {
    @Test
    public void splitsFromIndexOneAndSharesBudgetAcrossBlocks() throws Exception {
        // A line beginning with ':' is split at the next colon after index 0, so ":a:b" gives name
        // ":a". "x" has no colon and gets an empty name. Each line's length without CRLF comes off
        // the budget: 4 + 3 = 7 for the first block, then 1 more.
        HeadersReader reader = new HeadersReader(new Buffer().writeUtf8(":a:b\r\nk:v\r\n\r\nx\r\n\r\n"));

        Headers first = reader.readHeaders();
        assertEquals(":a", first.name(0));
        assertEquals("b", first.value(0));
        assertEquals("v", first.get("k"));
        assertEquals(262144 - 7, reader.headerLimit);

        Headers second = reader.readHeaders();
        assertEquals("", second.name(0));
        assertEquals("x", second.value(0));
        assertEquals(262144 - 8, reader.headerLimit);
    }
}
