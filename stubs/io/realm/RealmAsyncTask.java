package io.realm;

/** Stand-in for Realm's io.realm.RealmAsyncTask: a pending asynchronous transaction that can be cancelled. */
public interface RealmAsyncTask {
    void cancel();

    boolean isCancelled();
}
