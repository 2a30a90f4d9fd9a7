/*
 * Stand-in for Cloud Firestore's com.google.firebase.firestore.Query, run on the in-memory store.
 * As in Firestore: a filter or order on a field leaves out documents without that field, range
 * filters compare only values of the same kind, and the default order is by document id.
 */
package com.google.firebase.firestore;

import com.google.firebase.MainLooperTasks;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * Each call to get() reads a fresh list of the collection's documents, then filters, sorts and
 * trims it. Every builder method returns a new Query on the same store, and orderBy also adds a
 * filter requiring the field.
 */
public class Query {

    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore firestore;
    final String path;
    private final List<Predicate<DocumentSnapshot>> filters;
    private final Comparator<DocumentSnapshot> order;
    private final long limit;

    Query(FirebaseFirestore firestore, String path) {
        this(firestore, path, new ArrayList<>(), null, -1);
    }

    private Query(FirebaseFirestore firestore, String path, List<Predicate<DocumentSnapshot>> filters,
                  Comparator<DocumentSnapshot> order, long limit) {
        this.firestore = firestore;
        this.path = path;
        this.filters = filters;
        this.order = order;
        this.limit = limit;
    }

    public Query whereEqualTo(String field, Object value) {
        Object wanted = FirebaseFirestore.value(value);
        return where(document -> document.contains(field) && kind(document.value(field)) == kind(wanted)
                && compare(document.value(field), wanted) == 0);
    }

    public Query whereGreaterThan(String field, Object value) {
        Object bound = FirebaseFirestore.value(value);
        return where(document -> document.contains(field) && kind(document.value(field)) == kind(bound)
                && compare(document.value(field), bound) > 0);
    }

    public Query orderBy(String field) {
        return orderBy(field, Direction.ASCENDING);
    }

    public Query orderBy(String field, Direction direction) {
        Comparator<DocumentSnapshot> byField = (a, b) -> compare(a.value(field), b.value(field));
        if (direction == Direction.DESCENDING) {
            byField = byField.reversed();
        }
        Query filtered = where(document -> document.contains(field));
        return new Query(firestore, path, filtered.filters, order == null ? byField : order.thenComparing(byField), limit);
    }

    public Query limit(long limit) {
        if (limit <= 0) {
            throw new IllegalArgumentException("Invalid Query. Query limit (" + limit + ") is invalid. Limit must be positive.");
        }
        return new Query(firestore, path, filters, order, limit);
    }

    public Task<QuerySnapshot> get() {
        return MainLooperTasks.onMainLooper(() -> new QuerySnapshot(run()));
    }

    private Query where(Predicate<DocumentSnapshot> filter) {
        List<Predicate<DocumentSnapshot>> more = new ArrayList<>(filters);
        more.add(filter);
        return new Query(firestore, path, more, order, limit);
    }

    private List<DocumentSnapshot> run() {
        List<DocumentSnapshot> found = new ArrayList<>();
        for (DocumentSnapshot document : firestore.documents(path)) {
            if (filters.stream().allMatch(filter -> filter.test(document))) {
                found.add(document);
            }
        }
        if (order != null) {
            // The sort is stable, so ties keep ascending id order even after a descending orderBy.
            // Firestore's implicit id order follows the last direction instead.
            found.sort(order);
        }
        if (limit > 0 && found.size() > limit) {
            return new ArrayList<>(found.subList(0, (int) limit));
        }
        return found;
    }

    // Firestore's order of kinds: null, booleans, numbers, dates, strings, bytes, references, lists, maps.
    private static int kind(Object value) {
        if (value == null) return 0;
        if (value instanceof Boolean) return 1;
        if (value instanceof Number) return 2;
        if (value instanceof Date) return 3;
        if (value instanceof String) return 4;
        if (value instanceof byte[]) return 5;
        if (value instanceof DocumentReference) return 6;
        if (value instanceof List) return 7;
        return 8;
    }

    @SuppressWarnings("unchecked")
    private static int compare(Object a, Object b) {
        int kinds = Integer.compare(kind(a), kind(b));
        if (kinds != 0 || a == null) {
            return kinds;
        }
        if (a instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Comparable) {
            return ((Comparable<Object>) a).compareTo(b);
        }
        // Lists and maps are ordered by their text form here, not element by element as Firestore
        // does.
        return Objects.equals(a, b) ? 0 : String.valueOf(a).compareTo(String.valueOf(b));
    }
}
