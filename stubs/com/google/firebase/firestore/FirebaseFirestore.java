/*
 * Stand-in for Cloud Firestore's com.google.firebase.firestore.FirebaseFirestore: a working in-memory
 * document database. Documents are kept by path ("collection/document/collection/document"), each a
 * map of plain values (String, Boolean, Long, Double, java.util.Date, byte[], List, Map). Writes go
 * into the store at once; Tasks and snapshot events are delivered on the main Looper. Tests and the
 * app's start seed data with the same calls the app uses (collection(..).document(..).set(map)); the
 * project's server data is loaded from src/main/resources/firestore/seed.json when the database is first opened.
 */
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import static com.google.firebase.MainLooperTasks.onMainLooper;

public class FirebaseFirestore {

    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private static FirebaseFirestore instance;

    private final TreeMap<String, Map<String, Object>> documents = new TreeMap<>();
    private final Map<String, List<EventListener<DocumentSnapshot>>> listeners = new HashMap<>();
    private final Random random = new Random();

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
            instance.seed();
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
        return new DocumentSnapshot(data == null ? null : copy(data));
    }

    // The documents directly in a collection, in document id order.
    synchronized List<DocumentSnapshot> documents(String collectionPath) {
        String prefix = collectionPath + "/";
        List<DocumentSnapshot> found = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> entry : documents.subMap(prefix, prefix + Character.MAX_VALUE).entrySet()) {
            if (entry.getKey().indexOf('/', prefix.length()) < 0) {
                found.add(new DocumentSnapshot(copy(entry.getValue())));
            }
        }
        return found;
    }

    void set(String path, Map<String, Object> data) {
        Map<String, Object> stored = copy(data);
        synchronized (this) {
            documents.put(path, stored);
        }
        changed(path);
    }

    // Changes the named fields (a dotted name reaches into maps); false when there is no document.
    @SuppressWarnings("unchecked")
    boolean update(String path, Map<String, Object> fields) {
        synchronized (this) {
            Map<String, Object> document = documents.get(path);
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
        }
        changed(path);
        return true;
    }

    void delete(String path) {
        boolean removed;
        synchronized (this) {
            removed = documents.remove(path) != null;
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
            return new Date();
        }
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float || value instanceof Double) {
            return ((Number) value).doubleValue();
        }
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
        throw new IllegalArgumentException("The stand-in stores maps, lists and plain values, not "
                + value.getClass().getName());
    }

    // The data the app's project keeps on its server: src/main/resources/firestore/seed.json maps document
    // paths to their fields; it is loaded when the database is first opened.
    private void seed() {
        try (InputStream in = FirebaseFirestore.class.getResourceAsStream("/firestore/seed.json")) {
            if (in == null) {
                return;
            }
            JSONObject seed = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (Iterator<String> paths = seed.keys(); paths.hasNext(); ) {
                String documentPath = paths.next();
                set(path("", documentPath, true), fromJson(seed.getJSONObject(documentPath)));
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Cannot read the Firestore seed data", e);
        }
    }

    private static Map<String, Object> fromJson(JSONObject object) throws JSONException {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Iterator<String> names = object.keys(); names.hasNext(); ) {
            String name = names.next();
            map.put(name, fromJson(object.get(name)));
        }
        return map;
    }

    private static Object fromJson(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return fromJson((JSONObject) value);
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
}
