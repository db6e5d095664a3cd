/*
 * Opens the default Realm on creation and exposes, through papers, every Paper whose journal ID
 * matches, newest CreatedDate first. The caller's listener is attached to these live results, so
 * it hears each change to them. onCleared detaches the listener and then closes the Realm, so the
 * results last exactly as long as the view model.
 */
package io.raltanor.stackademia.ui.activities.publications.deprecated

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

import io.raltanor.stackademia.data.realm.objects.Paper
import io.realm.Realm
import io.realm.RealmChangeListener
import io.realm.RealmResults
import io.realm.Sort

class PapersViewModel(journalID: Long, realmChangeListener: RealmChangeListener<RealmResults<Paper>>) : ViewModel() {
    var realm: Realm? = null
     val papers: MediatorLiveData<RealmResults<Paper>> = MediatorLiveData()
     var changeListener: RealmChangeListener<RealmResults<Paper>>? = null


    init {
        changeListener = realmChangeListener
        realm  = Realm.getDefaultInstance()
        papers.value = realm!!.where<Paper>(Paper::class.java).equalTo(Paper.Cols.JournalID,journalID).sort(Paper.Cols.CreatedDate, Sort.DESCENDING).findAll()
        papers.value?.addChangeListener(changeListener)
    }




    /**
     * Removal happens before close because the results belong to this Realm instance.
     */
    override fun onCleared() {
        super.onCleared()
        if (changeListener != null && papers.value!=null) {
            papers.value?.removeChangeListener(changeListener)
        }
        if (realm!=null){
            realm!!.close()
        }
        realm = null
    }
}
