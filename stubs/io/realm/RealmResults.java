// Stand-in for io.realm.RealmResults (Realm): the live result of a query, read again after each change.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E> {

    private final RealmQuery<E> query;
    private List<E> rows;
    private long version;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
    }

    private synchronized List<E> rows() {
        long now = query.version();
        if (rows == null || now != version) {
            rows = query.evaluate();
            version = now;
        }
        return rows;
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    /** Walks the rows as they are now, so deleting them on the way skips none. */
    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(rows()).iterator();
    }

    /** A query over these results, which it reads again when they change. */
    public RealmQuery<E> where() {
        return query.over(() -> new ArrayList<Object>(rows()));
    }

    public RealmResults<E> sort(String field, Sort order) {
        return query.copy().sort(field, order).findAll();
    }

    public boolean deleteAllFromRealm() {
        List<E> rows = new ArrayList<>(rows());
        for (E row : rows) {
            ((RealmObject) row).deleteFromRealm();
        }
        return !rows.isEmpty();
    }

    /** Called, on this thread's Looper, after each commit that changed these results. */
    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        // With no Looper the listener is called directly here, while Realm throws on a thread with
        // no Looper.
        query.store().addListener(this, listener);
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        RealmStore.removeListener(this, listener);
    }
}
