package io.realm;

import java.util.List;

/** Stand-in for Realm's io.realm.OrderedRealmCollection: an ordered, live collection of Realm objects. */
public interface OrderedRealmCollection<E> extends List<E> {

    boolean isLoaded();

    boolean load();

    boolean isValid();

    RealmQuery<E> where();

    E first();

    E first(E defaultValue);

    E last();

    RealmResults<E> sort(String field);

    RealmResults<E> sort(String field, Sort sortOrder);

    void deleteFromRealm(int location);

    boolean deleteAllFromRealm();
}
