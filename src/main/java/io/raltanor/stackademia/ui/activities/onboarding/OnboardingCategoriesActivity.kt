/*
 * Shows research areas as a grid of checkable items during onboarding, at progress 80. The areas
 * come from the "research_areas" extra; when that extra is missing or empty, they are fetched from
 * ResearcherAPI, and a retry is offered on failure. ResearchAreaAdapter reports the checked count,
 * which enables Next. Next stores the checked ids in UserPrefs, logs onboarding step 1 and opens
 * OnboardingTopicsActivity with the ids. A default Realm instance is opened in onCreate and closed
 * in onDestroy.
 */
package io.raltanor.stackademia.ui.activities.onboarding

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.SegmentEvents
import io.raltanor.stackademia.data.UserPrefs
import io.raltanor.stackademia.data.firebase.AnalyticsManager
import io.raltanor.stackademia.data.models.onboarding.research_area.ResearchAreaModel
import io.raltanor.stackademia.data.models.onboarding.research_area.ResearchAreasDataModel
import io.raltanor.stackademia.databinding.ActivityOnboardingCategoriesBinding
import io.raltanor.stackademia.network.ResearcherAPI
import io.raltanor.stackademia.network.response.SubjectResponse
import io.raltanor.stackademia.ui.activities.ResearcherActivity
import io.raltanor.stackademia.ui.adapter.ResearchAreaAdapter
import io.raltanor.stackademia.ui.listeners.ResearchAreasOrSubjectsListener
import io.raltanor.stackademia.ui.listeners.ResearcherGeneralListener
import io.raltanor.stackademia.util.Utils
import io.realm.Realm

class OnboardingCategoriesActivity : ResearcherActivity(), ResearchAreasOrSubjectsListener {

    lateinit var binding: ActivityOnboardingCategoriesBinding
    var layoutManager: GridLayoutManager? = null
    var researchAreas = ArrayList<ResearchAreaModel>()
    var subjects = ArrayList<SubjectResponse>()
    var realm: Realm? = null

    companion object {
        @JvmStatic
        fun getIntent(context: Context): Intent {
            return Intent(context, OnboardingCategoriesActivity::class.java)
        }
    }

    /**
     * Only delegates to the listener's default behaviour.
     */
    override fun onResearchAreaClicked(model: ResearchAreaModel) {
        super.onResearchAreaClicked(model)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        AnalyticsManager.logCurrentPage(this, "onboarding.research.areas")

        realm = Realm.getDefaultInstance()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_onboarding_categories)
        binding.retry.visibility = View.GONE
        binding.progressBar.progress = 80

        val extras = intent.extras
        if (extras != null) {
            if (extras.containsKey("show_back_button")) {
                if (!extras.getBoolean("show_back_button", true)) {
                    binding.backButton.visibility = View.INVISIBLE
                }
            }
            // The TypeToken gives Gson a typed list of ResearchAreaModel, which replaces any areas
            // already held.
            if (extras.containsKey("research_areas")) {
                val areaType = object : TypeToken<List<ResearchAreaModel?>?>() {}.type
                val areas: List<ResearchAreaModel> = Gson().fromJson(extras.getString("research_areas"), areaType)
                researchAreas.clear()
                researchAreas.addAll(areas)
            }
        }
        // Next stays disabled until onCheckedCountChanged reports at least one checked area.
        binding.nextButton.isEnabled = false
        binding.nextButton.setOnClickListener { onNextClicked() }

        // Areas are fetched only when none arrived through the intent.
        if (researchAreas.isEmpty()) {
            retry()
        } else {
            showCategoryList()
        }

        binding.backButton.setOnClickListener { onBackPressed() }

        Utils.applyFont(binding.root);
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        if (layoutManager != null) {
            val isTablet = Utils.isTablet(this)
            // A tablet in landscape gets 4 columns, a tablet in portrait 3, and anything else 2.
            // This is skipped until showCategoryList has created the layout manager.
            val spanCount = if (isTablet) if (Utils.isLandscape(this)) 4 else 3 else 2
            layoutManager!!.setSpanCount(spanCount)
        }
    }

    private fun retry() {
        showLoading(true)
        ResearcherAPI.getResearchAreas(object : ResearcherGeneralListener {
            override fun onComplete(success: Boolean, message: String, data: Any?) {
                showLoading(false)

                // Success replaces the list and builds a new adapter. Failure offers a retry.
                if (success && data is ResearchAreasDataModel) {
                    researchAreas.clear()
                    researchAreas.addAll(data.research_areas)
                    showCategoryList()
                } else {
                    showUserMessage(applicationContext, binding.root)
                }
            }
        })

    }

    /**
     * A Retry action goes on the snackbar when Utils returns one. Otherwise the inline retry
     * button is shown, and it hides itself once tapped.
     */
    fun showUserMessage(context: Context?, rootView: View?, userMessage: String? = null) {
        val snackBarView = Utils.getSnackBarView(context, rootView, userMessage, true);
        if (snackBarView != null) {
            snackBarView.setAction("Retry") { retry() }
            snackBarView.show()
        } else {
            binding.retry.visibility = View.VISIBLE
            binding.retry.setOnClickListener { v ->
                retry()
                binding.retry.visibility = View.GONE
            }
        }
    }

    private fun onNextClicked() {
        // Nothing happens before the adapter exists.
        adapter?.let { adapt ->
            val checkedIds = adapt.checkedIds
            // The checked ids are copied into a HashSet, which is stored in UserPrefs and sent
            // with the event.
            val selectedIds = checkedIds.toList().toHashSet()
            UserPrefs.getInstance().onboardingResearchAreas = selectedIds

            val checkedAreas = ArrayList<ResearchAreaModel>()
            // Checked areas are collected in list order, not in the order they were checked. For
            // example, list ids 3, 1, 2 with 2 and 3 checked give [3, 2].
            researchAreas.forEach {
                if (checkedIds.contains(it.id)) {
                    checkedAreas.add(it)
                }
            }
            SegmentEvents.getInstance(this).logRegistrationOnboardingStepFinished(1, selectedIds, getEventOrigin())

            startActivity(Intent(this, OnboardingTopicsActivity::class.java).also {
                it.putExtra("selected_research_areas", Gson().toJson(checkedAreas.map { it.id }.toList()))
            })
        }
    }

    private fun showCategoryList() {

        val isTablet = Utils.isTablet(this)
        val spanCount = if (isTablet) if (Utils.isLandscape(this)) 4 else 3 else 2

        layoutManager = GridLayoutManager(this, spanCount)
        binding.categorySelectionList.layoutManager = layoutManager

        // Each call builds a new adapter over researchAreas, so checks made in an earlier adapter
        // do not carry over.
        adapter = ResearchAreaAdapter(researchAreas, this)
        binding.categorySelectionList.adapter = adapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 100 is the universities screen request
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            finish()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Null until showCategoryList runs.
     */
    private var adapter : ResearchAreaAdapter? = null

    override fun onCheckedCountChanged(count: Int) {
       // The accent colour with Next enabled marks at least one check; the secondary colour with
       // Next disabled marks none.
       binding.nextButton.backgroundTintList = ColorStateList.valueOf(resources.getColor(if (count > 0) R.color.colorAccent else R.color.colorSecondary))
       binding.nextButton.isEnabled = count > 0
    }

    private fun showLoading(show: Boolean) {
        if (show) {
            binding.mainOverlay.visibility = View.VISIBLE
            binding.loader.visibility = View.VISIBLE
        } else {
            binding.mainOverlay.visibility = View.GONE
            binding.loader.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        // Closes the Realm instance that onCreate opened, before the activity is torn down.
        realm?.close()
        super.onDestroy()
    }
}
