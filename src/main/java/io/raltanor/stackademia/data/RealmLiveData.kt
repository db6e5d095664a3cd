/*
 * Wraps Realm results as LiveData: the change listener is registered only while observers are
 * active, and each Realm change sets the new results as the value.
 */
package io.raltanor.stackademia.data

import androidx.lifecycle.LiveData
import io.realm.RealmChangeListener
import io.realm.RealmModel
import io.realm.RealmResults

class RealmLiveData<T: RealmModel>(private val results: RealmResults<T>): LiveData<RealmResults<T>>() {
    private val listener =
        RealmChangeListener<RealmResults<T>> {
            results -> value = results
        }

    override fun onActive() {
        results.addChangeListener(listener)
    }

    override fun onInactive() {
        results.removeChangeListener(listener)
    }
}
