/*
 * Shows a tab that lists research areas and lets the user search journals by name, switching
 * between the two lists on the search box's focus. loadData does all the setup: it opens a Realm,
 * fills the research area list and wires the search box, its scroll tracking and the result count.
 * A search runs through onTextChanged, which queries Realm, hands the results to
 * SearchJournalAdapter and refreshes the empty-results message. sendIdleAloomaEvent compares the
 * visible search rows with those seen at the last check and logs a view event only for rows that
 * are newly visible. The Realm opened in loadData is closed in onDestroy.
 */
package io.raltanor.stackademia.ui.fragments

import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.style.BackgroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson

import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.AloomaEvents
import io.raltanor.stackademia.data.Database
import io.raltanor.stackademia.data.ResearcherAloomaEvents
import io.raltanor.stackademia.data.firebase.FirebaseManager
import io.raltanor.stackademia.data.models.onboarding.research_area.ResearchAreaModel
import io.raltanor.stackademia.data.models.onboarding.subject.SubjectModel
import io.raltanor.stackademia.data.realm.objects.Journal
import io.raltanor.stackademia.data.realm.objects.ResearchArea
import io.raltanor.stackademia.databinding.FragmentAllJournalsBinding
import io.raltanor.stackademia.ui.activities.JournalProfileActivity
import io.raltanor.stackademia.ui.activities.publications.PublicationsSearchSubjectsActivity
import io.raltanor.stackademia.ui.adapter.ResearchAreaAndSubjectAdapter
import io.raltanor.stackademia.util.SimpleLogger
import io.raltanor.stackademia.util.Utils
import io.realm.Case
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort

import java.util.Collections
import java.util.Locale

class AllJournalsFragment : BaseFragment() {

    /**
     * Caps both the first search list and every name search at 200 journals.
     */
    private val LIMIT = 200
    /**
     * Fetched once and reused on later loadData calls; the first search list shown on focus is
     * drawn from it.
     */
    var allJournals: RealmResults<Journal>? = null
    lateinit var realm: Realm
    lateinit var binding: FragmentAllJournalsBinding
    var searchAdapter: SearchJournalAdapter? = null
    private val SEARCH_REQUEST_CODE = 100
    private var adapter: ResearchAreaAndSubjectAdapter? = null


    /**
     * Rows that were visible at the last visibility check; compared with the new set so that each
     * row is logged only when it first comes into view.
     */
    private var previousListItems: MutableSet<Int> = HashSet()
    /**
     * After a check, holds only the rows that became visible since the check before.
     */
    private var currentListItems: MutableSet<Int> = HashSet()

    companion object {

        private const val ALL_JOURNALS_FRAGMENT_TAG = "AllJournalsFragment"

        fun newInstance(): AllJournalsFragment {
            val fragment = AllJournalsFragment()
            return fragment
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The root view is restyled with the app font before it is returned.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_all_journals, container, false)
        Utils.applyFont(binding.root)
        return binding.root
    }

    override fun loadData() {
        realm = Realm.getDefaultInstance()

        // Loaded once per fragment instance, so reloading the data does not query all journals
        // again.
        if (allJournals == null)
            allJournals = findAllJournals()

        val lm = LinearLayoutManager(context)
        val smallLm = LinearLayoutManager(context)

        binding.researchList.layoutManager = lm

        showResearchAreas()

        // The search box cannot take focus until it is touched, so it does not open search mode by
        // itself; the touch listener then makes it focusable and returns false so SearchView still
        // handles the touch.
        binding.searchView.isFocusable = false
        binding.searchView.setOnTouchListener({ v, motionEvent ->
            v.isFocusable = true
            v.isFocusableInTouchMode = true
            false
        })

        binding.searchList.layoutManager = smallLm

        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                onTextChanged(query)
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                onTextChanged(newText)
                return false
            }
        })
        // Gaining focus swaps the research area list for the search list and builds a fresh
        // adapter over the first 200 cached journals. Losing focus returns to the research areas
        // only when the query is empty, so typed results stay on screen.
        binding.searchView.setOnQueryTextFocusChangeListener { v, f ->
            if (f) { // has focus
                AloomaEvents.logJournalSearch(v.context, "all.journals")
                binding.searchView.isActivated = true
                searchAdapter = SearchJournalAdapter(R.layout.article_list_small, allJournals!!.where().limit(LIMIT.toLong()).findAll())

                binding.searchList.adapter = searchAdapter
                binding.researchList.visibility = View.GONE
                binding.searchList.visibility = View.VISIBLE
                binding.searchView.setQuery("", false)

                // The listener removes itself on its first call, so the first layout of the search
                // list logs the rows visible at that point, and later layouts do not.
                binding.searchList.viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        binding.searchList.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        sendIdleAloomaEvent(smallLm)
                    }
                })
            } else { // lost focus
                if (binding.searchView.query.length == 0) {
                    binding.searchView.isActivated = false
                    binding.researchList.visibility = View.VISIBLE
                    binding.searchList.visibility = View.GONE
                }
            }
        }

        // Returning false lets SearchView run its own close handling after the list is reset to
        // the unfiltered results.
        binding.searchView.setOnCloseListener({
            onTextChanged("")
            Utils.closeKeyboard(activity)
            false
        })

        binding.searchList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    when (newState) {
                        RecyclerView.SCROLL_STATE_SETTLING -> SimpleLogger.logDebug(ALL_JOURNALS_FRAGMENT_TAG, "Settling")
                        RecyclerView.SCROLL_STATE_DRAGGING -> SimpleLogger.logDebug(ALL_JOURNALS_FRAGMENT_TAG, "Dragging")
                        // A view event is sent each time scrolling stops, covering rows that came
                        // into view during the scroll.
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            sendIdleAloomaEvent(smallLm)
                            SimpleLogger.logDebug(ALL_JOURNALS_FRAGMENT_TAG, "Idle")
                        }
                    }
                }
            })

        // A nonzero count hides the no-results message until a search actually comes back empty.
        updateResults(1)
    }

    /**
     * A null layout manager is logged as an error and nothing else happens.
     */
    fun sendIdleAloomaEvent(smallLm : LinearLayoutManager?) {
        if (smallLm != null) {
            val first = smallLm.findFirstVisibleItemPosition()
            val last = smallLm.findLastVisibleItemPosition()

            // Don't do anything if the first is negative
            if (first < 0)
                return

            currentListItems = HashSet()
            // The range stops one below the last visible position: first 2 and last 7 give rows 2
            // to 6.
            for (i in first..last - 1)
                currentListItems.add(i)

            // Saves the full visible set before new rows are picked out. For example, if rows 0 to
            // 4 were seen before and rows 2 to 6 are seen now, only 5 and 6 are logged, and 2 to 6
            // become the previous set.
            val tempSet: MutableSet<Int> = HashSet(currentListItems)
            currentListItems.removeAll(previousListItems)
            previousListItems = tempSet

            SimpleLogger.logError("Alooma", "Size: ${currentListItems.size}")
            for (i in currentListItems) {
                try {
                    // A row with no journal is logged with id -1; an exception while reading the
                    // row is printed and the loop moves on.
                    var journalId = searchAdapter!!.getItem(i)?.journalID ?: -1L
                    val searchQuery = binding.searchView.query.toString()
                    ResearcherAloomaEvents.logJournalView(context, "all.journals", journalId, searchQuery, null, null, "view", null, null, null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            SimpleLogger.logError(ALL_JOURNALS_FRAGMENT_TAG, "layoutManager cannot be null")
        }
    }

    private fun showResearchAreas() {
        // copyFromRealm gives a detached plain list, so it can be sorted in place and read from
        // the click handler. The sort uses the order that Utils.getResearchAreaOrder gives each
        // area id.
        var researchAreas = realm.copyFromRealm(realm.where(ResearchArea::class.java).findAll())
        Collections.sort(researchAreas, { s1, s2 -> Utils.compareTo(Utils.getResearchAreaOrder(s1.id.toInt()), Utils.getResearchAreaOrder(s2.id.toInt())) })

        adapter = ResearchAreaAndSubjectAdapter(researchAreas, object: ResearchAreaAndSubjectAdapter.OnResearchAreaOrSubjectClickListener {
            override fun onClick(position: Int) {
                val id = adapter!!.getResearchAreaId(position)
                AloomaEvents.logJournalResearchAreaClick(context, id)

                // The subjects screen takes the area with its subjects as JSON.
                val researchArea = researchAreas.first { it.id == id }
                val model = ResearchAreaModel(id, researchArea.name, researchArea.subjects.map { SubjectModel(it.id, it.name ?: "") })
                val intent = Intent(context, PublicationsSearchSubjectsActivity::class.java)
                intent.putExtra("research_areas", Gson().toJson(model))

                startActivityForResult(intent, SEARCH_REQUEST_CODE)
            }
        }, null, context)

        binding.researchList.adapter = adapter
    }

    /**
     * An empty string adds no condition and returns the top 200 journals by cite score. Otherwise
     * the lowercased text is split on whitespace and each word adds a case-insensitive
     * name-contains condition to the same query builder, so "cell biology" needs both words in the
     * name.
     */
    private fun findJournalsByString(str: String): RealmResults<Journal> {
        var query = Realm.getDefaultInstance().where(Journal::class.java).sort(Journal.Cols.citeScore, Sort.DESCENDING)
        var empty = Realm.getDefaultInstance().where(Journal::class.java).sort(Journal.Cols.citeScore, Sort.DESCENDING)

        if (str.length > 0)
            for (s in str.toLowerCase(Locale.ROOT).split("\\s+".toRegex()))
                query = empty.contains(Journal.Cols.name, s, Case.INSENSITIVE)

        return query.limit(LIMIT.toLong()).findAll()
    }

    private fun findAllJournals(): RealmResults<Journal> {
        return Database.getAllJournals()
    }

    class ViewHolder : RecyclerView.ViewHolder {
        var journalImage: ImageView
        var journalName: TextView

        constructor(v: View) : super(v) {
            journalName = v.findViewById<TextView>(R.id.article_small_title)
            journalImage = v.findViewById<ImageView>(R.id.article_small_icon)
        }
    }

    /**
     * Item ids are the journal ids, so getItemId needs journalList to be set.
     */
    inner class SearchJournalAdapter : RecyclerView.Adapter<ViewHolder> {
        private var layout: Int = 0
        private var progress: ProgressDialog? = null

        var journalList: List<Journal>? = null
        var query = ""

        constructor(layout: Int, journalList: List<Journal>) : super() {
            this.layout = layout
            this.setHasStableIds(true)
            this.journalList = journalList
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false) as LinearLayout)
        }

        /**
         * Binding also sets a click handler that logs a select event with the current query and
         * opens the journal profile by id.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val journal = journalList!![position]
            holder.journalName.setText(journal.name)
            val imagepath = journal.cover_image_url
            Utils.loadImageFromURL(imagepath, holder.journalImage)

            holder.itemView.setOnClickListener(object: View.OnClickListener {
                override fun onClick(p0: View?) {
                    val searchQuery = binding.searchView.query.toString()
                    ResearcherAloomaEvents.logJournalView(context, "all.journals", journal.journalID, searchQuery, null, null, "select", null, null, null)

                    val intent = Intent(context, JournalProfileActivity::class.java)
                    intent.putExtra("journalID", journal.journalID)
                    startActivity(intent)
                }
            })

            // Matches are highlighted in two passes: the whole trimmed query as one phrase, then
            // each word of at least two characters. For the title "cell biology" and the query
            // "cell bio", the phrase pass marks "cell bio" and the word pass marks "cell" and
            // "bio". The search restarts one character after each match, so matches that overlap
            // are all marked.
            if (null != query && query!!.length > 0) {
                query = query!!.toLowerCase(Locale.ROOT).trim { it <= ' ' }
                val queries = query!!.split("\\s+".toRegex())
                val wordToSpan = Spannable.Factory.getInstance().newSpannable(holder.journalName.getText())
                val source = holder.journalName.getText().toString().toLowerCase(Locale.ROOT)
                if (source.contains(query!!)) {
                    var p = source.indexOf(query!!, 0)
                    while (p >= 0) {
                        // The highlight colour depends on night mode.
                        val bgColor = if (Utils.isNightMode()) "#C37900" else "#F8E71C"
                        wordToSpan.setSpan(BackgroundColorSpan(Color.parseColor(bgColor)), p, p + query!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        p = source.indexOf(query!!, p + 1)
                    }
                }

                for (q in queries) {
                    if (q.length < 2)
                        continue
                    var p2 = source.indexOf(q, 0)
                    while (p2 >= 0) {
                        val bgColor = if (Utils.isNightMode()) "#C37900" else "#F8E71C"
                        wordToSpan.setSpan(BackgroundColorSpan(Color.parseColor(bgColor)), p2, p2 + q.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        p2 = source.indexOf(q, p2 + 1)
                    }
                }
                holder.journalName.setText(wordToSpan)
            }
            Utils.applyFont(holder.itemView)
        }

        @Synchronized override fun getItemCount(): Int {
            if (null != journalList)
                return journalList!!.size
            return 0
        }

        @Synchronized override fun getItemId(position: Int): Long {
            return journalList!![position].journalID
        }

        @Synchronized fun getItem(position: Int): Journal? {
            return journalList!![position]
        }

        /**
         * Does not notify the view; onTextChanged calls notifyDataSetChanged after the result
         * count is updated.
         */
        @Synchronized fun setDataset(journalList: List<Journal>, queryStr: String) {
            this.journalList = journalList
            this.query = queryStr
        }
    }

    /**
     * If the search box has never had focus there is no adapter yet, and the results are dropped.
     */
    fun onTextChanged(s: String) {
        // Lowercase and trim whitespace from query
        val query = s.toLowerCase(Locale.ROOT).trim { it <= ' ' }

        val b = findJournalsByString(query)
        if (null != searchAdapter) {
            searchAdapter!!.setDataset(b, query)
            updateResults(b.size)
            searchAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Every time the tab becomes visible, the search box is cleared, made non-focusable and
     * deactivated, and the research area list is shown again.
     */
    override fun setUserVisibleHint(userVisible : Boolean) {
        super.setUserVisibleHint(userVisible)

        if (userVisible) {
            FirebaseManager.logScreen(this)

            binding.searchView.setQuery("", false)
            binding.searchView.clearFocus()
            binding.searchView.isFocusable = false
            binding.searchView.isActivated = false
            binding.researchList.visibility = View.VISIBLE
            binding.searchList.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        // The Realm is only set in loadData, so it is checked before use and only closed if it is
        // still open.
        if (::realm.isInitialized) {
            if(!realm.isClosed) {
                realm.close()
            }
        }
        super.onDestroy()
    }

    /**
     * Zero or fewer results shows the no-journals message; any positive count hides it.
     */
    fun updateResults(numOfResults: Int) {
        val noPapersView = binding.layoutNoPapers.findViewById<TextView>(R.id.no_papers_text_field)
        if (numOfResults <= 0) {
            noPapersView.text = resources.getString(R.string.there_are_no_journals_matching_search)
            noPapersView.visibility = View.VISIBLE
        } else {
            noPapersView.visibility = View.GONE
        }
    }
}
