/* Stand-in for Cloud Firestore's com.google.firebase.firestore.DocumentSnapshot: a document's data as read. */
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {

    private static final Object MISSING = new Object();

    private final String path;
    private final Map<String, Object> data;

    DocumentSnapshot(String path, Map<String, Object> data) {
        this.path = path;
        this.data = data;
    }

    /** The document's name: the last segment of its path. */
    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public boolean exists() {
        return data != null;
    }

    /** Whether the field (a dotted name reaches into maps) is in the document. */
    public boolean contains(String field) {
        return lookup(field) != MISSING;
    }

    public String getString(String field) {
        Object value = value(field);
        if (value != null && !(value instanceof String)) {
            throw new RuntimeException("Field '" + field + "' is not a java.lang.String");
        }
        return (String) value;
    }

    public java.util.Date getDate(String field) {
        Object value = value(field);
        if (value != null && !(value instanceof java.util.Date)) {
            throw new RuntimeException("Field '" + field + "' is not a java.util.Date");
        }
        return (java.util.Date) value;
    }

    /** A copy of the fields, or null when there is no document. */
    public Map<String, Object> getData() {
        return data == null ? null : FirebaseFirestore.copy(data);
    }

    public SnapshotMetadata getMetadata() {
        return new SnapshotMetadata();
    }

    Object value(String field) {
        Object value = lookup(field);
        return value == MISSING ? null : value;
    }

    private Object lookup(String field) {
        Object current = data;
        for (String name : field.split("\\.")) {
            if (!(current instanceof Map) || !((Map<?, ?>) current).containsKey(name)) {
                return MISSING;
            }
            current = ((Map<?, ?>) current).get(name);
        }
        return current;
    }
}
