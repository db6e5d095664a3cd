/*
 * Shows and edits one kind of exclusion held in a paper filter that arrives as JSON in the intent,
 * and returns the edited filter as JSON when the screen closes. onCreate reads the extras and sets
 * the texts, then setupUI builds one of two lists. It builds a flat list of excluded terms, or,
 * when the match field is "subject_id", a grouped list of research areas with their excluded
 * subjects. Adapters and dialog fragments call back through the two listener interfaces. Each
 * callback first changes paperFilter, then rebuilds the shown list from the filter or from
 * allExcludedItems.
 */
package io.raltanor.stackademia.ui.activities.feed

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.models.feed.ExcludedSubject
import io.raltanor.stackademia.data.realm.database.GeneralQueries
import io.raltanor.stackademia.data.realm.objects.PaperFilter
import io.raltanor.stackademia.data.realm.objects.ResearchArea
import io.raltanor.stackademia.data.realm.objects.Subject
import io.raltanor.stackademia.data.realm.objects.Terms
import io.raltanor.stackademia.databinding.ActivityExcludeTermsBinding
import io.raltanor.stackademia.ui.activities.BaseActivity
import io.raltanor.stackademia.ui.adapter.feed.ExcludeSubjectsAdapter
import io.raltanor.stackademia.ui.adapter.feed.ExcludedTermsAdapter
import io.raltanor.stackademia.ui.fragments.feed.ExcludeFeedTermFragment
import io.raltanor.stackademia.ui.fragments.feed.ExcludeFeedTermSubjectsFragment
import io.raltanor.stackademia.ui.listeners.feed.ExcludeSubjectListener
import io.raltanor.stackademia.ui.listeners.feed.ExcludeTermListener
import io.raltanor.stackademia.util.Utils
import io.realm.RealmList

class ExcludeTermsActivity : BaseActivity() , ExcludeTermListener, ExcludeSubjectListener {
    /**
     * Set only when setupUI takes the terms branch; stays null in subject mode.
     */
    var excludedTermsAdapter : ExcludedTermsAdapter? = null
    /**
     * Set only in subject mode; the toggle and delete callbacks use it to look up the row at a
     * position.
     */
    var excludedSubjectsAdapter : ExcludeSubjectsAdapter? = null

    private lateinit var binding : ActivityExcludeTermsBinding
    /**
     * Replaced by the deserialized "paper_filter" extra when present; it is the only state sent
     * back in onBack.
     */
    var paperFilter = PaperFilter()
    /**
     * Any value outside 0–4 leaves the layout's own texts and makes the exclude-more button do
     * nothing.
     */
    var excludeType : Int = 0
    /**
     * Picks the setupUI branch and the field whose terms are unwrapped; if null outside subject
     * mode, the list starts empty.
     */
    var matchFiled : String? = null
    /**
     * One entry per shown research area with the subjects listed under it; rebuilt by setupUI and
     * trimmed in place by deletions.
     */
    var allExcludedItems = ArrayList<ExcludedSubject>()

    /**
     * Ids of expanded research areas; setupUI resets it, so every rebuild starts with all sections
     * collapsed.
     */
    var toggledResearchAreas = ArrayList<Long>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_exclude_terms)
        // 0 = topics, 1 = authors, 2 = keywords, 3 = subjects, 4 = publications
        val extras = intent.extras
        // Missing extras or keys keep the field defaults above.
        if(extras != null){
            if(extras.containsKey("exclude_type")){
                excludeType = extras.getInt("exclude_type")
            }
            if(extras.containsKey("match_field")){
                matchFiled = extras.getString("match_field")
            }
            if(extras.containsKey("paper_filter")){
                paperFilter = Gson().fromJson(extras.getString("paper_filter"),PaperFilter::class.java)
            }
        }

        if(excludeType == 0){
            binding.title.text = resources.getString(R.string.topics_header)
            binding.excludeMessage.text = resources.getString(R.string.exclude_topics_message)
            binding.excludeMore.text = resources.getString(R.string.exclude_more_topics)
        }else if(excludeType == 1){
            binding.title.text = resources.getString(R.string.authors)
            binding.excludeMessage.text = resources.getString(R.string.exclude_authors_message)
            binding.excludeMore.text = resources.getString(R.string.exclude_more_authors)
        }else if(excludeType == 2){
            binding.title.text = resources.getString(R.string.keywords)
            binding.excludeMessage.text = resources.getString(R.string.exclude_keywords_message)
            binding.excludeMore.text = resources.getString(R.string.exclude_more_keywords)
        }else if(excludeType == 3){
            binding.title.text = resources.getString(R.string.subjects)
            binding.excludeMessage.text = resources.getString(R.string.exclude_subjects_message)
            binding.excludeMore.text = resources.getString(R.string.exclude_more_subjects)
        }else if(excludeType == 4){
            binding.title.text = resources.getString(R.string.publications)
            binding.excludeMessage.text = resources.getString(R.string.exclude_publications_message)
            binding.excludeMore.text = resources.getString(R.string.exclude_more_publications)
        }
        // Maps the screen type to the match-field string handed to excludeMore; only "subject_id"
        // opens the subject picker.
        binding.excludeMore.setOnClickListener {
            if(excludeType == 0) excludeMore("topic")
            else if(excludeType == 1) excludeMore("author")
            else if(excludeType == 2) excludeMore("abstract")
            else if(excludeType == 3) excludeMore("subject_id")
            else if(excludeType == 4) excludeMore("journal_id")
        }
        // Must run after the extras are read, since it depends on matchFiled and paperFilter.
        setupUI()
        binding.filterToolbar.setNavigationOnClickListener {
            onBack()
        }
        Utils.applyFont(binding.root)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Back is consumed on key-down so the filter result is always set before finishing.
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.action == KeyEvent.ACTION_DOWN) {
                onBack()
                return true
            }
        }
        return super.dispatchKeyEvent(event)

    }

    /**
     * Each call creates a fresh adapter and layout manager rather than updating the existing one.
     */
    private fun setupUI(){

        if(matchFiled != "subject_id") {
            val excludedTerms: ArrayList<Terms> = ArrayList()
            if (!paperFilter.excludes.isEmpty()) {
                excludedTerms.clear()
                matchFiled?.let {
                    excludedTerms.addAll(paperFilter.unwrapTerms(it))
                }

            }
            excludedTermsAdapter = ExcludedTermsAdapter(excludedTerms, this)
            val layoutManager = LinearLayoutManager(this)
            binding.excludedItemList.layoutManager = layoutManager
            binding.excludedItemList.adapter = excludedTermsAdapter
        }else{
            // Reset so a rebuild after adding a subject does not keep stale groups or expanded
            // sections.
            allExcludedItems = ArrayList<ExcludedSubject>()
            toggledResearchAreas = ArrayList<Long>()
            val excludes = paperFilter.excludes
            if(!excludes.isNullOrEmpty()) {
                // Whole research areas excluded by id; their subjects are gathered too, so they
                // take part in the subject lookup.
                val excludedResearchAreaIDs = paperFilter.getIds("research_area_id")
                val subjectIDs = arrayListOf<Long>()
                excludedResearchAreaIDs?.let {excludedResearchAreaIDs ->
                    GeneralQueries.getResearchAreasForIds(excludedResearchAreaIDs).forEach { area ->
                        area.subjects.forEach {subject ->
                            subjectIDs.add(subject.id)
                        }
                    }
                }
                paperFilter.getIds("subject_id")?.let { idList ->
                    subjectIDs.addAll(idList)
                }
                // Duplicates appear when a subject is excluded directly and also belongs to an
                // excluded area.
                val distinctIds = ArrayList(subjectIDs.distinct())
                val subjectsForIds =GeneralQueries.getSubjectsForIds(distinctIds)

                // Collects every area that any excluded subject belongs to, so a lone subject can
                // be grouped under its area.
                val researchAreasForIds = ArrayList<Long>()
                subjectsForIds.forEach { subject ->
                    subject.research_area_ids?.let {
                        if(it.isNotEmpty()){
                            researchAreasForIds.addAll(it)
                        }
                    }
                }

                val areaIDs = arrayListOf<Long>()
                if (!excludedResearchAreaIDs.isNullOrEmpty()){
                    areaIDs.addAll(excludedResearchAreaIDs)
                }
                if (researchAreasForIds.isNotEmpty()){
                    areaIDs.addAll(researchAreasForIds)
                }

                // Queries only when there are ids; null skips the loop below.
                val areas : List<ResearchArea>? = if (areaIDs.isNotEmpty())GeneralQueries.getResearchAreasForIds(areaIDs.distinct()) else null


                // A wholly excluded area lists all its subjects; any other area lists only its
                // excluded subjects and is dropped if none remain. Example: excludes area [5] and
                // subject [12], where subject 12 lies in area 7, give area 5 with all its subjects
                // plus area 7 with just subject 12.
                areas?.forEach {area ->
                    if (excludedResearchAreaIDs != null && excludedResearchAreaIDs.contains(area.id)) {
                        val item = ExcludedSubject(area, ArrayList(area.subjects))
                        allExcludedItems.add(item)
                    }else if (researchAreasForIds.contains(area.id) && distinctIds.isNotEmpty()){
                        val filteredSubjects = ArrayList<Subject>()
                        area.subjects.forEach { subject ->
                            if (distinctIds.contains(subject.id)){
                                filteredSubjects.add(subject)
                            }
                        }
                        if (filteredSubjects.isNotEmpty()){
                            val item = ExcludedSubject(area,filteredSubjects)
                            allExcludedItems.add(item)
                        }
                    }
                }
            }
            val itemsToDisplay = getItems()
            excludedSubjectsAdapter = ExcludeSubjectsAdapter(itemsToDisplay,this,true)
            val layoutManager = LinearLayoutManager(this)
            binding.excludedItemList.layoutManager = layoutManager
            binding.excludedItemList.adapter = excludedSubjectsAdapter
        }

    }

    /**
     * Flattens allExcludedItems into adapter rows: each area row, followed by its subjects only if
     * its id is toggled open. It also sets the shared area object's opened flag. Example: A(id 1,
     * subjects s1 and s2) and B(id 2) with toggled [1] give [A, s1, s2, B].
     */
    private fun getItems() : ArrayList<Any>{
        val items = ArrayList<Any>()
        if(toggledResearchAreas.isEmpty()) {
            allExcludedItems.forEach {
                val researchArea = it.researchArea
                researchArea.opened = false
                items.add(researchArea)
            }

        } else{
            allExcludedItems.forEach {
                if(toggledResearchAreas.contains(it.researchArea.id)) {
                    val researchArea = it.researchArea
                    researchArea.opened = true
                    items.add(researchArea)
                    items.addAll(it.subjects)
                }else{
                    val researchArea = it.researchArea
                    researchArea.opened = false
                    items.add(researchArea)
                }
            }
        }
        return items
    }

    /**
     * The caller gets the filter JSON under the "paper_filter" extra with result code 200.
     */
    private fun onBack(){
        val result = Intent()
        result.putExtra("paper_filter", Gson().toJson(paperFilter))
        setResult(200,result)
        // Avoids calling finish again when a close is already in progress.
        if(!isFinishing){
            finish()
        }
    }

    /**
     * type is the match field for the new exclusion; both dialogs get this activity as their
     * listener and receive the current paperFilter.
     */
    private fun excludeMore(type : String){
        if(type != "subject_id") {
            val create = ExcludeFeedTermFragment.newInstance(
                getString(R.string.create_feed), 0,
                paperFilter, false, true,
                type, this
            )
            create.show(supportFragmentManager, "fragment_create")
        }else{
            val create = ExcludeFeedTermSubjectsFragment.newInstance(paperFilter, type ,this)
            create.show(supportFragmentManager, "fragment_create")
        }
    }

    /**
     * Removes the term from the filter, then reloads the adapter from the filter rather than
     * removing the row at position.
     */
    override fun onDeleteButtonClick(term: Terms, position: Int) {
        paperFilter.updateExclude(term,false)
        //notify adapter

        if (excludedTermsAdapter != null && matchFiled != null){
            excludedTermsAdapter!!.updateExcludedTerms(paperFilter.unwrapTerms(matchFiled!!))
        }
    }

    /**
     * Rebuilds the whole list, which also collapses every open section.
     */
    override fun onAddExcludedTermClick(term: Terms) {
        paperFilter.updateExclude(term,true)
        setupUI()
    }

    /**
     * Only research-area rows react; the open set changes and the flattened rows are rebuilt.
     */
    override fun onSectionToggled(open: Boolean, position: Int) {
        val item = excludedSubjectsAdapter?.getItem(position)
        item?.let {
            if (item is ResearchArea){
                if (open){
                    toggledResearchAreas.add(item.id)

                }else{
                    toggledResearchAreas.remove(item.id)
                }
                val itemsToDisplay = getItems()

                excludedSubjectsAdapter?.updateItems(itemsToDisplay)
            }
        }
    }

    /**
     * Deleting an area drops its area exclusion, its entry, and each subject listed under it from
     * the filter. Deleting a subject drops only that subject. The list is then re-flattened.
     */
    override fun onItemDeleted(position: Int) {
        val item = excludedSubjectsAdapter?.getItem(position)
        item?.let {
            if (item is ResearchArea){
                removeTermFromExclude(item)
                //research area
                var filteredItem : ExcludedSubject? = null
                // Takes the first entry with a matching area id; ids are expected to be unique
                // after the distinct query.
                for (excluded in allExcludedItems) {
                    if(excluded.researchArea.id == item.id){
                        filteredItem = excluded
                        break
                    }
                }

                filteredItem?.let {
                    allExcludedItems.remove(it)
                    it.subjects.forEach { subject ->
                        removeSubject(subject)
                    }
                }



            }else if (item is Subject){
                removeSubject(item)
            }

            val itemsToDisplay = getItems()

            excludedSubjectsAdapter?.updateItems(itemsToDisplay)
        }
    }

    /**
     * Removes the subject from the filter and from every area entry that lists it.
     */
    private fun removeSubject(subject: Subject){
        removeTermFromExclude(subject)
        //remove from allExcludedItems
        val toRemove = ArrayList<ExcludedSubject>()
        allExcludedItems.forEach {
            if (it.subjects.contains(subject)){
                it.subjects.remove(subject)
                if (it.subjects.isNullOrEmpty()){
                    // Emptied entries are collected and removed after the loop, so
                    // allExcludedItems is not changed while forEach walks it.
                    toRemove.add(it)
                }
            }
        }

        if (toRemove.isNotEmpty()){
            allExcludedItems.removeAll(toRemove)
        }
    }

    /**
     * Builds a one-id Terms under the matching field so updateExclude(false) drops exactly that id
     * from the filter.
     */
    private fun removeTermFromExclude(item : Any){
        if (item is ResearchArea){
            val areaTerms = Terms()
            areaTerms.let { terms ->
                terms.match_field = "research_area_id"
                terms.ids = RealmList<Long>()
                terms.ids!!.add(item.id)
            }
            paperFilter.updateExclude(areaTerms,false)
        }else if (item is Subject){
            val subjectTerms = Terms()
            subjectTerms.let { terms ->
                terms.match_field = "subject_id"
                terms.ids = RealmList<Long>()
                terms.ids!!.add(item.id)
            }
            paperFilter.updateExclude(subjectTerms,false)
            // The subject id also goes to updateExcludeForSubjects; with a single id, distinct
            // yields just that id.
            subjectTerms.ids?.distinct()?.let {
                paperFilter.updateExcludeForSubjects(it)
            }
        }
    }

}
