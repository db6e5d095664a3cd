// Stand-in for io.realm.RealmModel (Realm): the type of the objects the in-memory store keeps.
package io.realm;

public interface RealmModel {
}
