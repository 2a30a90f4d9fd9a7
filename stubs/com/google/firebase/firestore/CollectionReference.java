/* Stand-in for Cloud Firestore's com.google.firebase.firestore.CollectionReference: a query on all documents of a collection. */
package com.google.firebase.firestore;

public class CollectionReference extends Query {

    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path);
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(firestore, FirebaseFirestore.path(path, documentPath, true));
    }

    /** A new document with a generated id. */
    public DocumentReference document() {
        return document(firestore.newId());
    }
}
