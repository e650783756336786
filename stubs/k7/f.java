// Stand-in for Firebase Remote Config's fetch step (not served), under the name SplashActivity
// chains on the cached fetched values. "The server" is the JSON object (key -> value) in the file
// named by the system property remoteconfig.data; with no property or no file the fetch fails the
// way an offline one does.
package k7;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseNetworkException;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Date;

public final class f implements Continuation<ConfigContainer, Task<ConfigContainer>> {
    final ConfigFetchHandler fetchHandler;
    final long minimumFetchIntervalSeconds;

    public f(ConfigFetchHandler fetchHandler, long minimumFetchIntervalSeconds) {
        this.fetchHandler = fetchHandler;
        this.minimumFetchIntervalSeconds = minimumFetchIntervalSeconds;
    }

    /** Returns the cached values while younger than the interval, else fetches and caches anew. */
    @Override
    public Task<ConfigContainer> then(Task<ConfigContainer> cached) throws Exception {
        ConfigContainer last = cached.isSuccessful() ? cached.getResult() : null;
        if (last != null && System.currentTimeMillis() - last.fetchTime.getTime() < minimumFetchIntervalSeconds * 1000L) {
            return Tasks.forResult(last);
        }
        String path = System.getProperty("remoteconfig.data");
        if (path == null || !new File(path).isFile()) {
            return Tasks.forException(new FirebaseNetworkException("The fetch failed: the client is offline."));
        }
        JSONObject configs = new JSONObject(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
        return fetchHandler.fetchedConfigsCache.put(new ConfigContainer(configs, new Date(), new JSONArray(), new JSONObject()));
    }
}
