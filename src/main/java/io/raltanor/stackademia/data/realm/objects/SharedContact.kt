/*
 * Builds Realm contacts for a shared paper from RecipientModel data, reusing the stored primary
 * key when a matching contact already exists. The lookup is keyed on the share id plus either the
 * user id or the email, with Cols supplying those field names. The returned object is unmanaged,
 * so nothing changes in Realm until the caller writes it.
 */
package io.raltanor.stackademia.data.realm.objects

import io.raltanor.stackademia.data.models.RecipientModel
import io.raltanor.stackademia.util.Utils
import io.realm.Realm
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.UUID

open class SharedContact : RealmObject() {
    interface Cols {
        companion object {
            val ID = "id"
            val ShareId = "share_id"
            val UserID = "user_id"
            val Seen = "seen"
            val Bookmarked = "bookmarked"
            val Name = "name"
            val Email = "email"
        }
    }

    @PrimaryKey
    var id: String? = null

    var share_id: Int? = null

    var user_id: Int? = null

    var name: String? = null

    var email: String? = null

    var seen: Boolean? = null

    var bookmarked: Boolean? = null


    companion object {
        /**
         * User id takes priority over email, so a recipient with both is matched by user id only.
         * With neither, no lookup runs and a fresh UUID becomes the id, so each call for such a
         * recipient yields a new contact.
         */
        fun createOrUpdateSharedContact(sharedPaperId: Int?, recipientModel: RecipientModel): SharedContact {
            val sharedContact = SharedContact()
            var dbContact: SharedContact? = null
            val realm = Realm.getDefaultInstance()
            when {
                recipientModel.user_id != null ->
                    dbContact = realm.where(SharedContact::class.java)
                            .equalTo(Cols.ShareId, sharedPaperId)
                            .equalTo(Cols.UserID, recipientModel.user_id).findFirst()
                !Utils.isStringNullOrEmpty(recipientModel.email) ->
                    dbContact = realm.where(SharedContact::class.java)
                            .equalTo(Cols.ShareId, sharedPaperId)
                            .equalTo(Cols.Email, recipientModel.email).findFirst()
            }
            // Reuse the stored id so an existing contact is updated instead of duplicated
            sharedContact.id = if (dbContact != null) dbContact.id else UUID.randomUUID().toString()
            // Only the id string was read from dbContact, and it is not touched after the Realm is
            // closed.
            realm.close()
            sharedContact.share_id = sharedPaperId
            sharedContact.user_id = recipientModel.user_id
            sharedContact.name = recipientModel.name
            sharedContact.email = recipientModel.email
            sharedContact.seen = recipientModel.seen
            sharedContact.bookmarked = recipientModel.bookmarked
            return sharedContact
        }
    }
}
