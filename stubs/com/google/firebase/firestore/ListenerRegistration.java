/* Stand-in for Cloud Firestore's com.google.firebase.firestore.ListenerRegistration. */
package com.google.firebase.firestore;

public interface ListenerRegistration {

    /** Stops the listener: it gets no more events. */
    void remove();
}
