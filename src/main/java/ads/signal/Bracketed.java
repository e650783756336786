/*
 * Wraps a string so that it prints between angle brackets, for example "ab" as <ab>.
 */
package ads.signal;

public final class Bracketed  {
    public final String value;

    public Bracketed(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return "<" + value + '>';
    }
}
