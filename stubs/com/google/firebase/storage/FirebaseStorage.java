/*
 * Stand-in for Cloud Storage for Firebase's com.google.firebase.storage.FirebaseStorage: an in-memory
 * object store per bucket ("gs://bucket"), objects kept as bytes by path. Not to be confused with
 * FirebaseStorage$2 in src/main/java, the app's own string helper: this class must have no anonymous
 * inner classes, or javac would write a FirebaseStorage$2.class of its own.
 */
package com.google.firebase.storage;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseStorage {

    private static final Map<String, FirebaseStorage> buckets = new HashMap<>();

    final TreeMap<String, byte[]> objects = new TreeMap<>();

    private FirebaseStorage() {
    }

    /** The bucket named by a gs:// URL; any other text is refused, as Firebase does. */
    public static synchronized FirebaseStorage getInstance(String url) {
        if (url == null || !url.startsWith("gs://") || url.length() == "gs://".length()) {
            throw new IllegalArgumentException("Please use a gs:// URL for your Firebase Storage bucket.");
        }
        String bucket = url.substring("gs://".length()).replaceAll("/+$", "");
        FirebaseStorage storage = buckets.get(bucket);
        if (storage == null) {
            storage = new FirebaseStorage();
            buckets.put(bucket, storage);
        }
        return storage;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    /** Stand-in only, to seed the store from tests or the app's start: keeps bytes at a path. */
    public synchronized void putObject(String path, byte[] bytes) {
        objects.put(StorageReference.normalize(path), bytes.clone());
    }
}
