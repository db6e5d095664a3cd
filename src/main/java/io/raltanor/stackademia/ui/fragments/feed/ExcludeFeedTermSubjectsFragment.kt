/*
 * Full-screen dialog where the user picks research areas and their subjects to exclude from a
 * paper filter, then hands the choice to a listener. newInstance stores the filter as JSON in the
 * arguments, and onCreateView reads it back, collects the ids it already excludes and fills a flat
 * items list with the research areas not yet excluded. Opening a section splices that area's
 * subjects into items right after it, and the selection callbacks set selected flags on objects in
 * that same list. The exclude button turns the selections into at most two Terms, one for areas
 * and one for subjects, passes them to the listener and dismisses.
 */
package io.raltanor.stackademia.ui.fragments.feed

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.realm.database.GeneralQueries
import io.raltanor.stackademia.data.realm.objects.PaperFilter
import io.raltanor.stackademia.data.realm.objects.ResearchArea
import io.raltanor.stackademia.data.realm.objects.Subject
import io.raltanor.stackademia.data.realm.objects.Terms
import io.raltanor.stackademia.databinding.FragmentDialogExcludeBinding
import io.raltanor.stackademia.ui.adapter.feed.ExcludeSubjectsAdapter
import io.raltanor.stackademia.ui.listeners.feed.ExcludeSubjectListener
import io.raltanor.stackademia.ui.listeners.feed.ExcludeTermListener
import io.raltanor.stackademia.util.Utils
import io.realm.RealmList

class ExcludeFeedTermSubjectsFragment : DialogFragment(), ExcludeSubjectListener {
    private lateinit var binding: FragmentDialogExcludeBinding
    var excludedTermsAdapter: ExcludeSubjectsAdapter? = null
    var listener: ExcludeTermListener? = null
    /**
     * Flat mixed list of ResearchArea and Subject objects, shared with the adapter; while an area
     * is opened, its subjects sit directly after it, up to the next area.
     */
    var items = ArrayList<Any>()
    /**
     * Subject ids marked selected because their area was selected when opened; used to restore
     * those flags when a section is reopened under an unselected area. Entries can repeat.
     */
    var selectedSubjectIds = ArrayList<Long>()
    private var paperFilter = PaperFilter()
    /**
     * Ids already excluded by the incoming filter, split by match field; areas in it are hidden,
     * and subjects in it are left out of opened sections.
     */
    private val researchAreaExcluded = ArrayList<Long>()
    private val subjectsExcluded = ArrayList<Long>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_exclude, container, false)
        if (dialog?.window != null){
            dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        binding.filterToolbar.setNavigationOnClickListener { onBack() }
        // The button stays disabled until onItemSelected first runs.
        disableButtons()
        arguments?.let {
            // Without arguments, the empty default PaperFilter is kept, so nothing is treated as
            // excluded.
            paperFilter = Gson().fromJson(it.getString("paper_filter"), PaperFilter::class.java)
        }
        // Only the research_area_id and subject_id match fields are read; excludes with any other
        // field are ignored.
        if (!paperFilter.excludes.isEmpty()){
            for (excludeFilters in paperFilter.excludes){
                if (excludeFilters.match_field == "research_area_id"){
                    excludeFilters.ids?.let {
                        researchAreaExcluded.addAll(it)
                    }
                }
                if (excludeFilters.match_field == "subject_id"){
                    excludeFilters.ids?.let {
                        subjectsExcluded.addAll(it)
                    }
                }
            }
        }
        val researchAreas = GeneralQueries.getResearchAreas()
        items.clear()
        if (researchAreaExcluded.isEmpty()) {
            items.addAll(researchAreas)
        } else {
            for (researchArea in researchAreas) {
                if (!researchAreaExcluded.contains(researchArea.id)){
                    items.add(researchArea)
                }
            }
        }
        excludedTermsAdapter = ExcludeSubjectsAdapter(items, this, false)
        binding.recyclerView.adapter = excludedTermsAdapter
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager

        binding.excludeButton.setOnClickListener {
            val excludeArea = Terms()
            excludeArea.match_field = "research_area_id"
            val excludeSub = Terms()
            excludeSub.match_field = "subject_id"
            val selectedAreaIds = ArrayList<Long>()
            // Items are walked in list order, and subjects follow their area, so a selected area's
            // id is already in selectedAreaIds when its subjects are reached. Example: area 5
            // selected with its subjects 11 and 12 gives area ids [5] and no subject ids; area 5
            // unselected with subject 11 selected gives subject ids [11].
            for (item in items) {
                var isRtunedUp = false
                if (item is ResearchArea) {
                    if (item.selected == true) {
                        if (excludeArea.ids == null) {
                            excludeArea.ids = RealmList()
                            excludeArea.ids!!.add(item.id)
                            selectedAreaIds.add(item.id)
                        } else {
                            excludeArea.ids!!.add(item.id)
                            selectedAreaIds.add(item.id)
                        }
                    }
                }
                if (item is Subject) {
                    if (item.selected == true) {
                        item.research_area_ids?.let {
                            // A subject is skipped when any of its research_area_ids is an area
                            // selected earlier in the list, because excluding the area already
                            // covers it.
                            if (it.any { (selectedAreaIds.contains(it)) }) {
                                isRtunedUp = true // skipped: its parent research area is already selected
                            }
                        }
                        if (!isRtunedUp) {
                            if (excludeSub.ids == null) {
                                excludeSub.ids = RealmList()
                                excludeSub.ids!!.add(item.id)
                            } else {
                                excludeSub.ids!!.add(item.id)
                            }
                        }
                    }
                }
            }

            if (excludeArea.ids == null && excludeSub.ids == null) {
                onBack()
            }
            // The same subject can be listed under more than one opened area, so ids are
            // deduplicated in place, e.g. [3, 3, 7] becomes [3, 7].
            excludeArea.ids?.let { val uniqueIds = it.distinct(); it.clear(); it.addAll(uniqueIds) }
            excludeSub.ids?.let { val uniqueIds = it.distinct(); it.clear(); it.addAll(uniqueIds) }
            // Each non-empty Terms goes to the listener in its own call, areas first.
            if (excludeArea.ids?.isNotEmpty() == true) {
                listener?.onAddExcludedTermClick(excludeArea)
            }
            if (excludeSub.ids?.isNotEmpty() == true) {
                listener?.onAddExcludedTermClick(excludeSub)
            }
            onBack()
        }
        Utils.applyFont(binding.root)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        if (dialog?.window != null) {
            // Stretches the dialog window to full screen each time the fragment resumes.
            dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onActivityCreated(arg0: Bundle?) {
        super.onActivityCreated(arg0)
        if (dialog!!.window != null) {
            dialog!!.window!!.attributes.windowAnimations =
                R.style.DialogAnimation
        }
    }

    private fun enableButtons() {
        binding.excludeButton.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.colorAccent))
        binding.excludeButton.isEnabled = true
    }

    private fun disableButtons() {
        binding.excludeButton.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.colorSecondary))
        binding.excludeButton.isEnabled = false
    }

    private fun onBack() {
        // Dismisses only while a host activity exists and is not finishing.
        if (activity != null && !requireActivity().isFinishing) {
            dismiss()
        }
    }

    /**
     * Opens or closes the subject section under the research area at position; positions out of
     * range or pointing at a subject are ignored.
     */
    override fun onSectionToggled(open: Boolean, position: Int) {
        if (items.size > position && items[position] is ResearchArea) {
            // open the section under the research area,
            val item = items[position] as ResearchArea
            if (!open) {
                // remove all subjects following this research area, up to the next research area
                item.opened = false
                val removingItems = ArrayList<Any>()
                // Collects the entries after the area up to the next area or the list end.
                // Example: with [A, s1, s2, B], closing position 0 removes s1 and s2.
                for (index in position + 1 until items.size) {
                    if (items[index] is ResearchArea) break
                    removingItems.add(items[index])
                }
                if (!removingItems.isEmpty()) items.removeAll(removingItems)
            } else {
                item.opened = true
                items[position] = item
                val subjects = getSubjectForRA(item)
                // A selected area marks all its shown subjects selected and records their ids;
                // otherwise only subjects whose ids were recorded earlier are shown as selected.
                if (item.selected == true) {
                    subjects.forEach {
                        it.selected = true
                        //TODO: do not add item to long array if already exist!
                        selectedSubjectIds.add(it.id)
                    }
                } else {
                    subjects.forEach {
                        if (selectedSubjectIds.contains(it.id)) it.selected = true
                    }
                }
                // Subjects are inserted directly after their area, which the close scan and the
                // exclude walk both rely on.
                items.addAll(position + 1, subjects)
            }
            excludedTermsAdapter?.updateItems(items)
        }
    }

    /**
     * Builds a new list of the area's subjects minus those the incoming filter already excludes;
     * the area's own subject list is not changed.
     */
    private fun getSubjectForRA(item: ResearchArea): RealmList<Subject> {
        val newItems = RealmList<Subject>()
        if (!subjectsExcluded.isEmpty()){
            for (subject in item.subjects){
                if (!subjectsExcluded.contains(subject.id)){
                    newItems.add(subject)
                }
            }
        }else{
            newItems.addAll(item.subjects)
        }
        return newItems
    }

    /**
     * Applies a checkbox change to the item at position and enables the exclude button; positions
     * past the end are ignored.
     */
    override fun onItemSelected(position: Int, itemSelected: Boolean) {
        if (items.size <= position) {
            return
        }
        val item = items[position]
        if (item is ResearchArea) {
            // Update subjects and make them selected if their RA is selected
            enableButtons()
            item.selected = itemSelected
            val subjects = getSubjectForRA(item)
            val subIds = subjects.map { it.id }
            // Deselecting an area drops its subjects from selectedSubjectIds. Selecting does not
            // add them here; that happens when the section is opened.
            if (!itemSelected) selectedSubjectIds.removeAll(subIds)
            // The area's shown subjects in the list follow its new state.
            items.forEach {
                if (it is Subject && subIds.contains(it.id)) {
                    it.selected = itemSelected
                }
            }
        } else if (item is Subject) {
            enableButtons()
            item.selected = itemSelected
            // The same subject can appear under several opened areas, so every entry with that id
            // gets the new state.
            items.forEach {
                if (it is Subject && it.id == item.id) {
                    it.selected = itemSelected
                }
            }
        }
        excludedTermsAdapter?.updateItems(items)
    }

    companion object {
        /**
         * The filter goes into the arguments as a JSON string, while the listener is set directly
         * on the new instance.
         */
        fun newInstance(paperFilter: PaperFilter, matchField: String, excludeTermListener: ExcludeTermListener): ExcludeFeedTermSubjectsFragment {
            val fragment = ExcludeFeedTermSubjectsFragment()
            val bundle = Bundle()
            bundle.putString("paper_filter", Gson().toJson(paperFilter))
            bundle.putString("match_field", matchField)
            fragment.arguments = bundle
            fragment.listener = excludeTermListener
            return fragment
        }
    }
}
