/*
 * Holds Realm-backed journal data for the journal profile screen: either one journal by ID or a
 * publisher's other journals, depending on which secondary constructor builds it. Each of those
 * constructors opens the default Realm, runs its query, stores the result in a MediatorLiveData
 * and attaches the caller's change listener so Realm updates reach that listener. onCleared
 * detaches the listeners and then closes the Realm, which stays open for the ViewModel's whole
 * life.
 */
package io.raltanor.stackademia.ui.activities.ui.journal_profile

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

import io.raltanor.stackademia.data.realm.database.JournalQueries
import io.raltanor.stackademia.data.realm.objects.Journal
import io.realm.Realm
import io.realm.RealmChangeListener
import io.realm.RealmResults

class JournalViewModel() : ViewModel() {

    val journal = MediatorLiveData<Journal>()
    val journals = MediatorLiveData<RealmResults<Journal>>()
    var changeListener: RealmChangeListener<Journal>? = null
    var changeListenerForList: RealmChangeListener<RealmResults<Journal>>? = null
    /**
     * Opened by either secondary constructor; with the no-arg constructor it stays null and
     * onCleared has nothing to close.
     */
    var realm: Realm? = null

    constructor(journalID: Long, realmChangeListener: RealmChangeListener<Journal>) : this() {
        changeListener = realmChangeListener
        realm = Realm.getDefaultInstance()
        // findFirst gives null when no journal has this ID, and then no listener is attached.
        journal.value = realm!!.where(Journal::class.java).equalTo(Journal.Cols.journalID, journalID).findFirst()
        changeListener?.let {
            journal.value?.addChangeListener(it)
        }
    }

    constructor(journalID: Long, publisherId: Int, realmChangeListener: RealmChangeListener<RealmResults<Journal>>) : this() {
        changeListenerForList = realmChangeListener
        val realm = Realm.getDefaultInstance()
        this.realm = realm
        journals.value = JournalQueries.getOtherContentFromPublisher(journalID, publisherId, realm)
        changeListenerForList?.let {
            journals.value?.addChangeListener(it)
        }
    }

    public override fun onCleared() {
        super.onCleared()
        changeListener?.let {
            journal.value?.removeChangeListener(it)
        }
        changeListenerForList?.let {
            journals.value?.removeChangeListener(it)
        }
        realm?.close()
        realm = null
    }
}
