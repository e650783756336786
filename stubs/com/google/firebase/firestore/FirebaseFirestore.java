// Stand-in for Cloud Firestore (not served): the database entry point, one per process.
package com.google.firebase.firestore;

import core.Client;
import store.DocumentCollection;
import w6.ResourcePath;

public class FirebaseFirestore {

    private static FirebaseFirestore instance;

    public final Client i = new Client();

    public static synchronized FirebaseFirestore getInstance() {
        // Unlike real Firestore, this works without an initialised FirebaseApp.
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public DocumentCollection collection(String path) {
        return new DocumentCollection(ResourcePath.of(path), this);
    }
}
