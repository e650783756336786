// Stand-in for Cloud Firestore (not served): the client. Its "server" is a JSON data file named by the
// system property firestore.data, shaped {"<collection>": {"<docId>": {field: value, ...}, ...}, ...}.
// It is read once, when the client starts; writes are kept in memory with it. With no property or no
// file the client is offline and every read or write fails.
package t6;

import com.google.firebase.FirebaseNetworkException;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import a7.AsyncQueue;
import store.FieldUpdate;
import w6.Document;
import w6.DocumentKey;
import w6.DocumentSet;
import w6.ResourcePath;
import w6.Values;

public class s_2 {

    public final AsyncQueue d = new AsyncQueue();

    private boolean started;

    /** The server's documents by path ("collection/id"); null while offline. */
    private Map<String, Map<String, Object>> documents;

    /** Starts the client once: reads the data file named by the system property firestore.data. */
    public final void b() {
        if (started) {
            return;
        }
        started = true;
        String name = System.getProperty("firestore.data");
        if (name == null || !new File(name).isFile()) {
            return;
        }
        try {
            JSONObject json = new JSONObject(new String(Files.readAllBytes(new File(name).toPath()), StandardCharsets.UTF_8));
            documents = new LinkedHashMap<>();
            for (Iterator<String> collections = json.keys(); collections.hasNext(); ) {
                String collection = collections.next();
                JSONObject docs = json.getJSONObject(collection);
                for (Iterator<String> ids = docs.keys(); ids.hasNext(); ) {
                    String id = ids.next();
                    documents.put(collection + "/" + id, (Map<String, Object>) Values.of(docs.getJSONObject(id)));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read the Firestore data file " + name, e);
        }
    }

    /** Hands the query listener the query's current result, or the error. */
    public final void listen(f0_2 queryListener) {
        ViewSnapshot snapshot;
        try {
            snapshot = run(queryListener.a);
        } catch (FirebaseNetworkException e) {
            queryListener.onError(e);
            return;
        }
        // The listener gets this one result only, whereas Firestore sends a listener a new
        // snapshot after each later write.
        queryListener.onViewSnapshot(snapshot);
    }

    public final ViewSnapshot run(e0_2 query) throws FirebaseNetworkException {
        List<Document> all = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> entry : server().entrySet()) {
            all.add(new Document(new DocumentKey(ResourcePath.of(entry.getKey())), entry.getValue()));
        }
        return new ViewSnapshot(new DocumentSet(query.run(all)));
    }

    public final void set(ResourcePath path, Map<String, Object> data) throws FirebaseNetworkException {
        server().put(path.toString(), (Map<String, Object>) Values.of(data));
    }

    /** Sets one field of an existing document; a FieldUpdate is applied to the field's old value. */
    public final void update(ResourcePath path, String field, Object value) throws Exception {
        Map<String, Object> old = server().get(path.toString());
        if (old == null) {
            // A missing document gives an IllegalStateException here, whereas Firestore fails the
            // update's task with code NOT_FOUND.
            throw new IllegalStateException("No document to update: " + path);
        }
        Map<String, Object> data = new LinkedHashMap<>(old);
        data.put(field, value instanceof FieldUpdate ? ((FieldUpdate) value).apply(old.get(field)) : Values.of(value));
        server().put(path.toString(), data);
    }

    private Map<String, Map<String, Object>> server() throws FirebaseNetworkException {
        if (documents == null) {
            // While offline, reads and writes fail at once here, whereas Firestore answers reads
            // from its local cache where it can and keeps writes to send once connected.
            throw new FirebaseNetworkException("Failed to reach the server because the client is offline (UNAVAILABLE)");
        }
        return documents;
    }
}
