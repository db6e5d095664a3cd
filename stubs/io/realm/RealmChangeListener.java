// Stand-in for io.realm.RealmChangeListener (Realm): called after a commit that changed the watched results or object.
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
