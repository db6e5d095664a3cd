/*
 * Stores a paper as a Realm object, names its columns for queries and converts between it and the
 * legacy response format. classifyPaper scans the title and abstract for SVG markup using
 * ContentUtils.svgPattern. It also merges in the current user's pending seen and hidden ids. In
 * the legacy path, setArticle copies response fields onto a Paper and calls classifyPaper after
 * the title and abstract are set. createArticle and createArticleFromRecommendedPaper wrap
 * setArticle, and map converts a Paper back into a response.
 */
package io.raltanor.stackademia.data.realm.objects

import com.google.gson.annotations.SerializedName
import io.raltanor.stackademia.data.Database
import io.raltanor.stackademia.data.realm.database.UserQueries
import io.raltanor.stackademia.network.response.AuthorResponse
import io.raltanor.stackademia.network.response.LegacyPaperResponse
import io.raltanor.stackademia.util.ContentUtils
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Paper() : RealmObject() {

    var titleContainsComplexHtml: Boolean = false

    var abstractContainsComplexHtml: Boolean = false

    /**
     * Both title and abstract_text must be non-null, because the !! calls throw otherwise. The two
     * flags and pendingSeen are only ever raised here and never cleared, so calling this again
     * cannot undo an earlier match.
     */
    fun classifyPaper() {
        val svgMatcher = ContentUtils.svgPattern.matcher(abstract_text!!)
        if (svgMatcher.find()) {
            abstractContainsComplexHtml = true
        }

        // Rebinds the same matcher to the title, so find() scans the title from its start rather
        // than continuing in the abstract.
        svgMatcher.reset(title!!)
        if (svgMatcher.find()) {
            titleContainsComplexHtml = true
        }

        val user = UserQueries.getUser()

        // Looks the paper up by id in the user's pending lists. With no stored user, both checks
        // are skipped and the fields keep their values.
        if (!pendingSeen && user != null && user.pendingSeen.contains(id)) {
            pendingSeen = true
        }

        if (user != null && user.pendingHidden.contains(id)) {
            hidden = true
        }
    }

    /**
     * Holds field names as strings for use in queries. PendingSeen is the one camelCase entry
     * because it matches the property name exactly.
     */
    interface Cols {
        companion object {
            val ID = "id"
            val Title = "title"
            val JournalID = "journal_id"
            val Abstract = "abstract_text"
            val CreatedDate = "created_date"
            val BookmarkedDate = "bookmarked_date"
            val BookmarksFolderId = "bookmarks_folder_id"
            val Hidden = "hidden"
            val PendingSeen = "pendingSeen"
            val SeenDate = "seen_date"
            val OpenUrl = "open_url"
            val ContentType = "content_type"
            val Topics = "topics"
            val ResearchAreas = "research_areas"
            val Subjects = "subjects"
            val ActionButton = "action_button"
            val Settings = "settings"
            val HTMLAbstract = "html_abstract"
            val Media = "media"
            val Journal = "journal"
            val Metrics = "metrics"
        }
    }

    /**
     * copyToRealmOrUpdate uses this key to find an existing row. The -1 default stays until a
     * caller assigns a real id.
     */
    @PrimaryKey
    var id: Int = -1
    var title: String? = ""
    var journal: Journal? = null
    /**
     * Gson reads the JSON key "abstract" into abstract_text.
     */
    @SerializedName("abstract")
    var abstract_text: String? = ""
    var created_date: Long = 0
    var bookmarked_date: Long = 0
    var bookmarks_folder_id: Long? = null
    var hidden: Boolean = false
    var pendingSeen: Boolean = false
    var open_url: String? = null
    var seen_date: Long? = null
    var image_url: String? = null
    var pdf_url: String? = null
    var url: String? = null
    var doi: String? = null
    var unpaywall_url: String? = null
    var authors: RealmList<String>? = null
    var content_type: String? = null
    var getftr_available: Boolean = false
    var matched_filters: RealmList<PaperFilterMinimal>? = null
    var action_button: ActionButton? = null
    var research_areas: RealmList<PaperExtra>? = null
    var subjects: RealmList<PaperExtra>? = null
    var settings: PaperSettings? = null
    var topics: RealmList<PaperExtra>? = null
    var html_abstract: String? = ""
    var media: Media? = null
    var metrics: Metrics? = null

    /**
     * Counts as seen only when seen_date is set and positive. Both null and 0 read as not fully
     * seen.
     */
    val isFullySeen: Boolean
        get() = seen_date != null && seen_date!! > 0

    val isBookmarked: Boolean
        get() = bookmarked_date > 0


    companion object {

        /**
         * We won't need this when we migrate everything to V4
         * */
        @Deprecated("We won't need this when we migrate everything to V4")
        private fun setArticle(paper: Paper, legacyPaperResp: LegacyPaperResponse) {
            paper.journal?.id = legacyPaperResp.journal_id

            paper.title = legacyPaperResp.title

            // When the response has no abstract, the current value is kept. On a new Paper that is
            // "", so classifyPaper's !! on the abstract does not fail.
            if (legacyPaperResp.abstractExists()) {
                paper.abstract_text = legacyPaperResp.abstract_text
            }

            // Runs after title and abstract are assigned, so the flags describe the new text. A
            // null title from the response makes this call throw.
            paper.classifyPaper()

            if (legacyPaperResp.image_url != null) {
                paper.image_url = legacyPaperResp.image_url
            } else {
                // A missing image URL is stored as an empty string rather than null.
                paper.image_url = ""
            }
            if (legacyPaperResp.authors != null) {

                val authors = RealmList<String>()
                legacyPaperResp.authors?.forEach {
                    authors.add(it.name)
                }
                paper.authors = authors
            }
            paper.created_date = legacyPaperResp.added_date

            paper.pdf_url = legacyPaperResp.pdf_url
            paper.url = legacyPaperResp.url
            // Hidden when the response flag is set or any hidden_id is present. For example,
            // isHidden false with hidden_id 7 gives hidden = true.
            paper.hidden = legacyPaperResp.isHidden || legacyPaperResp.hidden_id != null
            paper.doi = legacyPaperResp.doi
            paper.unpaywall_url = legacyPaperResp.unpaywall_url
            paper.open_url = legacyPaperResp.open_url

            // seen_date is in seconds. With seen_id present it is the current time. With seen_id
            // null it is the current time only if seen is true, and null otherwise. So seen_id
            // null and seen false gives null, and isFullySeen is false.
            paper.pendingSeen = legacyPaperResp.seen == true
            if (legacyPaperResp.seen_id == null)
                paper.seen_date = if (legacyPaperResp.seen != null && legacyPaperResp.seen!!) System.currentTimeMillis() / 1000 else null
            else
                paper.seen_date = System.currentTimeMillis() / 1000
            paper.bookmarked_date = legacyPaperResp.bookmarked_date

            if (legacyPaperResp.content_type != null) {
                paper.content_type = legacyPaperResp.content_type
            }
        }

        /**
         * We won't need this when we migrate everything to V4
         * */
        @Deprecated("We won't need this when we migrate everything to V4, Use Paper object with Retrofit requests directly")
        fun createArticle(legacyPaperResp: LegacyPaperResponse): Paper {
            // Returns an unmanaged object. Nothing is written to Realm here.
            val paper = Paper()
            paper.id = legacyPaperResp.id
            setArticle(paper, legacyPaperResp)
            return paper
        }

        /**
         * We won't need this when we migrate everything to V4
         * */
        @Deprecated("We won't need this when we migrate everything to V4")
        fun createArticleFromRecommendedPaper(legacyPaperResponse: LegacyPaperResponse): Paper {
            // A paper already stored under this id is returned unchanged; the response fields are
            // not applied to it.
            var paper = Database.getArticleById(legacyPaperResponse.id)
            if (paper == null) {
                paper = Paper()
                paper.id = legacyPaperResponse.id
                setArticle(paper, legacyPaperResponse)
                // Opens a Realm instance that the finally block always closes. The write goes
                // through copyToRealmOrUpdate, which updates the row if one with this id already
                // exists.
                val realm = Realm.getDefaultInstance()
                try {
                    realm.beginTransaction()
                    realm.copyToRealmOrUpdate(paper)
                    realm.commitTransaction()
                } catch (e: Exception) {
                    // On failure the transaction is rolled back and the unmanaged paper is still
                    // returned to the caller.
                    if (realm.isInTransaction) {
                        realm.cancelTransaction()
                        e.printStackTrace()
                    }
                } finally {
                    realm.close()
                }

            }

            return paper
        }

        /**
         * We won't need this when we migrate everything to V4
         * */
        @Deprecated("We won't need this when we migrate everything to V4")
        fun map(paper: Paper): LegacyPaperResponse {
            // Builds a response from the paper's stored fields. Authors become AuthorResponse
            // objects that carry only a name.
            val legacyPaper = LegacyPaperResponse()
            if (paper.abstract_text != null) {
                legacyPaper.abstract_text = paper.abstract_text
            }
            legacyPaper.added_date = paper.created_date
            val authors = arrayListOf<AuthorResponse>()
            paper.authors?.forEach {
                val author = AuthorResponse()
                author.name = it
                authors.add(author)
            }
            legacyPaper.authors = authors
            legacyPaper.bookmarked = paper.isBookmarked
            legacyPaper.seen = paper.pendingSeen
            legacyPaper.title = paper.title

            if (paper.journal != null) {

                legacyPaper.journal_id = paper.journal!!.id
            }
            legacyPaper.image_url = paper.image_url
            legacyPaper.pdf_url = paper.pdf_url
            legacyPaper.url = paper.url
            legacyPaper.isHidden = paper.hidden
            legacyPaper.doi = paper.doi
            legacyPaper.open_url = paper.open_url
            // A positive seen_date sets seen_id to the paper's own id. Passing that response back
            // through setArticle then gives a non-null seen_id, so seen_date is set to the current
            // time.
            if (paper.seen_date != null && paper.seen_date!! > 0) {
                legacyPaper.seen_id = paper.id
            }
            if (paper.bookmarked_date > 0) {
                legacyPaper.bookmarked = true
            }
            legacyPaper.id = paper.id
            legacyPaper.content_type = paper.content_type
            return legacyPaper
        }
    }


}
