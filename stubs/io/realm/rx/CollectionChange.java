package io.realm.rx;

import io.realm.OrderedRealmCollection;

/** Stand-in for Realm's io.realm.rx.CollectionChange: one emission of a results' RxJava change stream. */
public class CollectionChange<E extends OrderedRealmCollection> {

    private final E collection;

    public CollectionChange(E collection) {
        this.collection = collection;
    }

    public E getCollection() {
        return collection;
    }
}
