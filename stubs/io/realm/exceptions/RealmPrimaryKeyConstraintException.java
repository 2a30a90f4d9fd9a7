package io.realm.exceptions;

/** Stand-in for Realm's io.realm.exceptions.RealmPrimaryKeyConstraintException: a primary key value is already taken. */
public class RealmPrimaryKeyConstraintException extends RuntimeException {

    public RealmPrimaryKeyConstraintException(String message) {
        super(message);
    }
}
