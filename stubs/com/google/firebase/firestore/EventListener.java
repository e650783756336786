// Stand-in for Cloud Firestore (not served): a listener for a value or an error.
package com.google.firebase.firestore;

public interface EventListener<T> {

    void onEvent(T value, Exception error);
}
