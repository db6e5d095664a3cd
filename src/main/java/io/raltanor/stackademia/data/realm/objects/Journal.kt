/*
 * Realm model for a journal and the column-name constants used to query it. createJournalFromModel
 * returns null for a null model. Otherwise it merges the publication model into the journal
 * JournalQueries returns for that id, or into a new one, and overwrites only the fields the model
 * supplies. The cover image setter drops nulls, so a missing URL never clears a stored one.
 */
package io.raltanor.stackademia.data.realm.objects

import io.raltanor.stackademia.data.models.onboarding.publication.PublicationModel
import io.raltanor.stackademia.data.realm.database.JournalQueries
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey

open class Journal : RealmObject() {

    interface Cols {
        companion object {

            //        region<--------Current Cols-------->
            val ID = "id"
            val Name = "name"
            val CoverImageUrl = "cover_image_url"
            val URL = "url"
            val Subscribed = "subscribed"
            val Subjects = "subjects"
            val CiteScore = "CiteScore"
            val Issn = "issn"
            /**
             * OpenAccessPercent names the open_access_papers column, which holds a Double.
             */
            val OpenAccessPercent = "open_access_papers"
            val Description = "description"
            val Eissn = "eissn"
            val OpenAccess = "open_access"
            val PublisherID = "publisher_id"
            val ContentType = "content_type"
            val Rankings = "rankings"
            /**
             * journalID duplicates ID and also resolves to the primary key column.
             */
            val journalID = "id"
            const val name = "name"
            const val citeScore = "CiteScore"

            //        region<--------Old Cols-------->
            val Old_JournalID = "JournalID"
            /**
             * The Old_ names are capitalised and match none of the fields declared below.
             */
            val Old_Name = "Name"
            val Old_Image = "Image"
            val Old_URL = "URL"
            val Old_Subscribed = "Subscribed"
        }
    }
    //endregion

    // region <---------- Members ---------->
    @PrimaryKey
    var id: Long = -1

    var name: String? = ""

    // Null values are ignored so the existing cover image is kept
    var cover_image_url: String? = ""
        set(value) {
            if (value != null) {
                field = value
            }
        }

    var url: String? = ""

    @Index
    var subscribed: Boolean = false

    var subjects: RealmList<Subject> = RealmList()

    var CiteScore: Double = 0.0

    var issn: String? = null

    var open_access_papers: Double = 0.0

    var description: String? = null

    var eissn: String? = null

    var open_access: Boolean? = null

    var publisher_id: Int = 0

    @Index
    var content_type: String = ""

    var rankings: RealmList<Ranking>? = null

    /**
     * Read-only alias for id. It is a computed getter with no backing field, not a stored column.
     */
    val journalID: Long
        get() = id

    //endregion

    companion object {

        fun createJournalFromModel(publicationModel: PublicationModel?): Journal? {
            if (publicationModel == null) return null
            var journal = Journal()

            // If a journal with this id is found, it is updated in place, so fields not set below
            // keep their stored values. These include subjects, rankings, CiteScore and issn.
            JournalQueries.getJournal(publicationModel.id)?.let {
                journal = it
            }

            journal.id = publicationModel.id

            journal.name = publicationModel.name

            journal.url = publicationModel.url

            // Only a non-null URL is written, matching the setter's rule, so an absent cover keeps
            // the current image.
            publicationModel.cover_image_url?.let { cover_image_url ->
                journal.cover_image_url = cover_image_url
            }
            journal.description = publicationModel.description

            // A null publisher id becomes 0.
            journal.publisher_id = publicationModel.publisher_id ?: 0

            // If the model has no content type, or its content_type is null, the column gets an
            // empty string.
            journal.content_type = publicationModel.content_type?.content_type.orEmpty()
            // Subscribed is true for any non-null value in the model, whatever it holds; only null
            // gives false.
            journal.subscribed = publicationModel.subscribed != null

            return journal
        }


    }
}
