/*
 * Keeps the shared Defaults instance in a final field on each holder.
 */
package app.thread;

import settings.Defaults;

public final class ConfigHolder {
    public final Defaults defaults = Defaults.INSTANCE;
}
