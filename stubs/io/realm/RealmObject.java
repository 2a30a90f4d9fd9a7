package io.realm;

/**
 * Stand-in for Realm's io.realm.RealmObject: base class of model objects. An object becomes managed
 * when it is put in a Realm and stays managed; it is valid while its store still holds it.
 */
public abstract class RealmObject implements RealmModel {
    /** The store this object was put in, or null while it is unmanaged. */
    transient Realm.Store realmStore;

    public final boolean isValid() {
        return isValid(this);
    }

    public final boolean isManaged() {
        return realmStore != null;
    }

    public final void deleteFromRealm() {
        deleteFromRealm(this);
    }

    public static <E extends RealmModel> boolean isValid(E object) {
        if (object == null) {
            return false;
        }
        Realm.Store store = Realm.Store.of(object);
        return store == null || store.contains(object);
    }

    public static <E extends RealmModel> void deleteFromRealm(E object) {
        Realm.Store store = object == null ? null : Realm.Store.of(object);
        if (store == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        if (!store.remove(object)) {
            throw new IllegalStateException("Object malformed: missing object in Realm. It was deleted already.");
        }
    }
}
