/*
 * Builds a starting counter map for a key and issues a one-time read of that document through the
 * Firestore client's listener classes. Once the read succeeds, DocumentFetchListener receives the
 * collection, key, counter name and map. send first resolves the collection name from a remote
 * config value and then calls request. remoteConfig comes from AppConfig when an instance is
 * created.
 */
package app.rating;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;

import config.AppConfig;

import core.AsyncListener;
import core.Client;
import core.ListenConfig;
import core.QuerySpec;
import core.Registration;
import core.ViewListener;

import java.util.HashMap;
import java.util.Map;

import listeners.DocumentFetchListener;

import runnables.ClientTask;

import store.DocumentCollection;
import store.DocumentEventListener;
import store.GetResultListener;

import support.TaskExecutor;
import support.TaskExecutors;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ReviewRequester {

    public final FirebaseFirestore firestore;

    public static ReviewRequester instance;

    public final FirebaseRemoteConfig remoteConfig = AppConfig.getRemoteConfig();

    /**
     * Raises the counter name on the document key of the collection that value names.
     */
    public final void send(String key, FirebaseRemoteConfigValue value, String name) {
        request(key, firestore.collection(value.asString()), name);
    }

    public final void request(String key, DocumentCollection collection, String incrementField) {


        // Starting content for the document: the key as id plus a zero counter per rating
        // event.
        Map<String, Object> data = new HashMap<>();
        data.put("id", key);
        Integer zero = 0;
        data.put("all", zero);
        data.put("ConfirmButtonClickListener", zero);
        data.put("GoogleInAppReviewCompleteListener", zero);
        data.put("NoFeedbackButtonClickListener", zero);
        data.put("DialogCancelListener", zero);
        // This key was already put above, and HashMap keeps one entry per key, so the map ends
        // with ten keys: id plus nine zero counters.
        data.put("NoFeedbackButtonClickListener", zero);
        data.put("RateLaterButtonClickListener", zero);
        data.put("AdditionalRateNowButtonClickListener", zero);
        data.put("AdditionalMailFeedbackButtonClickListener", zero);
        data.put("GetMark", zero);
        // One-shot read of the document through a snapshot listener
        com.google.firebase.firestore.a_2 document = collection.document(key);
        // GetResultListener holds both sources: result settles with the read outcome, and
        // registration is set with the Registration after the task is queued.
        TaskCompletionSource result = new TaskCompletionSource<>();
        TaskCompletionSource registration = new TaskCompletionSource<>();
        ListenConfig.Options options = new ListenConfig.Options();
        options.includeDocumentMetadataChanges = true;
        options.includeQueryMetadataChanges = true;
        options.waitForSyncWhenOnline = true;
        TaskExecutor executor = TaskExecutors.defaultExecutor;
        GetResultListener resultListener = new GetResultListener(result, registration);
        DocumentEventListener documentListener = new DocumentEventListener(document, resultListener);
        // Events pass from the ViewListener to asyncListener, which runs on defaultExecutor, then
        // to documentListener and on to resultListener, which settles result.
        AsyncListener asyncListener = new AsyncListener<>(executor, documentListener);
        QuerySpec query = QuerySpec.forPath(document.a.v);
        Client client = document.b.i;
        // ensureRunning is called before anything is placed on client.queue.
        client.ensureRunning();
        ViewListener viewListener = new ViewListener(query, options, asyncListener);
        client.queue.enqueue(new ClientTask(client, viewListener, 2));
        // registration is completed on this thread straight after queueing, with a Registration
        // that ties together the client, the view listener and the async listener.
        registration.setResult(new Registration(document.b.i, viewListener, asyncListener));
        // The fetch listener gets the collection, key, counter name and starting data, and acts
        // once the document is read.
        result.getTask().addOnSuccessListener(new DocumentFetchListener(collection, key, incrementField, data));
    }

    /**
     * Uses the default FirebaseFirestore instance, and remoteConfig is already set by its field
     * initializer.
     */
    public ReviewRequester() {

        this.firestore = FirebaseFirestore.getInstance();

    }
}
