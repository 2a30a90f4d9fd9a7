/*
 * Stand-in for Cloud Firestore's com.google.firebase.firestore.FirebaseFirestore: a working document
 * database in the app's process. Documents are kept by path ("collection/document/collection/document"),
 * each a map of plain values (String, Boolean, Long, Double, java.util.Date, byte[], List, Map). Writes go
 * into the store at once; Tasks and snapshot events are delivered on the main Looper.
 *
 * Persistence: the system property "firebase.firestore.file" names a JSON file that holds the store (read
 * when the instance is made, and again when someone else has changed the file; rewritten after each
 * write); without it the store lives in memory only, starting from the project's server data in
 * src/main/resources/firestore/seed.json (same format). The file is one object keyed by document path, each
 * value the document's fields: {"leagues/l1": {"name": "A", "teams": [..]}}. JSON numbers, strings,
 * booleans, null, arrays and objects are read as themselves; {"__timestamp__": millis} is a date,
 * {"__bytes__": base64} bytes and {"__reference__": path} a document reference.
 */
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.TreeMap;

/**
 * Keeps every document in a TreeMap inside the process, keyed by full path and guarded by this
 * object's lock, instead of reaching a server. Each write normalizes and copies the values,
 * replaces the stored map, rewrites the JSON file when one is set, and then posts fresh snapshots
 * of that path to its listeners on the main Looper. Reads hand out copies of the stored maps.
 */
public class FirebaseFirestore {

    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private static FirebaseFirestore instance;

    private final TreeMap<String, Map<String, Object>> documents = new TreeMap<>();
    private final Map<String, List<EventListener<DocumentSnapshot>>> listeners = new HashMap<>();
    private final Random random = new Random();

    private final File file;
    private long fileStamp;

    private FirebaseFirestore(File file) {
        this.file = file;
        load();
    }

    /** The store of the file the setting names (read again when the file was changed by someone else). */
    public static synchronized FirebaseFirestore getInstance() {
        String setting = System.getProperty("firebase.firestore.file");
        File file = setting == null || setting.isEmpty() ? null : new File(setting);
        // The real SDK keeps one default instance for the life of the app. Here a changed property
        // builds a new store, and a file changed by another writer is read again.
        if (instance == null || !Objects.equals(instance.file, file)) {
            instance = new FirebaseFirestore(file);
        } else if (file != null && stamp(file) != instance.fileStamp) {
            instance.load();
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, path("", collectionPath, false));
    }

    // Paths: segments split by '/', none empty; a collection has an odd count, a document an even one.
    static String path(String parent, String relative, boolean document) {
        if (relative == null || relative.isEmpty()) {
            throw new IllegalArgumentException("Provided path must not be empty");
        }
        String full = parent.isEmpty() ? relative : parent + "/" + relative;
        String[] segments = full.split("/", -1);
        for (String segment : segments) {
            if (segment.isEmpty()) {
                throw new IllegalArgumentException("Invalid path: " + full);
            }
        }
        if ((segments.length % 2 == 0) != document) {
            throw new IllegalArgumentException((document ? "Not a document path: " : "Not a collection path: ") + full);
        }
        return full;
    }


    synchronized String newId() {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            id.append(ID_CHARS.charAt(random.nextInt(ID_CHARS.length())));
        }
        return id.toString();
    }

    synchronized DocumentSnapshot snapshot(String path) {
        Map<String, Object> data = documents.get(path);
        return new DocumentSnapshot(path, data == null ? null : copy(data));
    }

    // The documents directly in a collection, in document id order.
    synchronized List<DocumentSnapshot> documents(String collectionPath) {
        String prefix = collectionPath + "/";
        List<DocumentSnapshot> found = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> entry : documents.subMap(prefix, prefix + Character.MAX_VALUE).entrySet()) {
            if (entry.getKey().indexOf('/', prefix.length()) < 0) {
                found.add(new DocumentSnapshot(entry.getKey(), copy(entry.getValue())));
            }
        }
        return found;
    }

    void set(String path, Map<String, Object> data) {
        Map<String, Object> stored = copy(data);
        synchronized (this) {
            documents.put(path, stored);
            save();
        }
        changed(path);
    }

    // Changes the named fields (a dotted name reaches into maps); false when there is no document.
    @SuppressWarnings("unchecked")
    boolean update(String path, Map<String, Object> fields) {
        synchronized (this) {
            Map<String, Object> document = documents.get(path);
            // A missing document gives false here, whereas the real update fails with NOT_FOUND.
            if (document == null) {
                return false;
            }
            Map<String, Object> updated = copy(document);
            for (Map.Entry<String, Object> field : fields.entrySet()) {
                String[] names = field.getKey().split("\\.");
                Map<String, Object> target = updated;
                for (int i = 0; i < names.length - 1; i++) {
                    Object inner = target.get(names[i]);
                    if (!(inner instanceof Map)) {
                        inner = new LinkedHashMap<String, Object>();
                        target.put(names[i], inner);
                    }
                    target = (Map<String, Object>) inner;
                }
                String name = names[names.length - 1];
                if (field.getValue() instanceof FieldValue && ((FieldValue) field.getValue()).isDelete()) {
                    target.remove(name);
                } else {
                    target.put(name, value(field.getValue()));
                }
            }
            documents.put(path, updated);
            save();
        }
        changed(path);
        return true;
    }

    void delete(String path) {
        boolean removed;
        synchronized (this) {
            removed = documents.remove(path) != null;
            if (removed) {
                save();
            }
        }
        if (removed) {
            changed(path);
        }
    }

    ListenerRegistration listen(String path, EventListener<DocumentSnapshot> listener) {
        synchronized (this) {
            listeners.computeIfAbsent(path, key -> new ArrayList<>()).add(listener);
        }
        deliver(path, listener, snapshot(path));
        return () -> {
            synchronized (this) {
                List<EventListener<DocumentSnapshot>> registered = listeners.get(path);
                if (registered != null) {
                    registered.remove(listener);
                }
            }
        };
    }

    private void changed(String path) {
        List<EventListener<DocumentSnapshot>> registered;
        synchronized (this) {
            registered = new ArrayList<>(listeners.getOrDefault(path, new ArrayList<>()));
        }
        DocumentSnapshot snapshot = snapshot(path);
        for (EventListener<DocumentSnapshot> listener : registered) {
            deliver(path, listener, snapshot);
        }
    }

    private void deliver(String path, EventListener<DocumentSnapshot> listener, DocumentSnapshot snapshot) {
        new Handler(Looper.getMainLooper()).post(() -> {
            boolean listening;
            synchronized (this) {
                listening = listeners.getOrDefault(path, new ArrayList<>()).contains(listener);
            }
            if (listening) {
                listener.onEvent(snapshot, null);
            }
        });
    }

    // Reads the file into the store; without one, the project's server data (src/main/resources/firestore/seed.json,
    // document paths to their fields). A broken one is an error.
    @SuppressWarnings("unchecked")
    private synchronized void load() {
        documents.clear();
        try (InputStream in = file != null && file.exists() ? new FileInputStream(file)
                : FirebaseFirestore.class.getResourceAsStream("/firestore/seed.json")) {
            if (in == null) {
                return;
            }
            JSONObject json = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (Iterator<String> paths = json.keys(); paths.hasNext(); ) {
                String documentPath = paths.next();
                documents.put(path("", documentPath, true), copy((Map<String, Object>) fromJson(json.getJSONObject(documentPath))));
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Can't read the Firestore data " + file, e);
        }
        if (file != null) {
            fileStamp = stamp(file);
        }
    }

    // Writes the whole store to the file.
    private void save() {
        if (file == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject();
            for (Map.Entry<String, Map<String, Object>> document : documents.entrySet()) {
                json.put(document.getKey(), toJson(document.getValue()));
            }
            File parent = file.getAbsoluteFile().getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            Files.write(file.toPath(), json.toString(1).getBytes(StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Can't write the Firestore file " + file, e);
        }
        fileStamp = stamp(file);
    }

    private static long stamp(File file) {
        return file.lastModified() * 31 + file.length();
    }

    private static Object toJson(Object value) throws JSONException {
        if (value instanceof Map) {
            JSONObject object = new JSONObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                object.put(String.valueOf(entry.getKey()), toJson(entry.getValue()));
            }
            return object;
        }
        if (value instanceof List) {
            JSONArray array = new JSONArray();
            for (Object item : (List<?>) value) {
                array.put(toJson(item));
            }
            return array;
        }
        if (value instanceof Date) {
            return new JSONObject().put("__timestamp__", ((Date) value).getTime());
        }
        if (value instanceof byte[]) {
            return new JSONObject().put("__bytes__", Base64.encodeToString((byte[]) value, Base64.NO_WRAP));
        }
        if (value instanceof DocumentReference) {
            return new JSONObject().put("__reference__", ((DocumentReference) value).getPath());
        }
        return value == null ? JSONObject.NULL : value;
    }

    private Object fromJson(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            if (object.length() == 1 && object.has("__timestamp__")) {
                return new Date(object.getLong("__timestamp__"));
            }
            if (object.length() == 1 && object.has("__bytes__")) {
                return Base64.decode(object.getString("__bytes__"), Base64.NO_WRAP);
            }
            if (object.length() == 1 && object.has("__reference__")) {
                return new DocumentReference(this, path("", object.getString("__reference__"), true));
            }
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> names = object.keys(); names.hasNext(); ) {
                String name = names.next();
                map.put(name, fromJson(object.get(name)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) value).length(); i++) {
                list.add(fromJson(((JSONArray) value).get(i)));
            }
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> copy(Map<String, Object> data) {
        return (Map<String, Object>) value(data);
    }

    // A value as stored: numbers widened to Long/Double, maps and lists copied, server timestamps resolved.
    static Object value(Object value) {
        if (value instanceof FieldValue) {
            if (((FieldValue) value).isDelete()) {
                throw new IllegalArgumentException("FieldValue.delete() can only be used with update()");
            }
            // The server timestamp becomes this process's clock at once. Real Firestore fills in
            // server time, and by default a local snapshot shows null until the write is
            // confirmed.
            return new Date();
        }
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float || value instanceof Double) {
            return ((Number) value).doubleValue();
        }
        // Dates stay java.util.Date here, while real snapshots return
        // com.google.firebase.Timestamp values from getData().
        if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        }
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put(String.valueOf(entry.getKey()), value(entry.getValue()));
            }
            return map;
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) {
                list.add(value(item));
            }
            return list;
        }
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof byte[]
                || value instanceof DocumentReference) {
            return value;
        }
        // Firestore would map other objects, such as custom classes, through their getters and
        // public fields; here they are rejected.
        throw new IllegalArgumentException("The stand-in stores maps, lists and plain values, not "
                + value.getClass().getName());
    }
}
