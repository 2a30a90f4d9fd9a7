/* Stand-in for Cloud Firestore's com.google.firebase.firestore.DocumentReference: one document of the in-memory store. */
package com.google.firebase.firestore;

import com.google.firebase.MainLooperTasks;
import com.google.android.gms.tasks.Task;

import java.util.Map;

public class DocumentReference {

    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    /** The document's path from the root: "collection/document/...". */
    public String getPath() {
        return path;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, FirebaseFirestore.path(path, collectionPath, false));
    }

    public Task<DocumentSnapshot> get() {
        return MainLooperTasks.onMainLooper(() -> firestore.snapshot(path));
    }

    /** Replaces the document with the given map. */
    @SuppressWarnings("unchecked")
    public Task<Void> set(Object data) {
        if (!(data instanceof Map)) {
            throw new IllegalArgumentException("The stand-in writes maps only");
        }
        firestore.set(path, (Map<String, Object>) data);
        return MainLooperTasks.onMainLooper(() -> null);
    }

    /** Changes the given fields; fails with NOT_FOUND when the document does not exist. */
    public Task<Void> update(Map<String, Object> data) {
        boolean found = firestore.update(path, data);
        return MainLooperTasks.onMainLooper(() -> {
            if (!found) {
                throw new FirebaseFirestoreException("No document to update: " + path,
                        FirebaseFirestoreException.Code.NOT_FOUND);
            }
            return null;
        });
    }

    public Task<Void> delete() {
        firestore.delete(path);
        return MainLooperTasks.onMainLooper(() -> null);
    }

    /** Calls the listener with the document now, then after each change, until removed. */
    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return firestore.listen(path, listener);
    }
}
