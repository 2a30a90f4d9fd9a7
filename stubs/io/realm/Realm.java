/*
 * Keeps model objects in memory, in one Store per configuration file name that every Realm opened
 * with that name shares, where Realm normally keeps a file on disk. Writes go through the Store
 * under a per-store lock. Begin saves the tables and each managed object's field values. Cancel
 * restores them, and commit compares against them to find changed objects and to update the
 * registered live results. The objects handed in become the managed objects themselves, found by
 * identity and by a primary-key field read through reflection.
 */
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Stand-in for Realm's io.realm.Realm: a handle on an in-memory object store. There is one store
 * per configuration name, shared by every instance opened with it; it keeps the model objects
 * themselves. Writes happen in transactions (one at a time per store), which can be rolled back.
 */
public final class Realm implements Closeable {
    private static Context applicationContext;

    private final RealmConfiguration configuration;
    final Store store;
    private volatile boolean closed;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.store = Store.named(configuration.getRealmFileName());
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        applicationContext = context;
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        // Makes a new instance on every call, whereas Realm hands back the same reference-counted
        // instance when one thread asks again for the same configuration.
        return new Realm(configuration);
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz, () -> store.objects(clazz));
    }

    public void beginTransaction() {
        checkOpen();
        store.begin(this);
    }

    public void commitTransaction() {
        checkOpen();
        store.commit();
    }

    public void cancelTransaction() {
        checkOpen();
        store.cancel();
    }

    public boolean isInTransaction() {
        checkOpen();
        return store.isWriter();
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            if (store.isWriter()) {
                store.cancel();
            }
            throw e;
        }
        if (store.isWriter()) {
            commitTransaction();
        }
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction) {
        return executeTransactionAsync(transaction, null, null);
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        return executeTransactionAsync(transaction, onSuccess, null);
    }

    /** Runs the transaction later on the calling thread's Looper (at once without one), on a Realm of its own. */
    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess,
                                                  Transaction.OnError onError) {
        checkOpen();
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        AsyncTransaction task = new AsyncTransaction();
        // Runs the transaction on the calling thread, posted to its Looper or run before returning
        // when it has none; Realm runs it on a background thread and posts only the callbacks
        // back.
        post(Looper.myLooper(), () -> {
            if (task.isCancelled()) {
                return;
            }
            Throwable error = null;
            try (Realm realm = Realm.getInstance(configuration)) {
                realm.executeTransaction(transaction);
            } catch (Throwable e) {
                error = e;
            }
            if (error == null) {
                if (onSuccess != null) {
                    onSuccess.onSuccess();
                }
            } else if (onError != null) {
                onError.onError(error);
            } else if (error instanceof Error) {
                throw (Error) error;
            } else {
                throw error instanceof RuntimeException ? (RuntimeException) error : new RuntimeException(error);
            }
        });
        return task;
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        // Returns the argument itself, now managed, whereas Realm returns a new managed copy and
        // leaves the argument unmanaged.
        put(object, false);
        return object;
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkOpen();
        if (object != null && Store.primaryKey(object.getClass()) == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        put(object, true);
        return object;
    }

    public void insert(RealmModel object) {
        // The argument itself becomes managed, whereas Realm's insert leaves it unmanaged.
        put(object, false);
    }

    public void insertOrUpdate(RealmModel object) {
        put(object, true);
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkOpen();
        store.clear(clazz);
    }

    public void deleteAll() {
        checkOpen();
        store.clearAll();
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        if (!closed) {
            store.release(this);
            closed = true;
        }
    }

    private void put(RealmModel object, boolean update) {
        checkOpen();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        store.add(object, update);
    }

    /**
     * Checks only for a closed instance; Realm also throws IllegalStateException when an instance
     * is used from a thread other than the one that opened it.
     */
    void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    /** Runs the task on the given Looper, or at once when there is none. */
    static void post(Looper looper, Runnable task) {
        if (looper == null) {
            task.run();
        } else {
            new Handler(looper).post(task);
        }
    }

    /** Stand-in for Realm's io.realm.Realm.Transaction: the work of one write transaction. */
    public interface Transaction {
        void execute(Realm realm);

        /** Stand-in for Realm's io.realm.Realm.Transaction.OnSuccess. */
        interface OnSuccess {
            void onSuccess();
        }

        /** Stand-in for Realm's io.realm.Realm.Transaction.OnError. */
        interface OnError {
            void onError(Throwable error);
        }
    }

    private static final class AsyncTransaction implements RealmAsyncTask {
        private volatile boolean cancelled;

        @Override
        public void cancel() {
            cancelled = true;
        }

        @Override
        public boolean isCancelled() {
            return cancelled;
        }
    }

    /**
     * The shared contents of one configuration: the objects of each model class in insertion order,
     * a primary-key index, and the live results to update when a transaction commits. A transaction
     * holds the write lock from begin to commit/cancel; it saves the tables and every object's field
     * values at begin so that cancel can restore them and commit can tell which objects changed.
     */
    static final class Store {
        private static final Map<String, Store> STORES = new HashMap<>();
        private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();
        /** The stores of managed models that don't extend RealmObject (a RealmObject keeps its own). */
        private static final Map<Object, Store> MODEL_STORES = Collections.synchronizedMap(new IdentityHashMap<>());

        private final ReentrantLock writeLock = new ReentrantLock();
        private final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();
        private final Map<Class<?>, Map<Object, Object>> keys = new HashMap<>();
        private final Set<Object> members = Collections.newSetFromMap(new IdentityHashMap<>());
        private final List<WeakReference<RealmResults<?>>> results = new ArrayList<>();
        private volatile Thread writer;
        private Realm owner;
        private Map<Class<?>, List<Object>> savedTables;
        private Map<Object, Object[]> savedValues;
        /** Bumped by every write, so results know to run their query again. */
        volatile long version;

        static Store named(String name) {
            synchronized (STORES) {
                return STORES.computeIfAbsent(name, n -> new Store());
            }
        }

        static Store of(Object model) {
            return model instanceof RealmObject ? ((RealmObject) model).realmStore : MODEL_STORES.get(model);
        }

        // ---- reading

        @SuppressWarnings("unchecked")
        synchronized <T> List<T> objects(Class<T> clazz) {
            return new ArrayList<>((List<T>) tables.getOrDefault(clazz, Collections.emptyList()));
        }

        synchronized boolean contains(Object object) {
            return members.contains(object);
        }

        synchronized void register(RealmResults<?> live) {
            results.removeIf(ref -> ref.get() == null);
            results.add(new WeakReference<>(live));
        }

        /** Whether this thread sees the store's latest state (no other thread is half-way through a write). */
        boolean isCurrent() {
            Thread current = writer;
            return current == null || current == Thread.currentThread();
        }

        // ---- transactions

        boolean isWriter() {
            return writer == Thread.currentThread();
        }

        void requireWriter() {
            if (!isWriter()) {
                throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
            }
        }

        void begin(Realm realm) {
            if (isWriter()) {
                throw new IllegalStateException("The Realm is already in a write transaction.");
            }
            // Blocks only other threads of this process, whereas Realm's write lock also holds off
            // other processes that open the same file.
            writeLock.lock();
            synchronized (this) {
                writer = Thread.currentThread();
                owner = realm;
                savedTables = new LinkedHashMap<>();
                tables.forEach((clazz, table) -> savedTables.put(clazz, new ArrayList<>(table)));
                savedValues = new IdentityHashMap<>();
                for (Object object : members) {
                    savedValues.put(object, save(object));
                }
            }
        }

        void commit() {
            requireWriter();
            List<Runnable> notifications = new ArrayList<>();
            synchronized (this) {
                Set<Object> modified = Collections.newSetFromMap(new IdentityHashMap<>());
                savedValues.forEach((object, saved) -> {
                    if (members.contains(object) && changed(object, saved)) {
                        modified.add(object);
                    }
                });
                savedTables = null;
                savedValues = null;
                version++;
                for (Iterator<WeakReference<RealmResults<?>>> it = results.iterator(); it.hasNext(); ) {
                    RealmResults<?> live = it.next().get();
                    if (live == null || !live.isValid()) {
                        it.remove();
                    } else {
                        live.committed(modified, notifications);
                    }
                }
            }
            end();
            notifications.forEach(Runnable::run);
        }

        void cancel() {
            requireWriter();
            synchronized (this) {
                tables.clear();
                tables.putAll(savedTables);
                members.clear();
                tables.values().forEach(members::addAll);
                savedValues.forEach(Store::restore);
                keys.clear();
                for (Map.Entry<Class<?>, List<Object>> table : tables.entrySet()) {
                    Field key = primaryKey(table.getKey());
                    if (key != null) {
                        Map<Object, Object> index = keys.computeIfAbsent(table.getKey(), c -> new HashMap<>());
                        table.getValue().forEach(object -> index.put(get(key, object), object));
                    }
                }
                savedTables = null;
                savedValues = null;
                version++;
            }
            end();
        }

        /** Called when a Realm closes: a transaction it left open is cancelled. */
        void release(Realm realm) {
            if (isWriter() && owner == realm) {
                cancel();
            }
        }

        private void end() {
            writer = null;
            owner = null;
            writeLock.unlock();
        }

        // ---- writing

        /** Puts the object, and the objects it links to, in the store (replacing ones with the same primary key if update). */
        synchronized void add(Object object, boolean update) {
            requireWriter();
            addGraph(object, update, Collections.newSetFromMap(new IdentityHashMap<>()));
            version++;
        }

        private void addGraph(Object object, boolean update, Set<Object> visited) {
            if (!visited.add(object)) {
                return;
            }
            addOne(object, update);
            for (Field field : fields(object.getClass())) {
                Object value = get(field, object);
                if (value instanceof RealmModel) {
                    addGraph(value, update, visited);
                } else if (value instanceof Collection) {
                    for (Object element : (Collection<?>) value) {
                        if (element instanceof RealmModel) {
                            addGraph(element, update, visited);
                        }
                    }
                }
            }
        }

        private void addOne(Object object, boolean update) {
            if (members.contains(object)) {
                return;
            }
            Class<?> clazz = object.getClass();
            List<Object> table = tables.computeIfAbsent(clazz, c -> new ArrayList<>());
            Field keyField = primaryKey(clazz);
            if (keyField == null) {
                table.add(object);
            } else {
                Map<Object, Object> index = keys.computeIfAbsent(clazz, c -> new HashMap<>());
                Object key = get(keyField, object);
                Object old = index.get(key);
                if (old == null) {
                    table.add(object);
                } else if (update) {
                    table.set(indexOf(table, old), object);
                    members.remove(old);
                } else {
                    throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + key
                            + " (class " + clazz.getSimpleName() + ")");
                }
                index.put(key, object);
            }
            members.add(object);
            if (object instanceof RealmObject) {
                ((RealmObject) object).realmStore = this;
            } else {
                MODEL_STORES.put(object, this);
            }
        }

        /** Deletes one object; false if the store didn't hold it. */
        synchronized boolean remove(Object object) {
            requireWriter();
            if (!members.contains(object)) {
                return false;
            }
            removeAll(Collections.singletonList(object));
            return true;
        }

        synchronized void removeAll(Collection<?> objects) {
            requireWriter();
            Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<>());
            for (Object object : objects) {
                if (members.remove(object)) {
                    gone.add(object);
                    Field keyField = primaryKey(object.getClass());
                    if (keyField != null) {
                        Map<Object, Object> index = keys.get(object.getClass());
                        Object key = get(keyField, object);
                        if (index.get(key) == object) {
                            index.remove(key);
                        }
                    }
                }
            }
            tables.values().forEach(table -> table.removeIf(gone::contains));
            version++;
        }

        synchronized void clear(Class<?> clazz) {
            requireWriter();
            List<Object> table = tables.remove(clazz);
            if (table != null) {
                table.forEach(members::remove);
            }
            keys.remove(clazz);
            version++;
        }

        synchronized void clearAll() {
            requireWriter();
            tables.clear();
            keys.clear();
            members.clear();
            version++;
        }

        /** Records that objects' fields were written (by the bulk setters of RealmResults). */
        synchronized void touched() {
            version++;
        }

        private static int indexOf(List<Object> table, Object object) {
            for (int i = 0; i < table.size(); i++) {
                if (table.get(i) == object) {
                    return i;
                }
            }
            return -1;
        }

        // ---- saving and restoring field values

        /** For each field: its value, and a copy of the contents when the value is a list. */
        private static Object[] save(Object object) {
            List<Field> fields = fields(object.getClass());
            Object[] saved = new Object[fields.size() * 2];
            for (int i = 0; i < fields.size(); i++) {
                Object value = get(fields.get(i), object);
                saved[2 * i] = value;
                saved[2 * i + 1] = value instanceof List ? new ArrayList<>((List<?>) value) : null;
            }
            return saved;
        }

        private static boolean changed(Object object, Object[] saved) {
            List<Field> fields = fields(object.getClass());
            for (int i = 0; i < fields.size(); i++) {
                Object value = get(fields.get(i), object);
                if (value != saved[2 * i] && !Objects.equals(value, saved[2 * i])) {
                    return true;
                }
                if (saved[2 * i + 1] != null && !sameElements((List<?>) value, (List<?>) saved[2 * i + 1])) {
                    return true;
                }
            }
            return false;
        }

        @SuppressWarnings("unchecked")
        private static void restore(Object object, Object[] saved) {
            List<Field> fields = fields(object.getClass());
            for (int i = 0; i < fields.size(); i++) {
                Field field = fields.get(i);
                if (Modifier.isFinal(field.getModifiers())) {
                    continue;
                }
                set(field, object, saved[2 * i]);
                List<?> contents = (List<?>) saved[2 * i + 1];
                if (contents != null && !sameElements((List<?>) saved[2 * i], contents)) {
                    List<Object> list = (List<Object>) saved[2 * i];
                    list.clear();
                    list.addAll(contents);
                }
            }
        }

        static boolean sameElements(List<?> a, List<?> b) {
            if (a.size() != b.size()) {
                return false;
            }
            for (int i = 0; i < a.size(); i++) {
                if (a.get(i) != b.get(i)) {
                    return false;
                }
            }
            return true;
        }

        // ---- fields by reflection

        /** The instance fields of a model class and its superclasses (up to RealmObject), made accessible. */
        static List<Field> fields(Class<?> type) {
            return FIELDS.computeIfAbsent(type, t -> {
                List<Field> fields = new ArrayList<>();
                for (Class<?> c = t; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                    for (Field field : c.getDeclaredFields()) {
                        if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                            field.setAccessible(true);
                            fields.add(field);
                        }
                    }
                }
                return Collections.unmodifiableList(fields);
            });
        }

        /** The field of that name (the subclass's if a superclass has one too), or null. */
        static Field field(Class<?> type, String name) {
            for (Field field : fields(type)) {
                if (field.getName().equals(name)) {
                    return field;
                }
            }
            return null;
        }

        static Field primaryKey(Class<?> type) {
            for (Field field : fields(type)) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    return field;
                }
            }
            return null;
        }

        static Object get(Field field, Object object) {
            try {
                return field.get(object);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        static void set(Field field, Object object, Object value) {
            try {
                field.set(object, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    // detached copies of managed objects

    /** A copy of the object, and of the objects it links to, that no Realm manages. */
    public <E extends RealmModel> E copyFromRealm(E object) {
        checkOpen();
        if (object == null || !RealmObject.isValid(object) || Store.of(object) == null) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        // Always follows every link, whereas Realm also offers overloads taking a maximum depth at
        // which copying stops.
        return copy(object, new IdentityHashMap<>());
    }

    /** Detached copies of the objects, each made as copyFromRealm(E) makes it. */
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copyFromRealm(object));
        }
        return copies;
    }

    @SuppressWarnings("unchecked")
    private static <E> E copy(E object, Map<Object, Object> copies) {
        Object done = copies.get(object);
        if (done != null) {
            return (E) done;
        }
        try {
            java.lang.reflect.Constructor<?> constructor = object.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            E detached = (E) constructor.newInstance();
            copies.put(object, detached);
            for (Field field : Store.fields(object.getClass())) {
                if (Modifier.isFinal(field.getModifiers())) {
                    continue;
                }
                Object value = Store.get(field, object);
                if (value instanceof RealmModel) {
                    value = copy(value, copies);
                } else if (value instanceof RealmList) {
                    RealmList<Object> list = new RealmList<>();
                    for (Object element : (RealmList<?>) value) {
                        list.add(element instanceof RealmModel ? copy(element, copies) : element);
                    }
                    value = list;
                }
                Store.set(field, detached, value);
            }
            return detached;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not copy " + object.getClass().getName(), e);
        }
    }
}
