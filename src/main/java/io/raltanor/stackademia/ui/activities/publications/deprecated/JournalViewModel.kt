/*
 * Holds Realm-backed journal data for a screen. Each secondary constructor opens the default
 * Realm: one fills journals with the results of JournalQueries.getOtherContentFromPublisher for a
 * journal and publisher ID, and the other fills journal with the Journal whose ID matches. The
 * caller's change listener is attached to whichever value was loaded, so it is notified while the
 * view model lives. onCleared detaches that listener and closes the Realm.
 */
package io.raltanor.stackademia.ui.activities.publications.deprecated

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

import io.raltanor.stackademia.data.realm.database.JournalQueries
import io.raltanor.stackademia.data.realm.objects.Journal
import io.realm.Realm
import io.realm.RealmChangeListener
import io.realm.RealmResults

class JournalViewModel() : ViewModel() {
 /**
  * Set only by the publisher-list constructor and detached from journals in onCleared.
  */
 var changeListenerForList : RealmChangeListener<RealmResults<Journal>>? = null
    var changeListener : RealmChangeListener<Journal>? = null
    val journal: MediatorLiveData<Journal> = MediatorLiveData()
    var realm: Realm? = null
    val journals: MediatorLiveData<RealmResults<Journal>> = MediatorLiveData()


    constructor(journalID: Long, publisherId :Int, realmChangeListener: RealmChangeListener<RealmResults<Journal>>) : this() {
     realm = Realm.getDefaultInstance()
        journals.value = JournalQueries.getOtherContentFromPublisher(journalID,publisherId,realm!!)
     changeListenerForList = realmChangeListener
        if (changeListenerForList != null) {
            journals.value?.addChangeListener(changeListenerForList)
        }
    }
        /**
         * Loads a single journal, so journals stays empty and only changeListener is used.
         */
        constructor(journalID: Long, realmChangeListener: RealmChangeListener<Journal>) : this() {
        realm = Realm.getDefaultInstance()
        // findFirst gives null when no Journal has this ID; journal.value is then null and the
        // safe call skips attaching the listener.
        journal.value = realm!!.where(Journal::class.java).equalTo(Journal.Cols.ID,journalID).findFirst()
        changeListener = realmChangeListener
        if (changeListener != null) {
            journal.value?.addChangeListener(changeListener)
        }}

    /**
     * Listeners are detached while the Realm is still open; realm is then nulled so this method
     * closes it at most once.
     */
    public override fun onCleared() {
        super.onCleared()
        if (changeListener != null) {
            journal.value?.removeChangeListener(changeListener)
        }
        if (changeListenerForList != null) {
            journals.value?.removeChangeListener(changeListenerForList)
        }
        if (realm!=null){
            realm!!.close()
        }
        realm = null
    }
}
