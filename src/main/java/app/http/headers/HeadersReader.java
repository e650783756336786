package app.http.headers;

import checks.NullChecks;

import http.HeaderList;

import io.BufferedInput;

import text.TextSearch;

public final class HeadersReader {
    /**
     * A byte budget shared by every readHeaders call on this reader. It is never reset, so several
     * header blocks draw on one budget.
     */
    public long headerLimit;
    public final BufferedInput source;

    public final HeaderList readHeaders() {
        HeaderList.Builder builder = new HeaderList.Builder();
        while (true) {
            // An empty line ends the block. Any other line is consumed and its length is charged
            // against the budget.
            String line = this.source.readLineStrict(this.headerLimit);
            this.headerLimit -= (long) line.length();
            if (line.length() == 0) {
                return builder.build();
            }
            // Search from index 1 so that a leading ':' is not taken as the separator
            int colonIndex = TextSearch.indexOf(line, ':', 1, false, 4);
            // Because the search starts at index 1, ":a:b" splits at index 2, giving the name ":a"
            // and the value "b".
            if (colonIndex != -1) {
                String name = line.substring(0, colonIndex);
                NullChecks.checkExpressionNotNull(name, "(this as java.lang.String…ing(startIndex, endIndex)");
                String value = line.substring(colonIndex + 1);
                NullChecks.checkExpressionNotNull(value, "(this as java.lang.String).substring(startIndex)");
                builder.addLenient(name, value);
            } else if (line.charAt(0) == ':') {
                // Header with an empty name
                String value = line.substring(1);
                NullChecks.checkExpressionNotNull(value, "(this as java.lang.String).substring(startIndex)");
                builder.addLenient("", value);
            } else {
                // A line without any colon is kept whole as a value with an empty name.
                builder.addLenient("", line);
            }
        }
    }

    public HeadersReader(BufferedInput source) {
        this.source = source;
        // 262144 = 256 * 1024, the starting total for all header lines.
        this.headerLimit = 262144;
    }
}
