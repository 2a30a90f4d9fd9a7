/* Stand-in for Cloud Firestore's com.google.firebase.firestore.FieldValue: markers resolved when written. */
package com.google.firebase.firestore;

public final class FieldValue {

    private static final FieldValue DELETE = new FieldValue();
    private static final FieldValue SERVER_TIMESTAMP = new FieldValue();

    private FieldValue() {
    }

    /** In update(): removes the field. */
    public static FieldValue delete() {
        return DELETE;
    }

    /** Written as the time of the write (a java.util.Date). */
    public static FieldValue serverTimestamp() {
        return SERVER_TIMESTAMP;
    }

    boolean isDelete() {
        return this == DELETE;
    }
}
