// Stand-in for io.realm.RealmObject (Realm): base class of the stored objects. An object returned by
// the store is the stored one itself, so changes made to it in a transaction are kept.
package io.realm;

public abstract class RealmObject implements RealmModel {

    /** The store that keeps this object, null while it is unmanaged or once deleted. */
    transient RealmStore realmStore;
    transient boolean realmDeleted;

    public final void deleteFromRealm() {
        if (realmStore == null) {
            throw new IllegalStateException("Object is not managed by Realm, or it was deleted.");
        }
        realmStore.delete(this);
    }

    /** Called, on this thread's Looper, after each commit that changed or deleted this object. */
    public final <E extends RealmModel> void addChangeListener(RealmChangeListener<E> listener) {
        // This also works without a Looper, while Realm throws on such a thread.
        if (realmStore == null) {
            throw new IllegalArgumentException("Only managed objects can have change listeners.");
        }
        realmStore.addListener(this, listener);
    }

    public final <E extends RealmModel> void removeChangeListener(RealmChangeListener<E> listener) {
        RealmStore.removeListener(this, listener);
    }
}
