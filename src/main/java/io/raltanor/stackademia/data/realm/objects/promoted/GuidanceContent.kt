package io.raltanor.stackademia.data.realm.objects.promoted

import com.google.gson.annotations.Expose
import io.raltanor.stackademia.data.Database
import io.raltanor.stackademia.data.realm.objects.Paper
import io.raltanor.stackademia.data.realm.objects.promoted.forms.FormConfig
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey

open class GuidanceContent : RealmObject() { 

    /**
     * Column-name constants for string-keyed Realm queries; each value matches a field name below,
     * so renaming a field means updating its constant too.
     */
    interface Cols {
        companion object {
            const val campaignId = "campaign_id"
            const val clicked = "clicked"
            const val elements = "elements"
            const val expands = "expands"
            const val formConfig = "form_config"
            const val guidanceId = "guidance_id"
            const val headerImageUrl = "header_img_url"
            const val headerTitle = "header_title"
            const val id = "id"
            const val location = "location"
            const val pendingSeen = "pendingSeen"
            const val priority = "priority"
            const val productId = "product_id"
            const val seen = "seen"
            const val title = "title"
            const val type = "type"
            const val updatedDate = "updated_date"
        } 
    } 

    @Expose
    var campaign_id: Int? = null
    @Expose
    @Index
    var location: String? = null
    @Expose
    @Index
    var type: String? = null
    @Expose
    var title: String? = null
    @Expose
    var elements: RealmList<GuidanceUIElement>? = null
    @Expose
    var updated_date: Int? = null
    var header_img_url: String? = null
    var header_title: String? = null
    @Expose
    var expands: Boolean? = null
    @Index var seen: Boolean? = null
    var pendingSeen: Boolean? = null
    var clicked: Boolean? = null
    @Expose
    var guidance_id: Int? = null
    @Expose
    @Index
    var priority: Int? = null
    var form_config: FormConfig? = null
    @PrimaryKey var id: String? = null

    @Ignore var isSelected: Boolean = true

    /**
     * Gives counters and flags non-null defaults, so rows built without these keys hold 0 or false
     * rather than null.
     */
    init {
        updated_date = 0
        expands = false
        seen = false
        pendingSeen = false
        clicked = false
        priority = 0
    }

    fun isSponsoredArticle() = this.type == "promoted_paper"
    fun isSponsoredJournal() = this.type == "promoted_journal" || this.type == "journal_feed" || this.type == "industry_journal"
    /**
     * JvmName keeps these property getters from clashing on the JVM with the same-named functions
     * above.
     */
    @get:JvmName("isSponsoredArticleValue") val isSponsoredArticle: Boolean get() = isSponsoredArticle()
    @get:JvmName("isSponsoredJournalValue") val isSponsoredJournal: Boolean get() = isSponsoredJournal()

    /**
     * Walks elements in order and returns the first ID of the first element with a non-empty
     * content_ids list, e.g. [[], [42, 7]] gives 42; null for non-sponsored types or when no
     * element has IDs.
     */
    val sponsoredID: Long? get() {

        if (isSponsoredArticle() || isSponsoredJournal()) {

            this.elements?.let { elements ->

                for (element in elements) {

                    element.content_ids?.let {

                        if (it.size > 0) {

                            return it[0]
                        }

                    }
                }
            }
        }
        return null
    }

    /**
     * Requires a non-empty type and location, a campaign_id and at least one element;
     * promoted_paper, promoted_journal and industry_journal also need a content ID, while
     * journal_feed and other types pass on the shared checks alone.
     */
    fun isValidPromotedContent() : Boolean {

        val typAnnotatedType = type ?: return false

        // All types of promoted content must have these properties
        var isValid = typAnnotatedType.isNotEmpty() && campaign_id != null && !location.isNullOrEmpty() && elements?.let { it.size > 0 } ?: false

        when (type) {
            "promoted_paper", "promoted_journal", "industry_journal" -> {
                var paperID: Long? = null

                // Only the first non-empty ID list is considered
                for (element in elements.orEmpty()) {
                    val ids = element.content_ids ?: continue
                    if (ids.size == 0) continue
                    paperID = ids.first()
                    break
                }

                isValid = isValid && paperID != null
            }
        }

        return isValid
    }

    fun representAsArticle (): Paper? {

        if (!isSponsoredArticle()) {

            return null
        }

        return this.elements?.let { elements ->

            if (elements.size > 0) {

                // Uses sponsoredID, the first content ID, as the article to look up.
                val paperID = sponsoredID ?: return null

                // Any failure of the lookup is printed and turned into null, so callers see a
                // failed load the same as a missing article.
                return try {

                    Database.getArticleById(paperID.toInt())

                } catch (e: Exception) {

                    e.printStackTrace()
                    null
                }
            }
            return@let null
        }
    }
}
