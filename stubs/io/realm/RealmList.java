package io.realm;

import java.util.ArrayList;
import java.util.Collections;

/** Stand-in for Realm's io.realm.RealmList: the list type of a model's to-many fields. */
public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        if (objects == null) {
            throw new IllegalArgumentException("The objects argument cannot be null");
        }
        Collections.addAll(this, objects);
    }
}
