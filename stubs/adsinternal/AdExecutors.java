// Stand-in for Google Mobile Ads' executors (an ad service; plain stand-in): one background thread
// each.
package adsinternal;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AdExecutors {
    public static final Executor BACKGROUND = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "ads-background");
        thread.setDaemon(true);
        return thread;
    });
    public static final Executor OFFLOAD = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "ads-offload");
        thread.setDaemon(true);
        return thread;
    });
}
