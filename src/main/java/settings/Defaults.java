/*
 * Provides one eagerly created shared instance; being final, the class cannot be subclassed.
 */
package settings;

/**
 * Shared singleton that ConfigHolder points at; it has no members yet.
 */
public final class Defaults {
    public static final Defaults INSTANCE = new Defaults();
}
