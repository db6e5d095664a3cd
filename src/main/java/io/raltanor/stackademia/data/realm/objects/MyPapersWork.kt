/*
 * Realm record of one paper entry, keyed by an Int id, with journal, type, date, title, DOI and
 * citation and view counts.
 */
package io.raltanor.stackademia.data.realm.objects

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class MyPapersWork(
        @PrimaryKey
        open var id: Int = 0,

        open var paper_id: Int? = null,

        open var journal_name: String? = null,
        open var journal_id: Int? = null,
        open var type: String? = null,

        open var created_date: Int? = null,

        open var title: String? = null,

        open var doi: String? = null,
        open var cited_count: Int? = null,
        open var view_count: Int? = null
) : RealmObject() {

    interface Cols {
        companion object {
            /**
             * These are plain vals rather than const, so they cannot be used where a compile-time
             * constant is required.
             */
            val ID: String = "id"
            val JournalName: String = "journal_name"
            val JournalID: String = "journal_id"
            val Type: String = "type"
            val CreatedDate: String = "created_date"
            /**
             * PaperID and ViewCount are typed String?, so callers needing a non-null String must
             * unwrap them.
             */
            val PaperID: String? = "paper_id"
            val Title: String = "title"
            val Doi: String = "doi"
            val CitedCount: String = "cited_count"
            val ViewCount: String? = "view_count"
        }
    }
}
