/*
 * Reads an HTTP header block from an okio source into an okhttp Headers object, one UTF-8 line at
 * a time. Every line draws on one shared byte budget in headerLimit, which starts at 262144 and
 * shrinks by each line's length. The first empty line ends the block. Each other line is split at
 * a colon and added leniently, and a line without a usable colon goes under an empty name.
 */
package app.http.headers;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Headers;

import okio.BufferedSource;

import okhttp3.internal.Internal;

public final class HeadersReader {
    public long headerLimit;
    public final BufferedSource source;

    public final Headers readHeaders() throws IOException {
        Headers.Builder builder = new Headers.Builder();
        while (true) {
            // readUtf8LineStrict throws if no line break arrives within the remaining budget, so
            // the whole header block is capped rather than each line on its own.
            String line = this.source.readUtf8LineStrict(this.headerLimit);
            // The decrement counts only the line's characters, not its line terminator.
            this.headerLimit -= (long) line.length();
            if (line.length() == 0) {
                return builder.build();
            }
            // Search from index 1 so that a leading ':' is not taken as the separator
            int colonIndex = line.indexOf(':', 1);
            // Example: for ':authority: x' the search finds the colon at index 10, which gives the
            // name ':authority' and the value ' x'.
            if (colonIndex != -1) {
                String name = line.substring(0, colonIndex);
                Intrinsics.checkNotNullExpressionValue(name, "(this as java.lang.String…ing(startIndex, endIndex)");
                String value = line.substring(colonIndex + 1);
                Intrinsics.checkNotNullExpressionValue(value, "(this as java.lang.String).substring(startIndex)");
                Internal.addHeaderLenient(builder, name, value);
            } else if (line.charAt(0) == ':') {
                // Header with an empty name
                String value = line.substring(1);
                Intrinsics.checkNotNullExpressionValue(value, "(this as java.lang.String).substring(startIndex)");
                Internal.addHeaderLenient(builder, "", value);
            } else {
                // With no colon at all, the whole line becomes the value under an empty name.
                Internal.addHeaderLenient(builder, "", line);
            }
        }
    }

    public HeadersReader(BufferedSource source) {
        this.source = source;
        this.headerLimit = 262144;
    }
}
