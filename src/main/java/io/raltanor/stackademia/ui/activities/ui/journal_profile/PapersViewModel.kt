/*
 * Loads one journal's papers from the default Realm, newest CreatedDate first, and exposes the
 * live results through papers. Realm updates go to the caller's listener. The Realm stays open
 * until onCleared removes that listener and closes it.
 */
package io.raltanor.stackademia.ui.activities.ui.journal_profile

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

import io.raltanor.stackademia.data.realm.objects.Paper
import io.realm.Realm
import io.realm.RealmChangeListener
import io.realm.RealmResults
import io.realm.Sort

class PapersViewModel(journalID: Long, realmChangeListener: RealmChangeListener<RealmResults<Paper>>): ViewModel() {

    val papers = MediatorLiveData<RealmResults<Paper>>()
    var changeListener: RealmChangeListener<RealmResults<Paper>>? = null
    var realm: Realm? = null

    init {
        changeListener = realmChangeListener
        realm = Realm.getDefaultInstance()
        // findAll returns results even when nothing matches (an empty list), so papers.value is
        // set from here on.
        papers.value = realm!!.where(Paper::class.java).equalTo(Paper.Cols.JournalID, journalID).sort(Paper.Cols.CreatedDate, Sort.DESCENDING).findAll()
        papers.value?.addChangeListener(realmChangeListener)
    }

    override fun onCleared() {
        super.onCleared()
        changeListener?.let {change ->
            if (papers.value != null) {
                papers.value?.removeChangeListener(change)
            }
        }
        realm?.close()
        realm = null
    }
}
