/*
 * Shows the subjects of one research area, received as JSON under "research_areas", and opens a
 * publication search for the subject the user taps. onCreate decodes the area and fills the shared
 * items list through setupUI before the adapter is built over that same list. Taps return through
 * onSubjectClicked, which logs an analytics event and starts PublicationsSearchActivity with the
 * chosen subject.
 */
package io.raltanor.stackademia.ui.activities.publications

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.SegmentEvents
import io.raltanor.stackademia.data.models.onboarding.research_area.ResearchAreaModel
import io.raltanor.stackademia.data.models.onboarding.subject.SubjectModel
import io.raltanor.stackademia.databinding.ActivityPublicationsSearchSubjectsBinding
import io.raltanor.stackademia.ui.activities.BaseActivity
import io.raltanor.stackademia.ui.adapter.onboarding.OnboardingSubjectsAdapter
import io.raltanor.stackademia.ui.listeners.onboarding.OnboardingListener
import io.raltanor.stackademia.util.Utils

class PublicationsSearchSubjectsActivity : BaseActivity(), OnboardingListener {
    private lateinit var binding: ActivityPublicationsSearchSubjectsBinding
    /**
     * Stays an empty default when the extra is absent, so the list remains empty and the title
     * keeps its layout text.
     */
    var selectedResearchArea: ResearchAreaModel = ResearchAreaModel()
    private val items = ArrayList<Any>()
    private var subjectsAdapter: OnboardingSubjectsAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_publications_search_subjects)

        val bundle = intent.extras
        // Without this key setupUI is skipped.
        if (bundle?.containsKey("research_areas") == true){
            selectedResearchArea = Gson().fromJson(bundle.getString("research_areas"), ResearchAreaModel::class.java)
            setupUI()
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter holds the same items list that setupUI already filled, so no change
        // notification is needed at this point.
        subjectsAdapter = OnboardingSubjectsAdapter(items, this, this, null, null, false).apply {
            setHasStableIds(true)
        }
        binding.recyclerView.adapter = subjectsAdapter

        binding.backButton.setOnClickListener {
            onBack()
        }

        Utils.applyFont(binding.root)
    }

    override fun onBackPressed() {
        onBack()
        super.onBackPressed()
    }


    /**
     * Shared by the back button and system back so both close with the same slide transition.
     */
    private fun onBack() {
        finish()
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
    }

    private fun setupUI() {
        if (!Utils.isStringNullOrEmpty(selectedResearchArea.name)){
            binding.title.text = selectedResearchArea.name
        }


        items.clear()
        // The whole subjects list is added as one element, so items holds at most one group at
        // index 0; null subjects leave it empty.
        selectedResearchArea.subjects?.let {
            items.add(it)
        }
    }

    override fun onSubjectClicked(selected: Boolean, position: Int, subjectsGroupPosition: Int) {
        // The group index picks a list and position picks a subject in it: with three subjects,
        // position 2 opens the third and position 3 fails the size check and does nothing.
        val items = subjectsAdapter?.getItem(subjectsGroupPosition)
        if (items is List<*>) {
            if (items.size > position && items[position] is SubjectModel) {
                val item = items[position] as SubjectModel
                
                // Track subject click analytics
                val segmentEvents = SegmentEvents.getInstance(this)
                segmentEvents.logJournalSubjectClick(
                    item.id,
                    "all.journals.subjects",
                    selectedResearchArea.id
                )
                
                val intent = Intent(applicationContext, PublicationsSearchActivity::class.java)
                intent.putExtra("subject", Gson().toJson(item))
                // The id extra is only added when the area has one.
                selectedResearchArea.id?.let { researchAreaId ->
                    intent.putExtra("RESEARCH_AREA_ID", researchAreaId)
                }
                startActivity(intent)
            }
        }
    }
}
