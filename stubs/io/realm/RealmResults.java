package io.realm;

import android.os.Looper;

import io.reactivex.Observable;
import io.realm.rx.CollectionChange;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Stand-in for Realm's io.realm.RealmResults: the live result of a query. It holds the objects found
 * and runs its query again when a transaction on its store commits (and, on the writing thread, after
 * each write inside the transaction); its change listeners hear of commits that changed the objects it
 * holds or the fields of those objects. Iterators walk a snapshot, as Realm's do.
 */
public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final Supplier<List<E>> query;
    private final List<Listener<E>> listeners = new CopyOnWriteArrayList<>();
    private volatile List<E> items = Collections.emptyList();
    /** What the listeners were last told about (or what was first loaded). */
    private List<E> reported = Collections.emptyList();
    private volatile boolean loaded;
    private long version;

    RealmResults(Realm realm, Class<E> clazz, Supplier<List<E>> query, boolean load) {
        this.realm = realm;
        this.clazz = clazz;
        this.query = query;
        if (load) {
            load();
        }
        realm.store.register(this);
    }

    // ---- reading

    @Override
    public E get(int location) {
        return items().get(location);
    }

    @Override
    public int size() {
        return items().size();
    }

    @Override
    public Iterator<E> iterator() {
        return Collections.unmodifiableList(items()).iterator();
    }

    @Override
    public ListIterator<E> listIterator(int location) {
        return Collections.unmodifiableList(items()).listIterator(location);
    }

    @Override
    public boolean isLoaded() {
        realm.checkOpen();
        return loaded;
    }

    @Override
    public boolean load() {
        realm.checkOpen();
        if (!loaded) {
            refresh();
            reported = items;
            loaded = true;
        }
        return true;
    }

    @Override
    public boolean isValid() {
        return !realm.isClosed();
    }

    @Override
    public RealmQuery<E> where() {
        realm.checkOpen();
        return new RealmQuery<>(realm, clazz, query);
    }

    @Override
    public RealmResults<E> sort(String field) {
        return sort(field, Sort.ASCENDING);
    }

    @Override
    public RealmResults<E> sort(String field, Sort sortOrder) {
        realm.checkOpen();
        Comparator<Object> order = RealmQuery.comparator(clazz, new String[] {field}, new Sort[] {sortOrder});
        return new RealmResults<>(realm, clazz, () -> {
            List<E> sorted = new ArrayList<>(query.get());
            sorted.sort(order);
            return sorted;
        }, true);
    }

    @Override
    public E first() {
        List<E> found = items();
        if (found.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return found.get(0);
    }

    @Override
    public E first(E defaultValue) {
        List<E> found = items();
        return found.isEmpty() ? defaultValue : found.get(0);
    }

    @Override
    public E last() {
        List<E> found = items();
        if (found.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return found.get(found.size() - 1);
    }

    // ---- writing (inside a transaction)

    @Override
    public void deleteFromRealm(int location) {
        realm.checkOpen();
        realm.store.requireWriter();
        realm.store.remove(items().get(location));
    }

    @Override
    public boolean deleteAllFromRealm() {
        realm.checkOpen();
        realm.store.requireWriter();
        List<E> found = items();
        if (found.isEmpty()) {
            return false;
        }
        realm.store.removeAll(found);
        return true;
    }

    public void setBoolean(String fieldName, boolean value) {
        setAll(fieldName, RealmQuery.Kind.BOOLEAN, type -> value);
    }

    public void setString(String fieldName, String value) {
        setAll(fieldName, RealmQuery.Kind.STRING, type -> value);
    }

    public void setInt(String fieldName, int value) {
        setAll(fieldName, RealmQuery.Kind.INTEGER, type -> {
            if (type == long.class || type == Long.class) {
                return (long) value;
            } else if (type == short.class || type == Short.class) {
                return (short) value;
            } else if (type == byte.class || type == Byte.class) {
                return (byte) value;
            }
            return value;
        });
    }

    /** Writes the field of every object held now; the value is made to fit the field's type. */
    private void setAll(String fieldName, RealmQuery.Kind kind, Function<Class<?>, Object> value) {
        realm.checkOpen();
        realm.store.requireWriter();
        Field field = Realm.Store.field(clazz, fieldName);
        if (field == null) {
            throw new IllegalArgumentException("Field '" + fieldName + "' could not be found in class '"
                    + clazz.getSimpleName() + "'.");
        }
        if (RealmQuery.Kind.of(field.getType()) != kind) {
            throw new IllegalArgumentException("Field '" + fieldName + "' is not of type " + kind + ".");
        }
        Object fitted = value.apply(field.getType());
        for (E object : items()) {
            Realm.Store.set(field, object, fitted);
        }
        realm.store.touched();
    }

    // ---- listeners

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        realm.checkOpen();
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        // On a thread without a Looper, Looper.myLooper() returns null, and the listener is kept
        // anyway. Realm instead throws IllegalStateException when a listener is added on such a
        // thread.
        listeners.add(new Listener<>(listener, Looper.myLooper()));
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        listeners.removeIf(entry -> entry.listener == listener);
    }

    public void removeAllChangeListeners() {
        listeners.clear();
    }

    /** The results now (once loaded) and again after each change, as Realm's RxJava 2 stream of changes. */
    public Observable<CollectionChange<RealmResults<E>>> asChangesetObservable() {
        return Observable.create(emitter -> {
            RealmChangeListener<RealmResults<E>> listener = results -> emitter.onNext(new CollectionChange<>(results));
            addChangeListener(listener);
            emitter.setCancellable(() -> removeChangeListener(listener));
            if (loaded) {
                emitter.onNext(new CollectionChange<>(this));
            }
        });
    }

    // ---- updating

    /** The objects held, first running the query again if the store changed and this thread may see it. */
    private List<E> items() {
        realm.checkOpen();
        if (loaded && version != realm.store.version && realm.store.isCurrent()) {
            refresh();
        }
        return items;
    }

    private void refresh() {
        long seen = realm.store.version;
        items = query.get();
        version = seen;
    }

    /** Posted by findAllAsync: loads the results and tells the listeners. */
    void loadAsync() {
        if (realm.isClosed() || loaded) {
            return;
        }
        load();
        List<Runnable> notifications = new ArrayList<>();
        notifyListeners(notifications);
        notifications.forEach(Runnable::run);
    }

    /** Called by the store, after a commit: runs the query again and queues notices if anything changed. */
    void committed(Set<Object> modified, List<Runnable> notifications) {
        if (!loaded) {
            return;
        }
        refresh();
        boolean changed = !Realm.Store.sameElements(reported, items);
        for (int i = 0; !changed && i < items.size(); i++) {
            changed = modified.contains(items.get(i));
        }
        reported = items;
        if (changed) {
            notifyListeners(notifications);
        }
    }

    private void notifyListeners(List<Runnable> notifications) {
        for (Listener<E> entry : listeners) {
            notifications.add(() -> Realm.post(entry.looper, () -> {
                if (!realm.isClosed() && listeners.contains(entry)) {
                    entry.listener.onChange(this);
                }
            }));
        }
    }

    private static final class Listener<E> {
        final RealmChangeListener<RealmResults<E>> listener;
        final Looper looper;

        Listener(RealmChangeListener<RealmResults<E>> listener, Looper looper) {
            this.listener = listener;
            this.looper = looper;
        }
    }

}
