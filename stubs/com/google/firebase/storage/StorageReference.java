/* Stand-in for Cloud Storage for Firebase's com.google.firebase.storage.StorageReference: a path in the bucket's folder. */
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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

    /** The path from the bucket's root, starting with "/". */
    public String getPath() {
        return "/" + path;
    }

    /** The last segment of the path. */
    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** Stores the bytes as this object (replacing it). */
    public UploadTask putBytes(byte[] bytes) {
        byte[] data = bytes.clone();
        return new UploadTask(onMainLooper(() -> {
            File file = file();
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), data);
            return new UploadTask.TaskSnapshot(data.length);
        }));
    }

    /** The object's bytes; fails when there is no object or it is larger than maxDownloadSizeBytes. */
    public Task<byte[]> getBytes(long maxDownloadSizeBytes) {
        return onMainLooper(() -> {
            File file = existing();
            if (file.length() > maxDownloadSizeBytes) {
                throw new StorageException("Object is larger than " + maxDownloadSizeBytes, StorageException.ERROR_UNKNOWN);
            }
            return Files.readAllBytes(file.toPath());
        });
    }

    public Task<Void> delete() {
        return onMainLooper(() -> {
            Files.delete(existing().toPath());
            return null;
        });
    }

    /** The objects directly under this path (not in sub-folders), by name, at most maxResults. */
    public Task<ListResult> list(int maxResults) {
        if (maxResults <= 0 || maxResults > 1000) {
            throw new IllegalArgumentException("maxResults must be between 1 and 1000");
        }
        return onMainLooper(() -> {
            File[] files = (path.isEmpty() ? storage.folder : file()).listFiles(File::isFile);
            List<StorageReference> items = new ArrayList<>();
            if (files != null) {
                Arrays.sort(files);
                for (File file : files) {
                    if (items.size() < maxResults) {
                        items.add(child(file.getName()));
                    }
                }
            }
            return new ListResult(items);
        });
    }

    private File file() {
        return new File(storage.folder, path);
    }

    private File existing() throws StorageException {
        File file = file();
        if (path.isEmpty() || !file.isFile()) {
            throw new StorageException("Object does not exist at location.", StorageException.ERROR_OBJECT_NOT_FOUND);
        }
        return file;
    }

    // A path without empty segments: "/a//b/" is "a/b".
    static String normalize(String pathString) {
        return pathString.replaceAll("/+", "/").replaceAll("^/|/$", "");
    }
}
