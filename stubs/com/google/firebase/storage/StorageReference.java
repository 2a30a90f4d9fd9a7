/* Stand-in for Cloud Storage for Firebase's com.google.firebase.storage.StorageReference: a path in the in-memory bucket. */
package com.google.firebase.storage;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static com.google.firebase.MainLooperTasks.onMainLooper;

public class StorageReference {

    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        String child = normalize(pathString);
        if (child.isEmpty()) {
            return this;
        }
        return new StorageReference(storage, path.isEmpty() ? child : path + "/" + child);
    }

    /** The objects directly under this path (not in sub-folders), by name, at most maxResults. */
    public Task<ListResult> list(int maxResults) {
        if (maxResults <= 0 || maxResults > 1000) {
            throw new IllegalArgumentException("maxResults must be between 1 and 1000");
        }
        return onMainLooper(() -> {
            String prefix = path.isEmpty() ? "" : path + "/";
            List<StorageReference> items = new ArrayList<>();
            synchronized (storage) {
                for (String name : storage.objects.tailMap(prefix).keySet()) {
                    if (!name.startsWith(prefix) || items.size() == maxResults) {
                        break;
                    }
                    if (name.indexOf('/', prefix.length()) < 0) {
                        items.add(new StorageReference(storage, name));
                    }
                }
            }
            return new ListResult(items);
        });
    }

    // A path without empty segments: "/a//b/" is "a/b".
    static String normalize(String pathString) {
        return pathString.replaceAll("/+", "/").replaceAll("^/|/$", "");
    }

}
