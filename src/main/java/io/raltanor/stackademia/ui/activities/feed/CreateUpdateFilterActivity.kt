/*
 * Lets the user build a new paper filter (feed) or edit an existing one, then hands it on to
 * ExcludeActivity for the next step. A RecyclerView adapter shows a header row and an editor row.
 * Callbacks from the adapter, the term dialog and the operator bottom sheet are routed to the
 * editor row's view holder at adapter position 1. The Next button checks the filter's fields,
 * name, terms and name uniqueness, merges any exclusion settings returned earlier, and launches
 * ExcludeActivity with the filter as JSON. When that activity returns a feed name, this activity
 * passes it on with result code 100 and closes.
 */
package io.raltanor.stackademia.ui.activities.feed

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.Database
import io.raltanor.stackademia.data.FilterCreationContext
import io.raltanor.stackademia.data.SegmentEvents
import io.raltanor.stackademia.data.UserPrefs
import io.raltanor.stackademia.data.realm.objects.PaperFilter
import io.raltanor.stackademia.databinding.ActivityCreateFilterBinding
import io.raltanor.stackademia.network.ResearcherAPI
import io.raltanor.stackademia.ui.activities.BaseActivity
import io.raltanor.stackademia.ui.adapter.BottomSheetTermAdapter
import io.raltanor.stackademia.ui.adapter.feed.CreateFeedUIAdapter
import io.raltanor.stackademia.ui.fragments.CreateTermFragment
import io.raltanor.stackademia.ui.listeners.BottomSheetTermListener
import io.raltanor.stackademia.ui.listeners.feed.FeedCreationListener
import io.raltanor.stackademia.ui.viewholder.create_feed.CreatedTermsViewHolder
import io.raltanor.stackademia.util.Utils
import java.io.Serializable
import java.util.Locale

class CreateUpdateFilterActivity : BaseActivity(), FeedCreationListener, BottomSheetTermListener {

    /**
     * Created fresh by createBottomSheet and then shown or hidden through the non-null assertions
     * in openBottomSheet and closeBottomSheet, so it must be created before either is called, as
     * onLogicFlowClick does.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null
    lateinit var binding: ActivityCreateFilterBinding
    var adapter: CreateFeedUIAdapter? = null
    /**
     * Null means a new filter is being created, and non-null means an existing filter is being
     * updated. This choice picks the editor row type and decides whether the Next button starts
     * visible.
     */
    var filterId: Int? = null
    /**
     * Holds the filter parsed from a returned "paper_filter" extra, so a later press of Next keeps
     * the exclude, all-journals and open-only settings chosen in the launched screen.
     */
    private var updatedPaperFilter : PaperFilter? = null
    private var launchActivity: ActivityResultLauncher<Intent>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_create_filter
        ) as ActivityCreateFilterBinding
        setToolBar()
        binding.filterToolbar.navigationIcon = AppCompatResources.getDrawable(
            this,
            R.drawable.login_navbar_back
        )
        // The result callback ignores results without extras. For example, a result with new_feed
        // "ML" and FILTER_ID 7 is forwarded as result code 100 carrying both values, and the
        // activity finishes. A result with only paper_filter is stored and the screen stays open.
        launchActivity =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result: ActivityResult ->
                val data = result.data
                if (data == null || data.extras == null) {
                    return@registerForActivityResult
                }
                if (data.hasExtra("paper_filter")) {
                    updatedPaperFilter =
                        Gson().fromJson(
                            data.getStringExtra("paper_filter"),
                            PaperFilter::class.java
                        )
                }
                val resultData = Intent()

                val mName = data.getStringExtra("new_feed")
                if (!Utils.isStringNullOrEmpty(mName)) {
                    resultData.putExtra("new_feed", mName)

                    var fId: Int? = null
                    if (data.hasExtra("FILTER_ID")) {
                        // The default of 1 is never returned here, because hasExtra has already
                        // confirmed the key exists.
                        fId = data.getIntExtra("FILTER_ID", 1)
                    }
                    if (fId != null) {
                        resultData.putExtra("FILTER_ID", fId)
                    }
                    setResult(100, resultData)
                    finish()
                }
            }
        if (intent != null) {
            val bundle = intent.extras
            if (bundle != null) {
                if (bundle.containsKey("LOCATION")) {
                    // A non-empty LOCATION extra replaces the back arrow with a close icon. The
                    // navigation click still just finishes the activity.
                    if (!Utils.isStringNullOrEmpty(intent.getStringExtra("LOCATION"))) {
                        binding.filterToolbar.navigationIcon = AppCompatResources.getDrawable(
                            this,
                            R.drawable.login_navbar_close
                        )
                    }
                }
                if (bundle.containsKey("filter_id")) {
                    filterId = intent.getIntExtra("filter_id", 0)
                }
            }
        }

        // Row types for CreateFeedUIAdapter: header first, then the editor row for update or create
        val list: ArrayList<Any> = ArrayList()
        list.add(0)
        // When creating, the Next button stays hidden until onTermAdded reveals it through
        // updateDoneButton.
        if (filterId != null)
        {
            list.add(1)
            binding.nextButton.visibility = View.VISIBLE
        }
        else
        {
            list.add(2)
            binding.nextButton.visibility = View.GONE
        }

        adapter = CreateFeedUIAdapter(list, this, filterId, this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        // The checks run in order: field validity, non-empty normalised name, non-empty term
        // groups, Utils name rule, then uniqueness. The first failure shows a toast and stops
        // without launching anything.
        binding.nextButton.setOnClickListener {

            var fieldsValid = false
            var paperFilter: PaperFilter? = null

            if (adapter != null)
            {
                if (adapter!!.itemCount > 0) {
                    // Position 1 is the editor row. If its view holder is not laid out or is
                    // another type, fieldsValid stays false and the empty-fields toast is shown.
                    val viewPosition = 1;
                    var viewHolder =
                        binding.recyclerView.findViewHolderForAdapterPosition(viewPosition)
                    if (viewHolder != null && viewHolder is CreatedTermsViewHolder) {
                        val viewHolderAdapter = viewHolder.createFeedAdapter
                        fieldsValid = viewHolder.fieldsValid(viewHolderAdapter?.items ?: ArrayList())
                        paperFilter = viewHolder.getPaperFilter()

                    }
                }
            }

            if (!fieldsValid) {
                Toast.makeText(
                    applicationContext,
                    "Unable to create a feed with empty fields",
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }

            if (paperFilter == null)
                paperFilter = PaperFilter()



            // Normalisation uppercases, trims, and strips everything except ASCII letters, digits
            // and spaces. For example, " deep-learning 2 " becomes "DEEPLEARNING 2". This value is
            // used only for the checks below, and paperFilter.name is sent onward unchanged.
            val filterName = if (paperFilter.name != null) {
                paperFilter.name!!.uppercase(Locale.getDefault()).trim { it <= ' ' }.replace("[^A-Za-z0-9 ]".toRegex(), "")
            }
            else
            {
                ""
            }

            if(filterName == "")
                {
                Toast.makeText(
                    applicationContext, "Unable to create a feed with no name", Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }

            // Every term group must hold at least one term. A filter with no term groups at all
            // passes this loop.
            for (term in paperFilter.terms) {
                val terms = term.terms
                if (terms == null || terms.isEmpty()) {
                    Toast.makeText(
                        applicationContext,
                        "Unable to create a feed with no terms",
                        Toast.LENGTH_SHORT
                    ).show()
                    return@setOnClickListener
                }
            }

            if (!Utils.isValidFilterName(filterName)) {
                Toast.makeText(
                    applicationContext,
                    "Unable to create a feed with this name",
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            // Names are compared case-insensitively against the normalised name. A match is
            // rejected only when the stored filter has a non-null id different from this filter's
            // id, so an update can keep its own name.
            val pfs = Database.getPaperFilters()
            if (pfs.size != 0) {
                var i = 0
                val size = pfs.size
                while (i < size) {
                    val pp = pfs[i]
                    if (pp?.name != null && pp.name.equals(filterName, ignoreCase = true)) {
                        if (pp.id != null && pp.id != paperFilter.id) {
                            Toast.makeText(
                                applicationContext, "Duplicate feed name!", Toast.LENGTH_SHORT
                            ).show()
                            return@setOnClickListener
                        }
                    }
                    i++
                }
            }
            // Excludes are copied only when the stored list is non-empty, while all_journals and
            // open_only are always taken from the stored filter.
            if (updatedPaperFilter != null) {
                if (updatedPaperFilter!!.excludes.isNotEmpty()) {
                    paperFilter.excludes = updatedPaperFilter!!.excludes
                }
                paperFilter.all_journals = updatedPaperFilter!!.all_journals
                paperFilter.open_only = updatedPaperFilter!!.open_only
            }
            val intent = Intent(this, ExcludeActivity::class.java)
            if (filterId != null) {
                intent.putExtra("FILTER_ID", filterId as Serializable?)
            }
            intent.putExtra("filterName", paperFilter.name)
            intent.putExtra("paper_filter", Gson().toJson(paperFilter))
            // Without a registered launcher, the plain startActivity fallback delivers no result
            // back to this activity.
            launchActivity?.launch(intent) ?: run {
                startActivity(intent)
            }
        }
        Utils.applyFont(binding.root)
    }

    /**
     * Shows or removes the Next button, using GONE so it takes no layout space when hidden.
     */
    private fun updateDoneButton(show: Boolean) {
        if (show)
            binding.nextButton.visibility = View.VISIBLE
        else
            binding.nextButton.visibility = View.GONE
    }

    private fun openBottomSheet() {

        bottomSheetDialog!!.show()
    }

    private fun closeBottomSheet() {

        bottomSheetDialog!!.hide()
    }

    /**
     * A null termItemPosition asks the dialog for a new term, and a position edits an existing
     * one. This activity is passed as the dialog's listener, so its changes return through the
     * FeedCreationListener callbacks.
     */
    private fun showCreateFragment(
        termItemPosition: Int?, filterCreationContext: FilterCreationContext?, isTerm: Boolean
    ) {
        val fm = supportFragmentManager
        val addDialog = CreateTermFragment.newInstance(
            "Create Feed...",
            termItemPosition,
            filterCreationContext,
            isTerm,
            this
        )
        addDialog.show(fm, "fragment_create")
    }

    fun getDoneButton(): View {
        return binding.nextButton
    }

    /**
     * Sets userVisits to -1 and refreshes filters from the server. On success it shows a toast and
     * opens CreateFeedSettingsActivity for a result with request code 100. The loader is hidden in
     * both outcomes.
     */
    private fun afterFilterAdded(filterName: String, filterId: String, updated: Boolean) {
        UserPrefs.getInstance().userVisits = -1
        ResearcherAPI.getPaperFilters{ success, error ->
            run {
                if (success) {
                    Toast.makeText(
                        applicationContext,
                        "Feed " + (if (updated) "updated" else "added") + " successfully",
                        Toast.LENGTH_SHORT
                    ).show()
                    binding.loader.visibility = View.GONE
                    val intent1 = Intent(this, CreateFeedSettingsActivity::class.java)
                    intent1.putExtra("FILTER_ID", filterId)
                    intent1.putExtra("filterName", filterName)
                    startActivityForResult(intent1, 100)
                } else
                    binding.loader.visibility = View.GONE
            }
        }
    }

    private fun afterFilterGet(filterName: String) {
        finishUpsert(filterName)
    }

    /**
     * Returns result code 100 with "new_feed" only when the name is non-empty, and "filter_id"
     * only when editing. These keys differ in case from the FILTER_ID key used in the launcher
     * path.
     */
    private fun finishUpsert(filterName: String) {
        val resultIntent = Intent()
        if (!Utils.isStringNullOrEmpty(filterName)) resultIntent.putExtra(
                "new_feed",
                filterName
        )
        if (filterId != null) resultIntent.putExtra(
                "filter_id",
                filterId as Serializable?
        )
        setResult(100, resultIntent)
        finish()
    }

    fun scrollToPosition(toPosition: Int) {
        binding.recyclerView.smoothScrollToPosition(toPosition)
    }

    /**
     * The slide animation is applied after the default back handling finishes the activity,
     * matching the toolbar navigation exit.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
    }

    /**
     * The title is cleared so the toolbar shows only the navigation icon. The icon's click
     * finishes with the same slide animation as the back button.
     */
    private fun setToolBar() {
        binding.filterToolbar.title = ""
        setSupportActionBar(binding.filterToolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        binding.filterToolbar.setNavigationOnClickListener {
            finish()
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        }
    }

    private fun cancelAlarm() {
        if (applicationContext != null) Utils.cancelAlarm(
            applicationContext, "Tailor Researcher to your needs", 333, 300
        )
    }


    /**
     * type selects the edit: 1 removes a term, 2 updates text fields, and 3 sets the logic
     * operator. Each needs the holder at position 1 to be laid out, otherwise nothing happens. If
     * that holder is another type, the outer adapter refreshes its items with the given context.
     */
    private fun updateCreateTermsAdapter(type: Int, position: Int?, operator: String? = null, filterCreationContext: FilterCreationContext? = null)
    {
        if (adapter != null) {
            if (adapter!!.itemCount > 0) {
                val viewPosition = 1;
                var viewHolder =
                    binding.recyclerView.findViewHolderForAdapterPosition(viewPosition)
                if (viewHolder != null){
                    if(viewHolder is CreatedTermsViewHolder) {
                        val viewHolderAdapter = viewHolder.createFeedAdapter
                        when (type) {
                            1 -> {
                                if (viewHolderAdapter != null) {
                                    viewHolderAdapter.removeTerm(position)
                                }
                            }

                            2 -> {
                                if (viewHolderAdapter != null)
                                    if (filterCreationContext != null)
                                        viewHolderAdapter.updateTextFields(
                                            position, filterCreationContext
                                        )
                            }

                            3 -> {
                                if (operator != null) {
                                    if (viewHolderAdapter != null) {
                                        viewHolderAdapter.updateLogicFlow(position, operator)
                                    }
                                }
                            }
                        }
                    }
                    else{
                        adapter!!.updateItems(false, filterCreationContext)
                    }
                }
            }
        }



    }

    /**
     * Builds a new dialog on every call, listing the OR and AND operators. termItemPosition is
     * passed to the sheet's adapter so the chosen operator comes back to onItemClick for the right
     * term.
     */
    private fun createBottomSheet(termItemPosition: Int){

        bottomSheetDialog = Utils.createBottomSheet(
            this,
            R.layout.bottom_sheet_list,
            this.layoutInflater,
            null,
        )

        val operatorList = ArrayList<String>()
        operatorList.add("OR")
        operatorList.add("AND")

        val adapter = BottomSheetTermAdapter(operatorList, this, termItemPosition)
        val layoutManager = LinearLayoutManager(this)
        bottomSheetDialog?.findViewById<RecyclerView>(R.id.list)?.let {
            it.layoutManager = layoutManager
            it.adapter = adapter
        }
    }

    /**
     * Applies the chosen operator to the term at termItemPosition, then hides the sheet.
     */
    override fun onItemClick(item: String, position: Int, termItemPosition: Int) {
        updateCreateTermsAdapter(3, termItemPosition, item, null)
        closeBottomSheet()
    }

    override fun onTermClick(feedCreationContext: FilterCreationContext, position: Int) {
        showCreateFragment(position, feedCreationContext, true)
    }

    /**
     * Rebuilds the sheet for this term position before showing it, so the sheet always reports
     * back the position that was clicked.
     */
    override fun onLogicFlowClick(logicFlow: String, position: Int) {
        createBottomSheet(position)
        openBottomSheet()
    }
    /**
     * A blank context with no position makes the dialog create a new keyword or topic term.
     */
    override fun addKeywordTopicTerm() {
        val filterCreationContext = FilterCreationContext()
        showCreateFragment(null, filterCreationContext, false)
    }

    /**
     * Presets match_field to "author" so the new term matches on the author field.
     */
    override fun addAuthorTerm() {
        val filterCreationContext = FilterCreationContext()
        filterCreationContext.match_field = "author"
        showCreateFragment(null, filterCreationContext, false)
    }

    /**
     * Logs the help click with the current filterId, which is null when creating.
     */
    override fun openHelpScreen() {
        SegmentEvents.getInstance(this).logFilter(
            "click",
            "question_mark",
            "filter_editor",
            filterId
        )
        startActivity(Intent(this, CreateFeedHelpActivity::class.java))
    }

    /**
     * Reveals the Next button once the dialog reports an added term.
     */
    override fun onTermAdded() {
        updateDoneButton(true)
    }

    /**
     * Removes the term at the given position through the editor row's inner adapter.
     */
    override fun onTermRemoved(position: Int?) {
        updateCreateTermsAdapter(1, position)
    }

    /**
     * Pushes the edited context into the editor row's text fields at the given position.
     */
    override fun onFilterNameChanged(filterCreationContext: FilterCreationContext?, position: Int?) {
        updateCreateTermsAdapter(2, position, null, filterCreationContext)
    }


    companion object {
        private const val FINAL_FILTER_ACTIVITY_TAG = "Final Feed Activity Tag"
        const val NEW_FILTER_ADDED = 98
    }
}
