/*
 * Runs an onboarding step in which the user picks publications to follow, in one of two modes
 * chosen by whether the launch extras carry RESEARCH_AREA_ID. Without it, the screen lists
 * research-area buckets vertically and gathers selections. On Next it either relaunches itself for
 * the next remaining content type, after fetching promoted content and buckets, or hands off to
 * OnboardingFeedsDeprecatedActivity. With it, the screen shows one research area's journals in a
 * three-column paged grid with search, and returns the edited selection to the launching instance
 * through onActivityResult. Selection state lives in the PublicationsAdapter and in the activity's
 * *Only lists and their Copy twins, which validateNextButton compares. Layout and scroll listeners
 * feed logSegmentEvent, which logs only newly visible items.
 */
package io.raltanor.stackademia.ui.activities.onboarding.deprecated

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.DatabaseAsync
import io.raltanor.stackademia.data.RealmCallbackListener
import io.raltanor.stackademia.data.SegmentEvents
import io.raltanor.stackademia.data.UserPrefs
import io.raltanor.stackademia.data.firebase.AnalyticsManager
import io.raltanor.stackademia.data.models.onboarding.content_type.ContentTypeModel
import io.raltanor.stackademia.data.models.onboarding.promoted.PromotedContentModel
import io.raltanor.stackademia.data.models.onboarding.publication.PublicationModel
import io.raltanor.stackademia.data.models.onboarding.publication.PublicationsBucketsModel
import io.raltanor.stackademia.data.models.onboarding.publication.PublicationsModel
import io.raltanor.stackademia.data.models.onboarding.research_area.ResearchAreaModel
import io.raltanor.stackademia.data.realm.database.GuidanceContentQueries
import io.raltanor.stackademia.data.realm.database.UserQueries
import io.raltanor.stackademia.data.realm.objects.promoted.CampaignEvent
import io.raltanor.stackademia.data.realm.objects.promoted.GuidanceContent
import io.raltanor.stackademia.databinding.ActivityOnboardingPublicationsBinding
import io.raltanor.stackademia.network.PromotedNetworkManager
import io.raltanor.stackademia.network.ResearcherAPI
import io.raltanor.stackademia.network.request.CampaignIdsObject
import io.raltanor.stackademia.network.request.onboarding.PromotedContentBody
import io.raltanor.stackademia.network.request.onboarding.PublicationsBucketsQueryRequest
import io.raltanor.stackademia.ui.activities.ResearcherActivity
import io.raltanor.stackademia.ui.adapter.onboarding.OnboardingPublicationsSearchAdapter
import io.raltanor.stackademia.ui.adapter.onboarding.PublicationsAdapter
import io.raltanor.stackademia.ui.listeners.ResearcherGeneralListener
import io.raltanor.stackademia.ui.listeners.onboarding.OnboardingListener
import io.raltanor.stackademia.ui.viewholder.onboarding.PublicationsViewHolder
import io.raltanor.stackademia.util.SimpleLogger
import io.raltanor.stackademia.util.Utils
import io.raltanor.stackademia.util.guidance.GuidanceUtils
import io.realm.RealmList
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

/**
 * Implements OnboardingListener so the adapters can call back into onFindMoreClicked and
 * onPublicationClicked. The same class is both the bucket screen and the drill-in grid screen it
 * opens for itself.
 */
class OnboardingPublicationsActivity: ResearcherActivity(), OnboardingListener {

    /**
     * Assigned in onCreate before any setup method runs; every other method depends on it being
     * set.
     */
    lateinit var binding: ActivityOnboardingPublicationsBinding
    /**
     * Used only as the SimpleLogger tag.
     */
    val tag = "OnboardingPublicationsSelectionActivity"

    /**
     * These three lists are decoded from extras and passed on unchanged to whichever screen opens
     * next; selectedContentTypes is only forwarded, never read here.
     */
    var selectedSubjectIds = ArrayList<Long>()
    var selectedResearchAreasIds = ArrayList<Long>()
    var selectedContentTypes = ArrayList<String>()
    /**
     * The one content type this screen filters by. Its name fills the title and search hint, and
     * its content_type string becomes the single filter that getCurrentContentType hands to
     * getJournals.
     */
    private var contentType: ContentTypeModel? = null
    /**
     * Null until setupUI builds it, and it stays null in bucket mode when there are no buckets or
     * the only bucket has no journals, so every use is null-safe.
     */
    private var adapter: PublicationsAdapter? = null
    /**
     * First page of journals, used only in grid mode; later pages go straight into the adapter.
     */
    private var publications: ArrayList<PublicationModel> = ArrayList()
    /**
     * Research-area groups of journals, used only in bucket mode.
     */
    private var buckets: ArrayList<PublicationsBucketsModel> = ArrayList()
    var searchAdapter: OnboardingPublicationsSearchAdapter? = null
    var searchLayoutManager: LinearLayoutManager? = null
    /**
     * Page size for grid paging, the find-more request and search requests.
     */
    private val limit = 20
    /**
     * Mode switch checked throughout: non-null means drill-in grid mode, null means bucket mode.
     */
    private var researchAreaId: Long? = null
    /**
     * True when no cursor was supplied or a response ended paging; the grid scroll listener stops
     * calling loadNext once it is set.
     */
    var lastPage = false
    /**
     * Set before a page request and cleared when it returns, so repeated scroll events don't start
     * overlapping loadNext calls.
     */
    var loadingItems = false
    /**
     * Cursor sent with the next page request and replaced by each response's next_cursor.
     */
    private var nextCursor: Int? = null
    private var promotedContentModel: PromotedContentModel? = null
    /**
     * Content types still to be shown after this one. The first becomes the next screen's
     * CONTENT_TYPE and the rest become its remaining list.
     */
    var remainingContentTypes: ArrayList<ContentTypeModel>? = null
    /**
     * previousListItems and currentListItems hold String guidance ids and Long publication ids, so
     * logSegmentEvent can tell newly visible items from ones already logged.
     */
    private var previousListItems: HashSet<Any> = HashSet()
    private var currentListItems: HashSet<Any> = HashSet()
    /**
     * Last deselection made in grid mode. validateNextButton reads it and clears it once it has
     * caused the selection to count as changed.
     */
    private var publicationRemoved: Long? = null
    private var promotedContentRemoved: GuidanceContent? = null

    //initial data
    private var selectedPublicationsIds: ArrayList<Long> = ArrayList()
    /**
     * Promoted selections carried from earlier bucket screens; nextButtonClicked merges them with
     * the adapter's own.
     */
    private var selectedPromotedContent: ArrayList<CampaignIdsObject> = ArrayList()
    private var initialPublicationsIds: ArrayList<Long> = ArrayList()
    private var initialPromotedContent: ArrayList<GuidanceContent> = ArrayList()
    /**
     * In bucket mode clicks edit promotedContentOnly and publicationsIdsOnly directly, and they
     * are forwarded to the drill-in. In grid mode they keep the received baseline while the Copy
     * lists take the edits, so comparing each pair shows whether the user changed anything.
     */
    private var promotedContentOnly: ArrayList<GuidanceContent> = ArrayList()
    private var promotedContentOnlyCopy: ArrayList<GuidanceContent> = ArrayList()
    private var publicationsIdsOnly: ArrayList<Long> = ArrayList()
    private var publicationsIdsOnlyCopy: ArrayList<Long> = ArrayList()

    /**
     * Extras are parsed before any UI setup because setupSearch and setupUI read researchAreaId,
     * publications and buckets. setupSearch runs before setupUI so searchAdapter already exists
     * when setupUI preselects items in it. validateNextButton runs last because it needs the
     * adapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AnalyticsManager.logCurrentPage(this, "onboarding.journals")

        binding = DataBindingUtil.setContentView(this, R.layout.activity_onboarding_publications)

        binding.progressBar.progress = 120

        //load data from intent
        val intent = intent.extras
        // Each list extra is a JSON string decoded with a TypeToken so the generic element type is
        // kept; a missing key leaves the field at its default.
        val gson = Gson()
        if (intent != null) {

            if (intent.containsKey("remaining_content_types")) {
                val token = object : TypeToken<ArrayList<ContentTypeModel>>() {}.type
                remainingContentTypes = gson.fromJson(intent.getString("remaining_content_types"), token)
            }

            if (intent.containsKey("SUBJECT_IDS")) {
                val token = object : TypeToken<ArrayList<Long>>() {}.type
                selectedSubjectIds = gson.fromJson(intent.getString("SUBJECT_IDS"), token)
            }

            if (intent.containsKey("RESEARCH_AREA_IDS")) {
                val token = object : TypeToken<ArrayList<Long>>() {}.type
                selectedResearchAreasIds = gson.fromJson(intent.getString("RESEARCH_AREA_IDS"), token)
            }

            if (intent.containsKey("selected_content_types")) {
                val token = object : TypeToken<ArrayList<String>>() {}.type
                selectedContentTypes = gson.fromJson(intent.getString("selected_content_types"), token)
            }

            if (intent.containsKey("CONTENT_TYPE")) {
                contentType = gson.fromJson(intent.getString("CONTENT_TYPE"), ContentTypeModel::class.java)
            }

            if (intent.containsKey("buckets")) {
                val token = object : TypeToken<ArrayList<PublicationsBucketsModel>>() {}.type
                buckets = gson.fromJson(intent.getString("buckets"), token)
            }

            if (intent.containsKey("publications")) {
                val token = object : TypeToken<ArrayList<PublicationModel>>() {}.type
                publications = gson.fromJson(intent.getString("publications"), token)
            }

            if (intent.containsKey("RESEARCH_AREA_ID")) {
                researchAreaId = intent.getLong("RESEARCH_AREA_ID")
            }

            // The presence of NEXT_CURSOR decides paging. A cursor of 20, say, sets nextCursor to
            // 20 and lastPage to false; with no key, lastPage is true and the grid never requests
            // another page.
            lastPage = if (intent.containsKey("NEXT_CURSOR")) {
                nextCursor = intent.getInt("NEXT_CURSOR")
                false
            } else {
                true
            }

            if (intent.containsKey("PROMOTED_CONTENT")) {
                promotedContentModel = gson.fromJson(intent.getString("PROMOTED_CONTENT"), PromotedContentModel::class.java)
            }

            if (intent.containsKey("SELECTED_PUBLICATIONS_IDS")) {
                val token = object : TypeToken<ArrayList<Long>>() {}.type
                selectedPublicationsIds = gson.fromJson(intent.getString("SELECTED_PUBLICATIONS_IDS"), token)
            }

            if (intent.containsKey("SELECTED_PROMOTED_CONTENT")) {
                val token = object : TypeToken<ArrayList<CampaignIdsObject>>() {}.type
                selectedPromotedContent = gson.fromJson(intent.getString("SELECTED_PROMOTED_CONTENT"), token)
            }

            if (intent.containsKey("INITIAL_PUBLICATIONS_IDS")) {
                val token = object : TypeToken<ArrayList<Long>>() {}.type
                initialPublicationsIds = gson.fromJson(intent.getString("INITIAL_PUBLICATIONS_IDS"), token)
            }

            if (intent.containsKey("INITIAL_PROMOTED_CONTENT")) {
                val token = object : TypeToken<ArrayList<GuidanceContent>>() {}.type
                initialPromotedContent = gson.fromJson(intent.getString("INITIAL_PROMOTED_CONTENT"), token)
            }

            if (intent.containsKey("PROMOTED_CONTENT_ONLY")) {
                val token = object : TypeToken<ArrayList<GuidanceContent>>() {}.type
                promotedContentOnly = gson.fromJson(intent.getString("PROMOTED_CONTENT_ONLY"), token)
                // Decoding the same string twice gives the Copy its own list and element objects,
                // so edits to one list never show in the other.
                promotedContentOnlyCopy = gson.fromJson(intent.getString("PROMOTED_CONTENT_ONLY"), token)
                // The removal markers start cleared whenever a new baseline is loaded.
                promotedContentRemoved = null
            }

            if (intent.containsKey("PUBLICATIONS_IDS_ONLY")) {
                val token = object : TypeToken<ArrayList<Long>>() {}.type
                publicationsIdsOnly = gson.fromJson(intent.getString("PUBLICATIONS_IDS_ONLY"), token)
                publicationsIdsOnlyCopy = gson.fromJson(intent.getString("PUBLICATIONS_IDS_ONLY"), token)
                publicationRemoved = null
            }
        }

        if (contentType != null) {
            // The lowercased name is spliced into the title; a name of "Journals" gives "Choose
            // the journals you \nwould like to follow:".
            binding.pageTitle.text = "Choose the " + contentType!!.name.lowercase(Locale.ROOT) + " you \nwould like to follow:"
        }

        // Must come before setupUI, which pushes preselected ids into searchAdapter.
        setupSearch()

        setupUI()

        setupRecyclerViewListeners()

        binding.root.requestFocus()

        binding.backButton.setOnClickListener {
            onBack()
        }

        binding.nextButton.setOnClickListener {
            nextButtonClicked()
        }

        // Sets the initial Next state only after setupUI has created the adapter that
        // validateNextButton reads.
        validateNextButton()
        Utils.applyFont(binding.root)
    }

    /**
     * onBack already finishes with the reverse slide animation; super then runs the default back
     * handling on the finishing activity.
     */
    override fun onBackPressed() {
        onBack()
        super.onBackPressed()
    }

    /**
     * Receives the result of the drill-in that onFindMoreClicked starts with request code 400.
     * Each returned id is selected in both adapters, and any id the main adapter had that the
     * result lacks is deselected. For example, adapter [1,2,3] and result [2,5] end with 2 and 5
     * selected and 1 and 3 cleared. A result without SELECTED_PUBLICATIONS_IDS clears the whole
     * main selection, because the drill-in omits that key when nothing is selected.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                400 -> {
                    data?.let { intent ->
                        val gson = Gson()
                        if (intent.extras?.containsKey("publications") == true) {
                        }

                        if (intent.extras?.containsKey("SELECTED_PUBLICATIONS_IDS") == true) {
                            val token = object : TypeToken<ArrayList<Long>>() {}.type
                            val savedPublicationsIds: ArrayList<Long>? = gson.fromJson(intent.extras!!.getString("SELECTED_PUBLICATIONS_IDS"), token)

                            // Returned promoted items are matched to ids by the journal id derived
                            // from each GuidanceContent, so a publication's paired promoted item
                            // is selected or cleared with it; with no match, null is passed.
                            var savedPromotedContent: List<GuidanceContent> = ArrayList()
                            if (intent.hasExtra("SELECTED_PROMOTED_CONTENT")) {
                                val tok = object : TypeToken<ArrayList<GuidanceContent>>() {}.type
                                savedPromotedContent = gson.fromJson(intent.extras!!.getString("SELECTED_PROMOTED_CONTENT"), tok)
                            }

                            savedPublicationsIds?.forEach { id ->

                                val filteredList = savedPromotedContent.filter {
                                    GuidanceUtils.getJournalIdFromGuidanceContent(it) == id
                                }
                                adapter?.updateListsForMainAdapter(true, id, filteredList.firstOrNull())
                                searchAdapter?.updateSelectedPublicationsIds(true, id)
                                adapter?.notifyDataSetChanged()
                            }

                            adapter?.let { adp ->
                                if (savedPublicationsIds != null) {
                                    // minus builds a new list, so the loop below can change the
                                    // adapter's selection while iterating. Ids just re-selected
                                    // above are never in it.
                                    val deleteIds = adp.selectedPublicationsIds - savedPublicationsIds
                                    deleteIds.forEach { id ->
                                        val filteredList = savedPromotedContent.filter {
                                            GuidanceUtils.getJournalIdFromGuidanceContent(it) == id
                                        }
                                        adapter?.updateListsForMainAdapter(false, id, filteredList.firstOrNull())
                                        searchAdapter?.updateSelectedPublicationsIds(false, id)
                                        adapter?.notifyDataSetChanged()
                                    }
                                }
                            }
                        } else {
                            adapter?.selectedPublicationsIds = ArrayList()
                            adapter?.selectedPromotedContent = ArrayList()
                            adapter?.notifyDataSetChanged()
                        }

                        // The drill-in's edited Copy lists replace this screen's lists, so the
                        // next drill-in or Next press works from the latest edits.
                        if (intent.extras?.containsKey("PROMOTED_CONTENT_ONLY") == true) {
                            val tok = object : TypeToken<ArrayList<GuidanceContent>>() {}.type
                            promotedContentOnly = gson.fromJson(intent.extras!!.getString("PROMOTED_CONTENT_ONLY"), tok)
                        }

                        if (intent.extras?.containsKey("PUBLICATIONS_IDS_ONLY") == true) {
                            val tok = object : TypeToken<ArrayList<Long>>() {}.type
                            publicationsIdsOnly = gson.fromJson(intent.extras!!.getString("PUBLICATIONS_IDS_ONLY"), tok)
                        }
                        // The selection may have changed, so the Next state is computed again.
                        validateNextButton()
                    }
                }
            }
        }
    }

    /**
     * Fetches the first page for one research area, filtered by this screen's content type and
     * subjects, then opens a new instance in grid mode. The overlay stays up until the response
     * arrives. On failure nothing opens, but the overlay is still hidden.
     */
    override fun onFindMoreClicked(position: Int, raOrSubjectId: Long?, contentTypeString: String?, subjectName: String?, contentTypeName: String?) {
        val contentTypesList = ArrayList<String>()
        if (contentType?.content_type != null) {
            contentTypesList.add(contentType!!.content_type!!)
        }

        val raList = ArrayList<Long>()
        if (raOrSubjectId != null) {
            raList.add(raOrSubjectId)
        }

        showLoading(true)
        ResearcherAPI.getJournals(raList, contentTypesList, selectedSubjectIds, null, limit, false,
            object : ResearcherGeneralListener {
                override fun onComplete(success: Boolean, message: String, data: Any?) {
                    if (success && data != null && data is PublicationsModel) {
                        val gson = Gson()
                        val advancedSearchIntent = Intent(applicationContext, OnboardingPublicationsActivity::class.java)
                        advancedSearchIntent.putExtra("publications", gson.toJson(data.data.journals))
                        advancedSearchIntent.putExtra("SUBJECT_IDS", gson.toJson(selectedSubjectIds))
                        // The presence of this key is what puts the new instance into grid mode.
                        advancedSearchIntent.putExtra("RESEARCH_AREA_ID", raOrSubjectId)
                        advancedSearchIntent.putExtra("selected_content_types", gson.toJson(selectedContentTypes))
                        if (contentType != null) {
                            advancedSearchIntent.putExtra("CONTENT_TYPE", gson.toJson(contentType))
                        }
                        // The cursor is forwarded only when the server gave one; without it, the
                        // new instance treats this page as the last.
                        if (data.next_cursor != null) {
                            advancedSearchIntent.putExtra("NEXT_CURSOR", data.next_cursor!!)
                        }
                        // Current bucket-mode selections go along so the drill-in can preselect
                        // them and use them as its baseline.
                        if (promotedContentOnly.isNotEmpty()) {
                            advancedSearchIntent.putExtra("PROMOTED_CONTENT_ONLY", gson.toJson(promotedContentOnly))
                        }

                        if (publicationsIdsOnly.isNotEmpty()) {
                            advancedSearchIntent.putExtra("PUBLICATIONS_IDS_ONLY", gson.toJson(publicationsIdsOnly))
                        }
                        // The drill-in's Next result comes back through onActivityResult.
                        startActivityForResult(advancedSearchIntent, 400)
                    }
                    showLoading(false)
                }

            })
    }

    /**
     * In bucket mode clicks edit promotedContentOnly or publicationsIdsOnly; in grid mode they
     * edit the Copy lists and record deselections. Promoted items are matched by id in bucket mode
     * but by campaign_id in grid mode. Adds happen only when the key is absent, so the lists hold
     * no duplicates. The adapters are updated first, so updateSelectedPublications can copy the
     * main adapter's new selection into nested rows. Next is validated last.
     */
    override fun onPublicationClicked(selected: Boolean, publicationId: Long, promotedContent: GuidanceContent?) {
        if (researchAreaId == null) {
            if (promotedContent != null) {
                if (!selected) {
                    val filteredList = ArrayList<GuidanceContent>()
                    // Only the first entry with a matching id is removed.
                    for (index in promotedContentOnly.indices) {
                        if (promotedContentOnly[index].id == promotedContent.id) {
                            promotedContentOnly.removeAt(index)
                            break
                        }
                    }
                    promotedContentOnly.removeAll(filteredList)
                } else {
                    // Null ids are dropped from the check, so content without an id is added every
                    // time.
                    val idList = promotedContentOnly.mapNotNull { it.id }
                    if (idList.isNullOrEmpty() || !idList.contains(promotedContent.id)) {
                        promotedContentOnly.add(promotedContent)
                    }
                }
            } else {
                if (selected) {
                    // Clicking id 7 as selected twice still leaves a single 7 in the list.
                    if (publicationsIdsOnly.isNullOrEmpty() || !publicationsIdsOnly.contains(publicationId)) {
                        publicationsIdsOnly.add(publicationId)
                    }
                } else {
                    if (publicationsIdsOnly.contains(publicationId)) {
                        // With a Long argument, remove drops the matching element, not an index.
                        publicationsIdsOnly.remove(publicationId)
                    }
                }
            }
        } else {
            if (promotedContent != null) {
                if (!selected) {
                    val filteredList = ArrayList<GuidanceContent>()
                    for (index in promotedContentOnlyCopy.indices) {
                        promotedContentRemoved = promotedContentOnlyCopy[index]
                        if (promotedContentOnlyCopy[index].campaign_id == promotedContent.campaign_id) {
                            filteredList.add(promotedContentOnlyCopy[index])
                            break
                        }
                    }
                    promotedContentOnlyCopy.removeAll(filteredList)
                } else {
                    val ids = promotedContentOnlyCopy.map { it.campaign_id }
                    if (ids.isNullOrEmpty() || !ids.contains(promotedContent.campaign_id)) {
                        promotedContentOnlyCopy.add(promotedContent)
                    }
                }
            } else {
                if (selected) {
                    if (publicationsIdsOnlyCopy.isNullOrEmpty() || !publicationsIdsOnlyCopy.contains(publicationId)) {
                        publicationsIdsOnlyCopy.add(publicationId)
                    }
                } else {
                    // validateNextButton uses this to test whether the deselected publication is
                    // still covered by promoted content in the Copy.
                    publicationRemoved = publicationId
                    if (publicationsIdsOnlyCopy.contains(publicationId)) {
                        publicationsIdsOnlyCopy.remove(publicationId)
                    }
                }
            }
        }
        adapter?.updateListsForMainAdapter(selected, publicationId, promotedContent)
        searchAdapter?.updateSelectedPublicationsIds(selected, publicationId)
        updateSelectedPublications(publicationId)
        validateNextButton()
    }

    /**
     * Shared by the back button and system back; the slide animation mirrors the one used when
     * screens are opened.
     */
    private fun onBack() {
        finish()
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
    }

    /**
     * Grid mode gets a three-column grid, search, a close icon, no progress bar and Next disabled.
     * Bucket mode gets a vertical list of research-area headers and journal rows with Next
     * enabled.
     */
    private fun setupUI() {
        if (researchAreaId != null) {
            // setPadding takes pixels, so this is 24 px on the right only.
            binding.itemsList.setPadding(0, 0, 24, 0)
            binding.backButton.background = ContextCompat.getDrawable(this, R.drawable.login_navbar_close)
            binding.progressBar.visibility = View.GONE
            binding.searchView.visibility = View.VISIBLE
            if (contentType != null) {
                val hint = resources.getString(R.string.search) + " " + contentType!!.name.lowercase(Locale.ROOT)
                binding.searchView.queryHint = hint
            }
            binding.nextButton.text = resources.getString(R.string.next)
            binding.nextButton.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorSecondary))
            // Next starts disabled here; validateNextButton enables it once the selection differs
            // from the received baseline.
            binding.nextButton.isEnabled = false
            val layoutManager = GridLayoutManager(this, 3)
            binding.itemsList.layoutManager = layoutManager
            val newChannelsList = ArrayList<Any>()
            newChannelsList.addAll(publications)
            // Starts with the first page from the intent. Further items arrive through loadNext and adapter.addAll.
            adapter = PublicationsAdapter(true, newChannelsList, this, "onboarding.journals", this, null, contentType, researchAreaId)

            // Preselection happens before the adapter is attached. searchAdapter already exists at
            // this point because setupSearch ran first.
            for (id in publicationsIdsOnly) {
                adapter?.updateListsForMainAdapter(true, id)
                searchAdapter?.updateSelectedPublicationsIds(true, id)
            }

            for (promo in promotedContentOnly) {
                val journalId = GuidanceUtils.getJournalIdFromGuidanceContent(promo)
                adapter?.updateListsForMainAdapter(true, journalId, promo)
                searchAdapter?.updateSelectedPublicationsIds(true, journalId)
            }

            binding.itemsList.adapter = adapter
            binding.itemsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Pages when the last visible position reaches the end. With 20 items, 9
                    // visible children and first visible position 11, 9 + 11 = 20 ≥ 20, so
                    // loadNext runs. firstVisibleItemPosition ≥ 0 skips the -1 reported before
                    // anything is laid out.
                    val visibleItemCount = layoutManager.childCount
                    val totalItemCount = layoutManager.itemCount
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    if (!lastPage) {
                        if (!loadingItems && (visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0) {
                            loadingItems = true
                            loadNext()
                        }
                    }
                }

            })
        } else {
            binding.backButton.background = ContextCompat.getDrawable(this, R.drawable.login_navbar_back)
            binding.progressBar.visibility = View.VISIBLE
            binding.searchView.visibility = View.GONE
            binding.nextButton.text = resources.getString(R.string.next)
            binding.nextButton.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorPrimary))
            binding.nextButton.isEnabled = true
            val layoutManager = LinearLayoutManager(this)
            binding.itemsList.layoutManager = layoutManager

            val list = ArrayList<Any>()

            // With no buckets, the empty-state view is shown and adapter stays null.
            if (buckets.isEmpty()) {
                showEmptyList()
            } else if (buckets.size == 1) {
                val bucket = buckets[0]
                if (bucket.journals.isEmpty()) {
                    // Leaves adapter null and shows no empty-state view.
                    return
                } else {
                    val researchArea = ResearchAreaModel(
                        bucket.research_area_id,
                        bucket.research_area_name ?: "Research area: " + (bucket.research_area_id ?: 0L)
                    )
                    list.add(researchArea)
                    // Each row is capped at ten journals; the rest of the bucket is reached
                    // through find-more.
                    val papersList = bucket.journals.take(10)
                    list.add(papersList)

                    adapter = PublicationsAdapter(true, list,
                        this, "onboarding.journals",
                        this, null, contentType, null, true)
                    binding.itemsList.adapter = adapter
                }
            } else {
                // Empty buckets are skipped, so the list follows the pattern header, journals, 4,
                // header, journals, 4, with one group per non-empty bucket.
                for (bucket in buckets) {
                    if (bucket.journals.isEmpty()) {
                        continue
                    } else {
                        val researchArea = ResearchAreaModel(
                            bucket.research_area_id,
                            bucket.research_area_name ?: "Research area: " + (bucket.research_area_id ?: 0L)
                        )
                        list.add(researchArea)

                        val papersList = bucket.journals.take(10)

                        // Adds the bucket's journal row and then a separator (Int 4) after each
                        // research-area header. The adapter receives them alongside the ResearchAreaModel entries.
                        list.add(papersList)
                        list.add(4)
                    }
                }
                //create adapter with data
                adapter = PublicationsAdapter(true, list,
                    this, "onboarding.journals",
                    this, null, contentType)
                binding.itemsList.adapter = adapter
            }
        }
    }

    /**
     * Wires the search field, the search results list and its adapter. Entering or leaving search
     * mode always goes through updateSearchLayout.
     */
    private fun setupSearch() {
        // Tapping the background or toolbar clears focus, and the focus listener below then leaves
        // search mode.
        binding.root.setOnClickListener {
            binding.searchView.clearFocus()
        }

        binding.toolbar.setOnClickListener {
            binding.searchView.clearFocus()
        }

        // Returning false lets SearchView carry on with its own close handling.
        binding.searchView.setOnCloseListener {
            updateSearchLayout(false)
            false
        }

        binding.searchView.setOnSearchClickListener {
            updateSearchLayout(true)
        }

        // Gaining focus logs a search event and shows the search layout, and losing it restores
        // the main layout. The keyboard is closed in both cases.
        binding.searchView.setOnQueryTextFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                SegmentEvents.getInstance(view.context).logJournalSearch("onboarding.journals")
                updateSearchLayout(true)
            } else {
                updateSearchLayout(false)
            }
            Utils.closeKeyboard(this)
        }

        // Reassigned inside the response callback; the adapter only sees the new list through
        // updateData.
        var publicationsForSearch = ArrayList<PublicationModel>()
        searchAdapter = OnboardingPublicationsSearchAdapter(publicationsForSearch, this, this, researchAreaId)
        binding.searchItemsList.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL).apply {
            ContextCompat.getDrawable(this@OnboardingPublicationsActivity, R.drawable.recycler_view_separator)?.let {
                this.setDrawable(it)
            }
        })
        binding.searchItemsList.adapter = searchAdapter
        searchLayoutManager = LinearLayoutManager(this)
        binding.searchItemsList.layoutManager = searchLayoutManager
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Submitting leaves search mode, which also empties the query and results; false lets
            // SearchView apply its default submit handling.
            override fun onQueryTextSubmit(query: String?): Boolean {
                updateSearchLayout(false)
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                binding.emptySearchView.visibility = View.INVISIBLE
                // Blank text or text of one character clears the results without a request, so "a"
                // clears while "ab" searches.
                if (newText.isNullOrBlank() || newText.length <= 1) {
                    searchAdapter?.updateSearchTerm(null)
                    searchAdapter?.updateData(ArrayList())
                } else {
                    updateSearchLayout(true)
                    // A request goes out on each qualifying change, filtered only by the current
                    // content type, with the typed text as the last argument. A failed response
                    // leaves the previous results in place.
                    ResearcherAPI.getJournals(
                        null,
                        getCurrentContentType(),
                        null,
                        null,
                        limit,
                        false,
                        object : ResearcherGeneralListener {
                            override fun onComplete(success: Boolean, message: String, data: Any?) {
                                if (success && data != null && data is PublicationsModel) {
                                    publicationsForSearch = ArrayList<PublicationModel>(data.data.journals ?: emptyList())
                                    searchAdapter?.updateSearchTerm(newText)
                                    searchAdapter?.updateData(publicationsForSearch)
                                    // The empty-search view appears only when a successful
                                    // response has no journals.
                                    binding.emptySearchView.visibility =
                                        if (publicationsForSearch.isEmpty()) View.VISIBLE else View.INVISIBLE
                                }
                            }
                        },
                        newText
                    )
                }
                return false
            }

        })
    }

    /**
     * Impressions are logged after every layout pass and whenever scrolling comes to rest.
     * GridLayoutManager extends LinearLayoutManager, so the type check covers grid mode too.
     */
    private fun setupRecyclerViewListeners() {
        binding.itemsList.viewTreeObserver.addOnGlobalLayoutListener {
            // check visible view, add them to the currentVisible
            val layoutManager = binding.itemsList.layoutManager

            if (layoutManager != null && layoutManager is LinearLayoutManager) {
                logSegmentEvent(layoutManager)
            }
        }

        binding.itemsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // check visible view, add them to the currentVisible
                        val layoutManager = binding.itemsList.layoutManager

                        if (layoutManager != null && layoutManager is LinearLayoutManager) {
                            logSegmentEvent(layoutManager)
                        }

                        SimpleLogger.logDebug(tag, "Idle")
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        SimpleLogger.logDebug(tag, "Dragging")
                    }
                    RecyclerView.SCROLL_STATE_SETTLING -> {
                        SimpleLogger.logDebug(tag, "Settling")
                    }
                }
            }
        })

        // The search list always logs through searchLayoutManager with isSearch set, so items are
        // read from searchAdapter.
        binding.searchItemsList.viewTreeObserver.addOnGlobalLayoutListener {
            // check visible view, add them to the currentVisible
            logSegmentEvent(searchLayoutManager, true)
        }

        binding.searchItemsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        logSegmentEvent(searchLayoutManager, true)
                        SimpleLogger.logDebug(tag, "Idle")
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        SimpleLogger.logDebug(tag, "Dragging")
                    }
                    RecyclerView.SCROLL_STATE_SETTLING -> {
                        SimpleLogger.logDebug(tag, "Settling")
                    }
                }
            }
        })
    }

    // Call to close keyboard for search context
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (searchAdapter?.items.isNullOrEmpty()) {
            binding.searchView.clearFocus()
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Fades both lists over 300 ms. Entering hides the title, buttons and main list and shows the
     * results. Leaving cancels requests tagged search_name, empties the query and results and
     * restores the main layout.
     */
    private fun updateSearchLayout(search: Boolean) {
        val transition: Transition = Fade().apply {
            duration = 300L
            addTarget(R.id.items_list)
        }
        TransitionManager.beginDelayedTransition(binding.itemsList, transition)
        transition.apply {
            addTarget(R.id.search_items_list)
        }
        TransitionManager.beginDelayedTransition(binding.searchItemsList, transition)
        if (search) {
            binding.pageTitle.visibility = View.GONE
            binding.nextButton.visibility = View.GONE
            binding.backButton.visibility = View.GONE
            binding.itemsList.visibility = View.GONE
            binding.searchItemsList.visibility = View.VISIBLE
        } else {
            ResearcherAPI.cancelAllRequests("search_name")
            // Passing false sets the text without submitting it.
            binding.searchView.setQuery("", false)
            binding.searchView.clearFocus()
            searchAdapter?.updateData(ArrayList())
            binding.emptySearchView.visibility = View.INVISIBLE
            binding.searchItemsList.visibility = View.GONE
            binding.pageTitle.visibility = View.VISIBLE
            binding.nextButton.visibility = View.VISIBLE
            binding.itemsList.visibility = View.VISIBLE
            binding.backButton.visibility = View.VISIBLE
        }
    }

    /**
     * The overlay covers the list while a request runs. Hiding it sets Next enabled whatever the
     * selection state.
     */
    internal fun showLoading(show: Boolean) {
        if (show) {
            binding.mainOverlay.visibility = View.VISIBLE
            binding.loader.visibility = View.VISIBLE
            binding.nextButton.isEnabled = false
        } else {
            binding.mainOverlay.visibility = View.GONE
            binding.loader.visibility = View.GONE
            binding.nextButton.isEnabled = true
        }
    }

    /**
     * Requests the page after nextCursor for this research area. loadingItems is cleared as soon
     * as any response arrives. A null cursor, null journals or a failure sets lastPage, and the
     * scroll listener then stops paging.
     */
    internal fun loadNext() {
        val list = ArrayList<Long>()
        researchAreaId?.let {
            list.add(it)
        }
        loadingItems = true
        ResearcherAPI.getJournals(list, getCurrentContentType(), selectedSubjectIds, nextCursor, limit, false,
            object : ResearcherGeneralListener {
                override fun onComplete(success: Boolean, message: String, data: Any?) {
                    loadingItems = false
                    if (success && data != null && data is PublicationsModel) {
                        if (data.data.journals != null) {
                            val publications = data.data.journals
                            nextCursor = data.next_cursor
                            lastPage = (nextCursor == null)
                            // An empty page that still has a cursor keeps paging possible without
                            // adding anything.
                            if (!publications.isNullOrEmpty())
                                adapter?.addAll(publications)
                        } else {
                            lastPage = true
                        }
                    } else {
                        lastPage = true
                    }
                }
            })
    }

    /**
     * Reuses the no-papers layout, filling its text field with the no-journals string.
     */
    private fun showEmptyList() {
        binding.noPapersLayout.findViewById<TextView>(R.id.no_papers_text_field)
            .text = getString(R.string.no_journals)
        binding.noPapersLayout.visibility = View.VISIBLE
    }

    /**
     * Refreshes the visible cells for one publication. A bucket row is a nested list shown by a
     * PublicationsViewHolder with its own inner adapter, which gets the main adapter's current
     * selection and then a refresh of child j. Top-level models are refreshed in the main adapter.
     * Rows without a bound view holder are left untouched.
     */
    private fun updateSelectedPublications(selectedPublicationId: Long) {
        val items: ArrayList<Any> = adapter?.items ?: ArrayList()
        for (i in items.indices) {
            val item = items[i]
            // A row is recognised by the type of its first element. For [PublicationModel 5,
            // PublicationModel 9] with selected id 9, j is 1, and child 1 of the holder at
            // position i is refreshed.
            if (item is List<*> && item.size > 0 && (item[0] is PublicationModel || item[0] is GuidanceContent)) {
                for (j in item.indices) {
                    if (item[j] is PublicationModel) {
                        if ((item[j] as PublicationModel).id == selectedPublicationId) {
                            val holder = binding.itemsList.findViewHolderForAdapterPosition(i)
                            if (holder is PublicationsViewHolder) {
                                if (holder.adapter != null) {
                                    holder.adapter?.selectedPublicationsIds = adapter?.selectedPublicationsIds ?: ArrayList()
                                    // The bound check keeps notifyItemChanged from targeting a
                                    // child position the inner adapter doesn't have.
                                    if (holder.adapter!!.itemCount > j)
                                        holder.adapter?.notifyItemChanged(j)
                                }
                            }
                        }
                    } else if (item[j] is GuidanceContent) {
                        val journalId = GuidanceUtils.getJournalIdFromGuidanceContent(item[j] as GuidanceContent)
                        if (journalId != null && journalId == selectedPublicationId) {
                            val holder = binding.itemsList.findViewHolderForAdapterPosition(i)
                            if (holder is PublicationsViewHolder) {
                                if (holder.adapter != null) {
                                    holder.adapter?.selectedPublicationsIds = adapter?.selectedPublicationsIds ?: ArrayList()
                                    if (holder.adapter!!.itemCount > j)
                                        holder.adapter?.notifyItemChanged(j)
                                }
                            }
                        }
                    }
                }
            } else if (item is PublicationModel) {
                if (item.id == selectedPublicationId) {
                    if (adapter != null && adapter!!.itemCount > i)
                        adapter?.notifyItemChanged(i)
                }
            } else if (item is GuidanceContent) {
                val journalId = GuidanceUtils.getJournalIdFromGuidanceContent(item)
                if (journalId != null && journalId == selectedPublicationId) {
                    if (adapter != null && adapter!!.itemCount > i)
                        adapter?.notifyItemChanged(i)
                }
            }
        }
    }

    /**
     * Returns an empty list, or one element when contentType has a content_type string.
     */
    private fun getCurrentContentType(): ArrayList<String> {
        val list = ArrayList<String>()
        if (contentType?.content_type != null) {
            list.add(contentType!!.content_type!!)
        }
        return list
    }

    /**
     * Grid mode returns the edits to the launching instance and finishes. Bucket mode merges
     * carried and new selections, then either opens this screen for the next content type or moves
     * to the feeds step.
     */
    private fun nextButtonClicked() {
        if (researchAreaId != null) {
            val gson = Gson()
            val intent = Intent()
            adapter?.let { mainAdapter ->
                if (mainAdapter.selectedPublicationsIds.isNotEmpty()) {
                    // Keys are left out when empty; onActivityResult reads a missing
                    // SELECTED_PUBLICATIONS_IDS as clear everything.
                    intent.putExtra("SELECTED_PUBLICATIONS_IDS", gson.toJson(mainAdapter.selectedPublicationsIds))
                }

                if (mainAdapter.selectedPromotedContent.isNotEmpty()) {
                    intent.putExtra("SELECTED_PROMOTED_CONTENT", gson.toJson(mainAdapter.selectedPromotedContent))
                }
            }

            if (promotedContentOnly.isNotEmpty()) {
                // Here and at the check below the same key is written from the same Copy list; a
                // later putExtra replaces the earlier value.
                intent.putExtra("PROMOTED_CONTENT_ONLY", gson.toJson(promotedContentOnlyCopy))
            }

            // Also sent when only the baseline is non-empty, so deselecting everything returns an
            // empty list that replaces the caller's list.
            if (publicationsIdsOnly.isNotEmpty() || publicationsIdsOnlyCopy.isNotEmpty()) {
                intent.putExtra("PUBLICATIONS_IDS_ONLY", gson.toJson(publicationsIdsOnlyCopy))
            }

            if (promotedContentOnlyCopy.isNotEmpty()) {
                intent.putExtra("PROMOTED_CONTENT_ONLY", gson.toJson(promotedContentOnlyCopy))
            }
            setResult(RESULT_OK, intent)
            finish()
        } else {
            // publicationsIds is a list, so an id present both in the carried selection and in the
            // adapter appears twice; it is turned into a HashSet for the event log below.
            val publicationsIds = ArrayList<Long>()
            val promotedContent = HashSet<CampaignIdsObject>()

            if (selectedPublicationsIds.isNotEmpty()) {
                publicationsIds.addAll(selectedPublicationsIds)
            }

            adapter?.let { mainAdapter ->
                if (mainAdapter.selectedPublicationsIds.isNotEmpty()) {
                    publicationsIds.addAll(mainAdapter.selectedPublicationsIds)
                }
            }

            if (selectedPromotedContent.isNotEmpty()) {
                promotedContent.addAll(selectedPromotedContent)
            }

            adapter?.let { mainAdapter ->
                if (mainAdapter.selectedPromotedContent.isNotEmpty()) {
                    mainAdapter.selectedPromotedContent.forEach { content ->

                        val journalId = GuidanceUtils.getJournalIdFromGuidanceContent(content)

                        if (content.campaign_id != null && journalId != null) {
                            // Promoted items without a campaign_id or a derivable journal id are
                            // dropped.
                            promotedContent.add(CampaignIdsObject(journalId, content.campaign_id!!))
                        }
                    }
                }
            }

            // Uses the first remaining type to fetch promoted content and then buckets, and
            // launches a new instance with it. This instance isn't finished, so back returns here.
            // Remaining [A,B,C] gives the next screen CONTENT_TYPE A and remaining [B,C].
            if (remainingContentTypes != null && remainingContentTypes!!.isNotEmpty()) {
                showLoading(true)
                val contentType = remainingContentTypes!![0].content_type
                val contentTypes: ArrayList<String?> = ArrayList()
                contentTypes.add(contentType)
                val user = UserQueries.getUser()
                val body = PromotedContentBody(
                    UserPrefs.getInstance().userID,
                    selectedResearchAreasIds,
                    selectedResearchAreasIds,
                    ArrayList(),
                    contentType,
                    user?.university_id,
                    user?.occupation_id
                )
                PromotedNetworkManager.getInstance()!!.getPromotedContentForOnboarding("onboarding",
                    body, object: ResearcherGeneralListener {
                    override fun onComplete(success: Boolean, message: String, data: Any?) {
                        // A failed promoted-content request isn't fatal; the journals request
                        // still runs and the PROMOTED_CONTENT extra is just left out.
                        var promotedContentModel: PromotedContentModel? = null
                        if (success && data != null && data is PromotedContentModel) {
                            promotedContentModel = data
                        }

                        val journalsFilters = PublicationsBucketsQueryRequest(selectedSubjectIds, contentTypes)

                        ResearcherAPI.getJournals(selectedResearchAreasIds, null, null, null, 10,
                            true, object : ResearcherGeneralListener {
                                override fun onComplete(success: Boolean, message: String, data: Any?) {
                                    // The overlay is hidden and the next screen opens whether or
                                    // not the request succeeded. On failure it gets no buckets
                                    // extra and shows its empty state.
                                    showLoading(false)
                                    val gson = Gson()
                                    val nextIntent = Intent(applicationContext, OnboardingPublicationsActivity::class.java)
                                    if (success && data is List<*>) {
                                        nextIntent.putExtra("buckets", gson.toJson(data))
                                    }
                                    nextIntent.putExtra("remaining_content_types", gson.toJson(ArrayList(remainingContentTypes!!.drop(1))))
                                    nextIntent.putExtra("CONTENT_TYPE", gson.toJson(remainingContentTypes!![0]))
                                    nextIntent.putExtra("SUBJECT_IDS", gson.toJson(selectedSubjectIds))
                                    nextIntent.putExtra("RESEARCH_AREA_IDS", gson.toJson(selectedResearchAreasIds))
                                    nextIntent.putExtra("selected_content_types", gson.toJson(selectedContentTypes))
                                    if (promotedContentModel != null) {
                                        nextIntent.putExtra("PROMOTED_CONTENT", gson.toJson(promotedContentModel))
                                    }
                                    if (publicationsIds.isNotEmpty()) {
                                        nextIntent.putExtra("SELECTED_PUBLICATIONS_IDS", gson.toJson(publicationsIds))
                                    }
                                    if (promotedContent.isNotEmpty()) {
                                        nextIntent.putExtra("SELECTED_PROMOTED_CONTENT", gson.toJson(promotedContent))
                                    }
                                    startActivity(nextIntent)
                                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
                                }
                            }, null, null, null, journalsFilters)
                    }
                })
            } else {
                // With no content types left, the finished step is logged with the de-duplicated
                // ids before moving on.
                SegmentEvents.getInstance(this).logRegistrationOnboardingStepFinished(3, HashSet(publicationsIds), getEventOrigin(false))
                next(publicationsIds, promotedContent)
            }
        }
    }

    /**
     * Opens the feeds step with the accumulated selections and closes this screen. Selected ids
     * and CAMPAIGNS are attached only when non-empty.
     */
    private fun next(selectedPublicationIds: List<Long>, campaigns: HashSet<CampaignIdsObject>) {
        val nextIntent = Intent(applicationContext, OnboardingFeedsDeprecatedActivity::class.java)
        val gson = Gson()
        if (selectedPublicationIds.isNotEmpty()) nextIntent.putExtra("SELECTED_PUBLICATIONS_IDS", gson.toJson(selectedPublicationIds))
        nextIntent.putExtra("SUBJECT_IDS", gson.toJson(selectedSubjectIds))
        nextIntent.putExtra("RESEARCH_AREA_IDS", gson.toJson(selectedResearchAreasIds))
        nextIntent.putExtra("selected_content_types", gson.toJson(selectedContentTypes))
        if (campaigns.isNotEmpty()) {
            nextIntent.putExtra("CAMPAIGNS", gson.toJson(campaigns))
        }
        startActivity(nextIntent)
        finish()
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
    }

    /**
     * Grid mode enables Next only when the Copy lists differ from the received baseline. Bucket
     * mode on the last content type enables it when any publication is selected. With content
     * types remaining, bucket mode leaves the button as setupUI set it, which is enabled.
     */
    private fun validateNextButton() {
        if (researchAreaId != null) {
            adapter?.let { mainAdapter ->

                var unchanged = publicationsIdsOnlyCopy.size == publicationsIdsOnly.size &&
                    promotedContentOnlyCopy.size == promotedContentOnly.size

                if (promotedContentOnly.isNotEmpty() || promotedContentOnlyCopy.isNotEmpty()) {
                    unchanged = areGuidanceArraysTheSame(promotedContentOnly, promotedContentOnlyCopy)
                }

                if (publicationsIdsOnly.isNotEmpty() || publicationsIdsOnlyCopy.isNotEmpty()) {
                    unchanged = unchanged && arePublicationsArraysTheSame(publicationsIdsOnlyCopy, publicationsIdsOnly)
                }

                if (unchanged) {

                    // Equal lists still count as changed when the deselected publication's journal
                    // appears among the promoted Copy's journal ids. They also count as changed
                    // when the deselected promoted item's journal id is still in the publication
                    // Copy. The marker is cleared once it has caused this.
                    if (publicationRemoved != null) {
                        val journalIds = promotedContentOnlyCopy.mapNotNull { GuidanceUtils.getJournalIdFromGuidanceContent(it) }
                        if (journalIds.isNotEmpty() && journalIds.contains(publicationRemoved!!)) {
                            publicationRemoved = null
                            unchanged = false
                        }
                    } else if (promotedContentRemoved != null) {
                        val journalId = GuidanceUtils.getJournalIdFromGuidanceContent(promotedContentRemoved!!)
                        if (journalId != null) {
                            if (publicationsIdsOnlyCopy.contains(journalId)) {
                                promotedContentRemoved = null
                                unchanged = false
                            }
                        }
                    }

                    if (unchanged) {
                        enableNext(false)
                    } else {
                        enableNext(true)
                    }
                } else {
                    enableNext(true)
                }
            }
        } else {
            // Bucket mode only manages the button on the last content type.
            if (remainingContentTypes.isNullOrEmpty()) {
                binding.nextButton.text = resources.getString(R.string.next)
                val publicationIds = ArrayList<Long>()
                if (selectedPublicationsIds.isNotEmpty()) {
                    publicationIds.addAll(selectedPublicationsIds)
                }

                if (adapter?.selectedPublicationsIds?.isNotEmpty() == true) {
                    publicationIds.addAll(adapter!!.selectedPublicationsIds)
                }

                enableNext(publicationIds.size > 0)
            }
        }
    }

    /**
     * Elements are keyed by id in sorted sets, so order is ignored and entries sharing an id
     * collapse. A list holding two items with id "x" equals a list holding one.
     */
    private fun areGuidanceArraysTheSame(first: ArrayList<GuidanceContent>, second: ArrayList<GuidanceContent>): Boolean {
        val sortedFirst = first.toSortedSet(compareBy { it.id })
        val sortedSecond = second.toSortedSet(compareBy { it.id })
        return sortedSecond == sortedFirst
    }

    /**
     * Sorting ignores order but keeps counts, so [1,1,2] and [1,2,2] differ.
     */
    private fun arePublicationsArraysTheSame(first: ArrayList<Long>, second: ArrayList<Long>): Boolean {
        val sortedFirst = first.sorted()
        val sortedSecond = second.sorted()
        return sortedFirst == sortedSecond
    }

    /**
     * Tint and enabled state always change together.
     */
    private fun enableNext(enabled: Boolean) {
        if (enabled) {
            binding.nextButton.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorPrimary))
            binding.nextButton.isEnabled = true
        } else {
            binding.nextButton.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorSecondary))
            binding.nextButton.isEnabled = false
        }
    }

    // Track impressions
    internal fun logSegmentEvent(layoutManager: LinearLayoutManager?, isSearch: Boolean = false) {
        // Reads the range from the first visible position to the last completely visible one and
        // collects guidance and publication ids. It subtracts what the previous pass saw and logs
        // only the remainder. With previous {5, 6} and now {5, 6, 7}, only 7 is logged, and
        // previous becomes {5, 6, 7}. The main and search lists share these sets.
        if (layoutManager == null) {
            SimpleLogger.logError(tag, "layoutManager cannot be null")
            return
        }

        if (isSearch) {
            if (searchAdapter == null) {
                SimpleLogger.logError(tag, "No items in the list")
                return
            }
            if (searchAdapter!!.itemCount == 0) {
                SimpleLogger.logError(tag, "No items in the list")
                return
            }
        } else {
            if (adapter == null) {
                SimpleLogger.logError(tag, "No items in the list")
                return
            }

            if (adapter!!.itemCount == 0) {
                SimpleLogger.logError(tag, "No items in the list")
                return
            }
        }

        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        // When no item is completely visible this is -1, the range is empty, nothing is logged and
        // the previous set becomes empty.
        val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
        if (firstVisibleItemPosition < 0) {
            return
        }


        currentListItems = HashSet()

        // Only top-level PublicationModel and GuidanceContent items yield ids. Headers, separators
        // and nested bucket rows are skipped.
        for (i in firstVisibleItemPosition..lastVisibleItemPosition) {
            val item = if (isSearch) {
                searchAdapter?.getItem(i)
            } else {
                adapter?.getItem(i)
            }
            if (item == null) continue

            var guidanceId: String?
            var publicationId: Long? = null

            when (item) {
                is PublicationModel -> {
                    publicationId = item.id
                    guidanceId = null
                }
                is GuidanceContent -> guidanceId = item.id
                else -> guidanceId = null
            }

            if (!Utils.isStringNullOrEmpty(guidanceId)) {
                currentListItems.add(guidanceId!!)
            }

            // Publication ids of zero or below are not tracked.
            if (publicationId != null && publicationId > 0) {
                currentListItems.add(publicationId)
            }
        }
        //create a copy
        val listItemsCopy = hashSetOf(*currentListItems.toTypedArray())

        //remove all items that have been viewed before
        currentListItems.removeAll(previousListItems)

        previousListItems = listItemsCopy

        val promotedContents = RealmList<GuidanceContent>()

        for (item in currentListItems) {
            var publicationId: Long? = null
            var metadata: JSONObject? = null

            when (item) {
                is String -> {
                    // String entries are guidance ids looked up in Realm. When the lookup finds
                    // nothing, the event carries an empty metadata object and no campaign progress
                    // is sent.
                    val researchArea = GuidanceContentQueries.getGuidanceContentForId(item)

                    publicationId = GuidanceUtils.getJournalIdFromGuidanceContent(researchArea)
                    try {
                        val json = JSONObject()
                        metadata = json
                        if (researchArea != null) {
                            json.put("content_id", researchArea.campaign_id)
                            if (researchArea.type != null) {
                                json.put("content_type", researchArea.type)
                            }
                        }
                    } catch (e: JSONException) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                        e.printStackTrace()
                    }

                    researchArea?.let { promotedContents.add(it) }
                }
                is Long -> publicationId = item
            }
            // The search term is attached only while the query has text.
            val searchTerm = if (binding.searchView.query.length > 0) binding.searchView.query.toString() else null
            SegmentEvents.getInstance(this)
                .logJournalView(
                "onboarding.journals",
                publicationId,
                    searchTerm,
                    researchAreaId,
                    null,
                    "view",
                    metadata,
                    null,
                    null)
        }
        sendCampaignProgress(promotedContents)
    }

    /**
     * Items not yet pendingSeen that have a campaign id get a CampaignEvent and a content-view
     * log, with the sponsored id under paper_id or journal_id. All items are then marked
     * pendingSeen in the database, and only after that write completes are the events passed on.
     * The timestamp is the millisecond clock divided by 1000, so it is whole seconds.
     */
    private fun sendCampaignProgress(guidanceContentList: RealmList<GuidanceContent>?) {
        if (guidanceContentList == null || guidanceContentList.size == 0) return

        val events = RealmList<CampaignEvent>()
        for (guidanceContent in guidanceContentList) {
            var pendingSeen = guidanceContent?.pendingSeen ?: false
            if (guidanceContent?.campaign_id != null && !pendingSeen) {
                val event = CampaignEvent()
                event.campaign_id = guidanceContent.campaign_id
                event.event_timestamp = System.currentTimeMillis() / 1000
                event.event_type_id = 1
                events.add(event)

                val properties = JSONObject()
                try {
                    properties.put("type", guidanceContent.type)
                    if (guidanceContent.isSponsoredArticle) {
                        properties.put("paper_id", guidanceContent.sponsoredID)
                    } else if (guidanceContent.isSponsoredJournal) {
                        properties.put("journal_id", guidanceContent.sponsoredID)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                SegmentEvents.getInstance(applicationContext).logContentView(guidanceContent.campaign_id,
                    "onboarding.journals", "view", properties, null)
            }
        }
        DatabaseAsync.setGuidanceCardsListPendingSeen(guidanceContentList, object : RealmCallbackListener {
            override fun onComplete(message: String?) {
                if (events.isNotEmpty()) {
                    // Runs only when at least one event was built; a failed database write sends
                    // nothing.
                    OnboardingPublicationsActivitySendCampaignProgress1(events, this@OnboardingPublicationsActivity).onComplete("")
                }
            }
            override fun onFailure(message: String?) {}
        })
    }
}
