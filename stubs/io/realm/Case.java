package io.realm;

/** Stand-in for Realm's io.realm.Case: whether string conditions tell upper and lower case apart. */
public enum Case {
    SENSITIVE,
    INSENSITIVE
}
