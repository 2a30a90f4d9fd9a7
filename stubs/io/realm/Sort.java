package io.realm;

/** Stand-in for Realm's io.realm.Sort: the direction of a sort. */
public enum Sort {
    ASCENDING,
    DESCENDING
}
