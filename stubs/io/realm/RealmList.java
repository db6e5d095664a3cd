// Stand-in for io.realm.RealmList (Realm): a plain list; the store copies it with the object holding it.
package io.realm;

import java.util.ArrayList;
import java.util.Collections;

public class RealmList<E> extends ArrayList<E> implements OrderedRealmCollection<E> {

    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        Collections.addAll(this, objects);
    }

    /**
     * This works on an unmanaged list here, while Realm throws for one.
     */
    public RealmQuery<E> where() {
        return new RealmQuery<>(null, null, () -> new ArrayList<Object>(this));
    }

    /** Deletes the elements from the store and empties the list. */
    public void deleteAllFromRealm() {
        for (E element : this) {
            ((RealmObject) element).deleteFromRealm();
        }
        clear();
    }

    /** The elements sorted by a field; the list itself keeps its order. */
    public RealmResults<E> sort(String field, Sort order) {
        return where().sort(field, order).findAll();
    }
}
