/*
 * Stand-in for Cloud Storage for Firebase's com.google.firebase.storage.FirebaseStorage: each bucket
 * ("gs://bucket") is a local folder, each object a file under it by its path. The folder of the buckets
 * is the system property "firebase.storage.dir" (by default firebase-storage in the temp folder); tests
 * and the start seed a bucket by putting files there. Not to be confused with FirebaseStorage$2 in
 * src/main/java, the app's own string helper: this class must have no anonymous inner classes, or javac
 * would write a FirebaseStorage$2.class of its own.
 */
package com.google.firebase.storage;

import java.io.File;

public class FirebaseStorage {

    final File folder;

    private FirebaseStorage(File folder) {
        this.folder = folder;
    }

    /** The bucket named by a gs:// URL; any other text is refused, as Firebase does. */
    public static FirebaseStorage getInstance(String url) {
        if (url == null || !url.startsWith("gs://") || url.replaceAll("/+$", "").length() == "gs://".length()) {
            throw new IllegalArgumentException("Please use a gs:// URL for your Firebase Storage bucket.");
        }
        String bucket = url.substring("gs://".length()).replaceAll("/+$", "");
        String setting = System.getProperty("firebase.storage.dir");
        File root = setting == null || setting.isEmpty()
                ? new File(System.getProperty("java.io.tmpdir"), "firebase-storage") : new File(setting);
        return new FirebaseStorage(new File(root, bucket));
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }
}
