/*
 * Runs the onboarding step where the user picks subjects inside research areas chosen on the
 * previous step. onCreate decodes the research areas and the selected area ids from JSON intent
 * extras, and flattens them into items: each selected area, then its subject list, for the list
 * adapter. Subjects are selected in two ways. Adapter callbacks to onSubjectClicked toggle ids in
 * selectedSubjectIds. An autocomplete pick in the search field adds a subject and may pull in the
 * areas that contain it. validateNextButton must run after every change to the selection, since it
 * alone sets the Next button state. Next stores the ids, requests content types and forwards all
 * ids to the content types step.
 */
package io.raltanor.stackademia.ui.activities.onboarding.deprecated

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.transition.Fade
import androidx.transition.TransitionManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.SegmentEvents
import io.raltanor.stackademia.data.UserPrefs
import io.raltanor.stackademia.data.firebase.AnalyticsManager
import io.raltanor.stackademia.data.models.onboarding.content_type.ContentTypesDataModel
import io.raltanor.stackademia.data.models.onboarding.research_area.ResearchAreaModel
import io.raltanor.stackademia.data.models.onboarding.subject.SubjectModel
import io.raltanor.stackademia.databinding.ActivityOnboardingSubjectSelectionBinding
import io.raltanor.stackademia.network.ResearcherAPI
import io.raltanor.stackademia.ui.activities.ResearcherActivity
import io.raltanor.stackademia.ui.adapter.feed.AutoCompleteAdapter
import io.raltanor.stackademia.ui.adapter.onboarding.OnboardingSubjectsAdapter
import io.raltanor.stackademia.ui.listeners.ResearcherGeneralListener
import io.raltanor.stackademia.ui.listeners.feed.AutoCompleteListener
import io.raltanor.stackademia.ui.listeners.onboarding.OnboardingListener
import io.raltanor.stackademia.ui.viewholder.onboarding.SubjectsViewHolder
import io.raltanor.stackademia.util.Utils

class OnboardingSubjectsActivity : ResearcherActivity(), AutoCompleteListener, OnboardingListener {

    lateinit var binding: ActivityOnboardingSubjectSelectionBinding

    /**
     * Mixed list read by the subjects adapter: a ResearchAreaModel is followed directly by its
     * non-null subjects list, so even positions hold areas only when every selected area has
     * subjects.
     */
    val items = arrayListOf<Any>()

    private var subjectsAdapter: OnboardingSubjectsAdapter? = null

    /**
     * Id of the first area that updateSelectedResearchAreas newly added for a searched subject, or
     * null when none was added. It is used to scroll to that area's subject row.
     */
    private var firstResearchAreaWithSelectedSubject: Long? = null

    private var autoCompleteAdapter: AutoCompleteAdapter? = null

    private var allResearchAreas: ArrayList<ResearchAreaModel> = arrayListOf()

    /**
     * Ids of areas whose subjects are listed. Search picks can grow this list, and it is passed on
     * to the next step.
     */
    private var selectedResearchAreaIds: ArrayList<Long> = arrayListOf()

    /**
     * Chosen subject ids. Every add is guarded by a contains check, so an id appears at most once.
     */
    var selectedSubjectIds = arrayListOf<Long>()

    /**
     * Hook run once, after the subjects list has been laid out following a search pick, so that
     * view holders can be looked up.
     */
    interface RecyclerViewReadyCallback {
        fun onLayoutReady()
    }

    /**
     * Set by the search click handler after it has registered the layout listener. This order
     * works because the global layout pass happens only after the handler returns.
     */
    var recyclerViewReadyCallback: RecyclerViewReadyCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_onboarding_subject_selection)

        AnalyticsManager.logCurrentPage(this, "onboarding.subjects")

        // Records that the research area step was completed before this screen was shown.
        UserPrefs.getInstance().setUserSelectedResearchArea(true)
        binding.subjectSelectionPageText.text = getString(R.string.subject_select_title)
        // Items are filled only when the "research_areas" extra exists; otherwise the list starts
        // empty.
        intent.extras?.let { bundle ->
            if (bundle.containsKey("research_areas")) {
                val selectedSubjectsTypeToken = object : TypeToken<ArrayList<Long>>() {}.type
                val researchAreasTypeToken = object : TypeToken<ArrayList<ResearchAreaModel>>() {}.type
                val selectedSubjectsString = bundle.getString("selected_research_areas")

                selectedResearchAreaIds =
                        Gson().fromJson(selectedSubjectsString, selectedSubjectsTypeToken)

                allResearchAreas =
                        Gson().fromJson(bundle.getString("research_areas"), researchAreasTypeToken)
                // Builds items before the adapter below is constructed with that list.
                updateItems()
            }
        }

        binding.subjectSelectionList.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
        subjectsAdapter = OnboardingSubjectsAdapter(items, this, this).apply {
            setHasStableIds(true)
        }
        binding.subjectSelectionList.adapter = subjectsAdapter

        searchSetup()

        binding.backButton.setOnClickListener {
            onBack()
        }

        // Called at start to set the disabled state, since no subject is selected yet.
        validateNextButton()

        binding.subjectSelectionNext.setOnClickListener {
            saveSelectedSubjects()
        }

        Utils.applyFont(binding.root)
    }

    /**
     * Runs finish with the slide-out animation, then the default back handling.
     */
    override fun onBackPressed() {
        onBack()
        super.onBackPressed()
    }

    private fun onBack() {
        finish()
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
    }

    private fun searchSetup() {
        binding.emptySearchView.visibility = View.INVISIBLE

        // Tapping the background drops search focus, which collapses the field through the focus
        // listener.
        binding.root.setOnClickListener {
            binding.searchView.clearFocus()
            Utils.closeKeyboard(this)
        }

        autoCompleteAdapter =
            object : AutoCompleteAdapter(binding.searchView.context, android.R.layout.simple_list_item_1, 2, this) {
                override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                    return super.getView(position, convertView, parent).apply {
                        val textView = this.findViewById<TextView>(android.R.id.text1)
                        textView.apply {
                            maxLines = 2
                            textSize = 15f
                            ellipsize = TextUtils.TruncateAt.END
                        }
                        Utils.applyFont(this)
                    }
                }
            }.apply {
                setNotifyOnChange(true)
            }
        binding.searchView.setAdapter(autoCompleteAdapter)

        binding.searchView.setOnItemClickListener { _, _, position, _ ->
            Utils.closeKeyboard(this)
            // The list is shown again even when the pick is later rejected below.
            binding.subjectSelectionList.visibility = View.VISIBLE
            if (subjectsAdapter == null) {
                return@setOnItemClickListener
            }

            // The pick is accepted only when adapter.subjects at the same position has the same
            // name as the shown suggestion, compared after trimming and ignoring case. This guards
            // against the two lists being out of step.
            autoCompleteAdapter?.let { adapter ->
                (adapter.getItem(position) ?: "").let { it ->
                    if (adapter.subjects.size > position) {
                        val clickedSubject = adapter.subjects[position] as SubjectModel
                        if (clickedSubject.name.trim().equals(it.trim(), true)) {

                            // A subject already chosen is not re-added, but the search text is
                            // still reset below.
                            if (!selectedSubjectIds.contains(clickedSubject.id)) {
                                selectedSubjectIds.add(clickedSubject.id)

                                // Areas must be added before updateItems, or the new subject's
                                // area would not appear in the rebuilt list.
                                updateSelectedResearchAreas(clickedSubject)

                                updateItems()

                                subjectsAdapter?.updateSelectedSubjects(clickedSubject)

                                // Scrolls to the row after the new area's header, which is its
                                // subject list. For example, with items [A, A.subjects, B,
                                // B.subjects] and B newly added at index 2, the list scrolls to
                                // index 3. The size check skips an area that has no subject row.
                                firstResearchAreaWithSelectedSubject?.let {
                                    for (index in items.indices) {
                                        val researchArea = items[index] as? ResearchAreaModel
                                        if (researchArea != null) {
                                            if (researchArea.id == firstResearchAreaWithSelectedSubject && items.size > index + 1) {
                                                binding.subjectSelectionList.smoothScrollToPosition(
                                                    index + 1
                                                )
                                                break
                                            }
                                        }
                                    }
                                }

                                // One-shot listener: it removes itself after the first layout, so
                                // the callback runs only once per pick.
                                binding.subjectSelectionList.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                                    override fun onGlobalLayout() {
                                        recyclerViewReadyCallback?.onLayoutReady()
                                        binding.subjectSelectionList.viewTreeObserver.removeOnGlobalLayoutListener(
                                            this
                                        )
                                    }
                                })

                                recyclerViewReadyCallback = object : RecyclerViewReadyCallback {
                                    override fun onLayoutReady() {
                                        // For each subject group whose view holder is currently
                                        // bound, scrolls its inner list to the first selected
                                        // subject. The break ends only the inner loop, so each
                                        // group gets at most one scroll. Groups off screen return
                                        // no holder and are skipped.
                                        items.forEachIndexed { index, it ->
                                            if (it is List<*>) {
                                                if (it.size > 0) {
                                                    if (it[0] is SubjectModel) {
                                                        for (childIndex in it.indices) {
                                                            val subject = it[childIndex] as SubjectModel
                                                            if (selectedSubjectIds.contains(subject.id)) {
                                                                val holder = binding.subjectSelectionList.findViewHolderForAdapterPosition(index)
                                                                val subjectHolder = holder as? SubjectsViewHolder

                                                                val recyclerView = subjectHolder?.binding?.recyclerView
                                                                if (recyclerView != null && recyclerView.adapter != null && recyclerView.adapter!!.itemCount > childIndex) {
                                                                    recyclerView.smoothScrollToPosition(childIndex)
                                                                    break
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                validateNextButton()
                            }
                            // reset edittext
                            binding.searchView.text.clear()
                            // Dropping focus fires the focus listener, which shrinks the field and
                            // shows the list again.
                            binding.searchView.clearFocus()
                        }
                    }
                }
            }
        }

        handleEditTextTextEvents(binding.searchView)

        binding.searchView.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // While focused, the field spans the width with 40px side margins and the subject
                // list is hidden. When focus is lost, it wraps its content centred and the
                // keyboard closes.
                val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                params.setMargins(40, 8, 40, 8)
                binding.searchView.layoutParams = params
                updateListVisibility(false)
            } else {
                val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
                binding.searchView.layoutParams = params
                updateListVisibility(true)
                Utils.closeKeyboard(this)
            }
        }

        // On touch release, a tap whose raw x lies within the end compound drawable's width of the
        // field's right edge clears the text and focus. Index 2 is the right drawable. The handler
        // always returns false, so the field still processes the touch. Any exception is printed
        // and ignored.
        binding.searchView.setOnTouchListener(View.OnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                try {
                    if (binding.searchView.compoundDrawables[2] != null) {
                        if (event.rawX >= binding.searchView.right -
                                binding.searchView.compoundDrawables[2].bounds.width()
                        ) {
                            binding.searchView.setText("")
                            binding.searchView.clearFocus()
                            return@OnTouchListener false
                        }
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
            false
        })

        binding.searchView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Empty text shows the subject list; any typed text hides it so the suggestions have
            // room.
            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                val show = text == null || text.isEmpty()
                updateListVisibility(show)
            }
        })
    }

    /**
     * Update list visibility.
     *
     * @param show Whether list should show or not.
     */
    private fun updateListVisibility(show: Boolean) {
        // Fades only the subject list over 300 ms when its visibility changes.
        val transition = Fade()
        transition.duration = 300
        transition.addTarget(R.id.subject_selection_list)
        TransitionManager.beginDelayedTransition(binding.subjectSelectionList, transition)
        if (show) {
            binding.subjectSelectionList.visibility = View.VISIBLE
            binding.emptySearchView.visibility = View.INVISIBLE
            // Showing the list also empties the search text and hides the no-results view.
            binding.searchView.text.clear()
        } else {
            binding.subjectSelectionList.visibility = View.GONE
        }
    }

    /**
     * Rebuilds items in allResearchAreas order and keeps only selected areas. For example, with
     * areas X, Y, Z and selected ids [Z, X], the result is [X, X.subjects, Z, Z.subjects].
     */
    private fun updateItems() {
        items.clear()
        allResearchAreas.forEach {
            if (selectedResearchAreaIds.contains(it.id)) {
                items.add(it)
                if (it.subjects != null) {
                    items.add(it.subjects)
                }
            }
        }
    }

    /**
     * Adds every not-yet-selected area whose subjects include the given subject's id, and skips
     * areas with a null id. firstResearchAreaWithSelectedSubject is reset first and then set to
     * the first such area in allResearchAreas order, so it stays null when the subject belongs
     * only to areas already shown.
     */
    private fun updateSelectedResearchAreas(subject: SubjectModel) {
        firstResearchAreaWithSelectedSubject = null
        allResearchAreas.forEach { researchArea ->
            if (!selectedResearchAreaIds.contains(researchArea.id)) {
                val subjects = researchArea.subjects
                val researchAreaId = researchArea.id

                // find the relevant research area
                val fullSubjectIds = subjects?.map { subject -> subject.id }
                if (fullSubjectIds?.contains(subject.id) == true && researchAreaId != null) {
                    selectedResearchAreaIds.add(researchAreaId)

                    if (firstResearchAreaWithSelectedSubject == null) {
                        firstResearchAreaWithSelectedSubject = researchAreaId
                    }
                }
            }
        }
    }

    /**
     * Override touch event to clear search view focus on screen click.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {

        // Focus is cleared on every touch outside the search field, before dispatch. That triggers
        // the focus listener, which collapses the search field and shows the list again.
        val searchRect = Rect()
        // The field's on-screen bounds are compared with the touch's raw screen coordinates.
        binding.searchView.getGlobalVisibleRect(searchRect)
        if (ev == null || !searchRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
            binding.searchView.clearFocus()
        }
        // A null event is reported as handled without being dispatched.
        if (ev == null) {
            return true
        }
        // Exceptions thrown during normal dispatch are printed, and the event is reported as
        // handled.
        return try {
            super.dispatchTouchEvent(ev)
        } catch (ex: Exception) {
            ex.printStackTrace()
            true
        }
    }

    /**
     * With no subject chosen, Next is disabled and tinted with the secondary color; otherwise it
     * is enabled and tinted with the primary color.
     */
    private fun validateNextButton() {
        if (selectedSubjectIds.isEmpty()) {
            binding.subjectSelectionNext.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorSecondary))
            binding.subjectSelectionNext.isEnabled = false
        } else {
            binding.subjectSelectionNext.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorPrimary))
            binding.subjectSelectionNext.isEnabled = true
        }
    }

    /**
     * The overlay and loader cover the screen during the request. Hiding them re-enables Next
     * without checking the selection.
     */
    private fun showLoading(show: Boolean) {
        if (show) {
            binding.mainOverlay.visibility = View.VISIBLE
            binding.loader.visibility = View.VISIBLE
            binding.subjectSelectionNext.isEnabled = false
        } else {
            binding.mainOverlay.visibility = View.GONE
            binding.loader.visibility = View.GONE
            binding.subjectSelectionNext.isEnabled = true
        }
    }

    /**
     * Finds the subject group that holds the changed subject and calls notifyItemChanged on that
     * single cell of the group's inner adapter. Only a bound holder is refreshed, and the search
     * stops at the first match.
     */
    private fun updateSelectedSubjects(selectedSubject: SubjectModel) {
        items.forEachIndexed { index, it ->
            if (it is List<*>) {
                if (it.size > 0) {
                    if (it[0] is SubjectModel) {
                        for (childIndex in it.indices) {
                            val subject = it[childIndex] as SubjectModel
                            if (subject.id == selectedSubject.id) {
                                val holder =
                                    binding.subjectSelectionList.findViewHolderForAdapterPosition(index)

                                    val subjectHolder = holder as? SubjectsViewHolder
                                    if (subjectHolder != null) {
                                        subjectHolder.adapter?.apply {
                                            if (itemCount > childIndex) {
                                                notifyItemChanged(childIndex)
                                            }
                                        }
                                        break
                                    }
                            }
                        }
                    }
                }
            }
        }


    }

    private fun saveSelectedSubjects() {
        showLoading(true)
        // A HashSet drops duplicates before the ids are stored and logged as registration step 2.
        val subjectsHashSet = HashSet(selectedSubjectIds)
        UserPrefs.getInstance().setOnboardingSubjects(subjectsHashSet)
        SegmentEvents.getInstance(this).logRegistrationOnboardingStepFinished(2, subjectsHashSet as Set<Long>, getEventOrigin())

        showLoading(true)

        // On success, the content types are sorted by sort_index and sent as JSON with the subject
        // and area ids to the content types screen. Any failure, or a result of another type,
        // shows a message instead. Loading is hidden in both cases.
        ResearcherAPI.getContentTypes(selectedSubjectIds, object : ResearcherGeneralListener {
            override fun onComplete(success: Boolean, message: String, obj: Any?) {
                if (success && obj != null && obj is ContentTypesDataModel) {
                    val intent = Intent(applicationContext, OnboardingContentTypesActivity::class.java)
                    intent.putExtra("content_types", Gson().toJson(obj.journal_content_types.sortedBy { contentType -> contentType.sort_index }))
                    intent.putExtra("SUBJECT_IDS", Gson().toJson(selectedSubjectIds))
                    intent.putExtra("selected_research_areas", Gson().toJson(selectedResearchAreaIds))
                    startActivity(intent)
                    overridePendingTransition(
                        R.anim.slide_from_right,
                        R.anim.slide_to_left
                    )
                } else {
                    Utils.showUserMessage(applicationContext, binding.root)
                }
                showLoading(false)
            }
        })
    }

    /**
     * subjectsGroupPosition is the adapter row holding the subject list, and position is the index
     * inside that list. Out-of-range or non-subject entries are ignored, but the Next state is
     * still recomputed.
     */
    override fun onSubjectClicked(selected: Boolean, position: Int, subjectsGroupPosition: Int) {

        subjectsAdapter?.getItem(subjectsGroupPosition)?.let {
            if (it is List<*>) {
                if (it.size > position) {
                    if (it[position] is SubjectModel) {
                        val subject: SubjectModel = it[position] as SubjectModel

                        // Adding and removing are both guarded, so repeated callbacks with the
                        // same state change nothing.
                        if (selected) {
                            if (!selectedSubjectIds.contains(subject.id)) {
                                selectedSubjectIds.add(subject.id)
                            }
                        } else {
                            if (selectedSubjectIds.contains(subject.id)) {
                                selectedSubjectIds.remove(subject.id)
                            }
                        }

                        updateSelectedSubjects(subject)
                    }
                }
            }
        }

        validateNextButton()
    }

    // region Subject Search
    override fun addSubjects(subjects: List<SubjectModel>) {
        // Receives the search results; the no-results view is visible only when the list is empty.
        if (subjects.isEmpty()) {
            binding.emptySearchView.visibility = View.VISIBLE
        } else {
            binding.emptySearchView.visibility = View.INVISIBLE
        }
    }
    // endregion
}
