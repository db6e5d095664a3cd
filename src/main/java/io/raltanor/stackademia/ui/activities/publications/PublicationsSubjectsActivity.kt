/*
 * The content type, subject ids, research area and search term are read once from the intent and
 * sent unchanged with every page request. nextCursor, loading and lastPage drive the scroll
 * listener, so one page is fetched at a time until the server returns no cursor, or a page comes
 * back empty or failed. Follow changes from a tile's button or from the journal profile's result
 * both go through updateFollowState. That method updates the shown tiles and keeps the two id
 * lists that onBackPressed returns as JSON. Subclasses change only the event page name and the
 * empty message.
 */
package io.raltanor.stackademia.ui.activities.publications

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.SegmentEvents
import io.raltanor.stackademia.data.UserPrefs
import io.raltanor.stackademia.data.models.onboarding.publication.PublicationModel
import io.raltanor.stackademia.data.models.onboarding.publication.PublicationsModel
import io.raltanor.stackademia.data.models.onboarding.subject.SubjectModel
import io.raltanor.stackademia.databinding.ActivityPublicationsSubjectsBinding
import io.raltanor.stackademia.network.ResearcherAPI
import io.raltanor.stackademia.ui.activities.BaseActivity
import io.raltanor.stackademia.ui.adapter.onboarding.PublicationsAdapter
import io.raltanor.stackademia.ui.listeners.ResearcherGeneralListener
import io.raltanor.stackademia.ui.listeners.publications.PublicationListener
import io.raltanor.stackademia.util.PaginationListener
import io.raltanor.stackademia.util.Utils

/**
 * A paged list of journals to follow. The journals tab's "find more" opens it for one content type
 * ("CONTENT_TYPE", "CONTENT_TYPE_NAME", "SUBJECT_IDS"); the journal search opens
 * PublicationsSearchActivity, the same list for a search term ("SEARCH_TERM") or a subject
 * ("subject", "RESEARCH_AREA_ID"). Leaving returns the journals followed and unfollowed here as
 * "FOLLOWED_PUBLICATIONS" and "UNFOLLOWED_PUBLICATIONS".
 */
open class PublicationsSubjectsActivity : BaseActivity(), PublicationListener {

    /**
     * This value is passed to the adapter and to every journal view event.
     */
    protected open val eventPage = "top_journals"
    protected open val emptyMessage: Int = R.string.there_are_no_publications_to_follow

    private lateinit var binding: ActivityPublicationsSubjectsBinding
    private var adapter: PublicationsAdapter? = null
    private var contentType: String? = null
    private var subjectIds: List<Long>? = null
    private var researchAreaId: Long? = null
    private var searchTerm: String? = null
    /**
     * The cursor is null for the first request; after that it holds the cursor the server returned
     * with the last page.
     */
    private var nextCursor: Int? = null
    /**
     * It is true from the start of a request until its callback, so the scroll listener cannot ask
     * for the same page twice.
     */
    private var loading = false
    private var lastPage = false
    private val followedPublications = ArrayList<Long>()
    private val unfollowedPublications = ArrayList<Long>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_publications_subjects)

        var title: String? = null
        intent.extras?.let {
            contentType = it.getString("CONTENT_TYPE")
            title = it.getString("CONTENT_TYPE_NAME")
            it.getString("SUBJECT_IDS")?.let { json ->
                subjectIds = Gson().fromJson(json, object : TypeToken<ArrayList<Long>>() {}.type)
            }
            // A "subject" extra overrides SUBJECT_IDS and CONTENT_TYPE_NAME: the ids become that
            // one subject's id, and the title becomes its name.
            it.getString("subject")?.let { json ->
                val subject = Gson().fromJson(json, SubjectModel::class.java)
                subjectIds = listOf(subject.id)
                title = subject.name
            }
            searchTerm = it.getString("SEARCH_TERM")
            // The containsKey check keeps the id null when it is absent, instead of the 0 that
            // getLong would return.
            if (it.containsKey("RESEARCH_AREA_ID")) researchAreaId = it.getLong("RESEARCH_AREA_ID")
        }
        // The title is the subject or content type name, else the search term, else empty.
        binding.title.text = title ?: searchTerm ?: ""
        binding.noPapersLayout.findViewById<TextView>(R.id.no_papers_text_field)?.setText(emptyMessage)
        binding.noPapersLayout.visibility = View.GONE

        // The journals are shown in two columns.
        val layoutManager = GridLayoutManager(this, 2)
        binding.recyclerView.layoutManager = layoutManager
        adapter = PublicationsAdapter(false, ArrayList(), this, eventPage, null, this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : PaginationListener(layoutManager) {
            override fun loadMoreItems() = loadJournals()
            override fun isLastPage() = lastPage
            override fun isLoading() = loading
        })

        binding.backButton.setOnClickListener { onBackPressed() }
        loadJournals()
        Utils.applyFont(binding.root)
    }

    private fun loadJournals() {
        loading = true
        showLoading(true)
        // Each single value is wrapped in a one-element list, or passed as null when absent. Each
        // page asks for LIMIT (20) journals.
        ResearcherAPI.getJournals(researchAreaId?.let { listOf(it) }, contentType?.let { listOf(it) }, subjectIds, nextCursor, LIMIT, false,
            object : ResearcherGeneralListener {
                override fun onComplete(success: Boolean, message: String, data: Any?) {
                    loading = false
                    showLoading(false)
                    // This is null when the data has another type or holds no journals.
                    val journals = (data as? PublicationsModel)?.data?.journals
                    if (success && !journals.isNullOrEmpty()) {
                        // Non-null journals mean the data is a PublicationsModel, so the cast
                        // holds.
                        nextCursor = (data as PublicationsModel).next_cursor
                        // For example, a page of 20 journals with cursor 20 lets scrolling load
                        // another page; a null cursor ends paging.
                        lastPage = nextCursor == null
                        adapter?.addAll(journals)
                    } else {
                        // A failure or an empty page also ends paging, and there is no retry, so
                        // after a network error no more pages load on this screen.
                        lastPage = true
                    }
                    // The empty message shows only when no journal has been loaded at all; a later
                    // failure keeps the pages already shown.
                    binding.noPapersLayout.visibility = if (adapter?.itemCount == 0) View.VISIBLE else View.GONE
                }
            }, searchTerm)
    }

    override fun onPublicationClicked(publicationId: Long) {
        SegmentEvents.getInstance(this).logJournalView(eventPage, publicationId, searchTerm, researchAreaId, null, "select")
        val intent = Intent(this, JournalProfileActivity::class.java)
        intent.putExtra("publication_id", publicationId)
        startActivityForResult(intent, PROFILE_REQUEST)
    }

    override fun onFollowButtonClicked(follow: Boolean, publicationId: Long) {
        SegmentEvents.getInstance(this).logJournalView(eventPage, publicationId, searchTerm, researchAreaId, null, if (follow) "follow" else "unfollow")
        showLoading(true)
        // On failure neither the id lists nor the tiles change.
        ResearcherAPI.subscribeToJournal(publicationId, null, follow) { success, _ ->
            showLoading(false)
            if (success) {
                UserPrefs.getInstance().journalsUpdate = true
                updateFollowState(follow, publicationId)
            }
        }
    }

    override fun onViewClicked() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result carrying FOLLOW changes state. A missing publication_id is read as 0.
        if (requestCode == PROFILE_REQUEST && data != null && data.hasExtra("FOLLOW")) {
            updateFollowState(data.getBooleanExtra("FOLLOW", false), data.getLongExtra("publication_id", 0))
        }
    }

    private fun updateFollowState(follow: Boolean, publicationId: Long) {
        // Removing the id from both lists first keeps it in at most one, and the latest action
        // wins: follow then unfollow leaves it only in the unfollowed list.
        followedPublications.remove(publicationId)
        unfollowedPublications.remove(publicationId)
        (if (follow) followedPublications else unfollowedPublications).add(publicationId)
        // Every tile with this id is updated; subscribed becomes the current time in seconds when
        // following, or null when not.
        adapter?.items?.forEachIndexed { index, item ->
            if (item is PublicationModel && item.id == publicationId) {
                item.subscribed = if (follow) System.currentTimeMillis() / 1000 else null
                adapter?.notifyItemChanged(index)
            }
        }
    }

    override fun onBackPressed() {
        val result = Intent()
        // The result is always RESULT_OK, even when nothing changed; both extras are then empty
        // JSON arrays.
        result.putExtra("FOLLOWED_PUBLICATIONS", Gson().toJson(followedPublications))
        result.putExtra("UNFOLLOWED_PUBLICATIONS", Gson().toJson(unfollowedPublications))
        setResult(Activity.RESULT_OK, result)
        // super.onBackPressed is not called; the activity ends through finish with the result set
        // above.
        finish()
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
    }

    private fun showLoading(show: Boolean) {
        binding.mainOverlay.visibility = if (show) View.VISIBLE else View.GONE
        binding.loader.visibility = if (show) View.VISIBLE else View.GONE
    }

    companion object {
        private const val LIMIT = 20
        /**
         * This request code is checked in onActivityResult to pick up follow changes made on the
         * journal profile.
         */
        private const val PROFILE_REQUEST = 200
    }
}
