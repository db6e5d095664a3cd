/*
 * Converts a SharedPapersModel into an unmanaged SharedPaper holding its paper, sender and
 * recipients, ready for the caller to store. The paper is built by Paper.createArticle and then
 * takes the bookmark date and hidden flag of any stored paper with the same id. Each contact goes
 * through SharedContact.createOrUpdateSharedContact with the share id, and that call opens and
 * closes its own Realm for every contact.
 */
package io.raltanor.stackademia.data.realm.objects

import io.raltanor.stackademia.data.models.SharedPapersModel
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.Required

open class SharedPaper : RealmObject(){

    interface Cols {
        companion object {
            val ID = "id"
            val Paper = "paper"
            val Sender = "sender"
            val Recipients = "recipients"
            val ShareDate = "shared_date"
        }
    }

    /**
     * Primary key copied from the model's id, which is also passed as share_id to the sender and
     * every recipient.
     */
    @PrimaryKey
    @Required
    var id: Int? = null

    var paper: Paper? = null

    var sender: SharedContact? = null

    var recipients: RealmList<SharedContact>? = null

    var shared_date: Int? = null

    companion object {
        fun createSharePaper(sharedPapersModel: SharedPapersModel): SharedPaper {
            val sharedPaper = SharedPaper()
            sharedPaper.id = sharedPapersModel.id
            val paper = Paper.createArticle(sharedPapersModel.paper)
            // Keep the locally stored bookmark and hidden state of the paper
            Realm.getDefaultInstance().use { realm ->
                val dbPaper = realm.where(Paper::class.java).equalTo(Paper.Cols.ID, sharedPapersModel.paper.id).findFirst()
                if (dbPaper != null) {
                    paper.bookmarked_date = dbPaper.bookmarked_date
                    paper.hidden = dbPaper.hidden
                }
            }
            sharedPaper.paper = paper
            val senderModel = sharedPapersModel.sender
            sharedPaper.sender = SharedContact.createOrUpdateSharedContact(sharedPapersModel.id, senderModel)
            // Recipients keep the model's order, and an empty model list still yields an empty
            // RealmList rather than null.
            val recipients = RealmList<SharedContact>()
            for (recipientModel in sharedPapersModel.recipients)
                recipients.add(SharedContact.createOrUpdateSharedContact(sharedPapersModel.id, recipientModel))

            sharedPaper.recipients = recipients
            sharedPaper.shared_date = sharedPapersModel.shared_date
            return sharedPaper
        }
    }
}
