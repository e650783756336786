// Stand-in for Google Mobile Ads' initialisation flags (an ad service; plain stand-in): both off.
package adsinternal;

public final class InitFlags {
    public static final InitFlags BACKGROUND_INIT = new InitFlags(Boolean.FALSE);
    public static final InitFlags OFFLOAD_INIT = new InitFlags(Boolean.FALSE);

    public final Object value;

    public InitFlags(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
