// Stand-in for io.realm.OrderedRealmCollection (Realm): what RealmResults and RealmList have in common.
package io.realm;

import java.util.List;

/**
 * Declares none of Realm's own methods, such as first, last or sort.
 */
public interface OrderedRealmCollection<E> extends List<E> {
}
