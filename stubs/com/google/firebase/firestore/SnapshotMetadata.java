/* Stand-in for Cloud Firestore's com.google.firebase.firestore.SnapshotMetadata. */
package com.google.firebase.firestore;

public class SnapshotMetadata {

    SnapshotMetadata() {
    }

    /** The stand-in writes straight into its store, so no write is ever waiting for a server. */
    public boolean hasPendingWrites() {
        return false;
    }
}
