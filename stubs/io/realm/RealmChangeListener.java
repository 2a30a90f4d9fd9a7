package io.realm;

/** Stand-in for Realm's io.realm.RealmChangeListener: told when something it watches has changed. */
public interface RealmChangeListener<T> {
    void onChange(T t);
}
