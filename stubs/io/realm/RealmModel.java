package io.realm;

/** Stand-in for Realm's io.realm.RealmModel: marks a class whose objects can be kept in a Realm. */
public interface RealmModel {
}
