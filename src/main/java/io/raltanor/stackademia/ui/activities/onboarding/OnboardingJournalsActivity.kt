/*
 * Shows one onboarding step: a four-column grid of journals and promoted guidance content that the
 * view model loads from the selected topics and research areas. Research area ids arrive as JSON
 * in the intent and are passed on, together with the chosen journal and campaign ids, to the feeds
 * step. Scrolling and the first layout trigger visibility tracking. Newly visible positions are
 * diffed against the previous set and logged as analytics events, and guidance cards are marked
 * seen before their campaign events are saved and sent. An edit bottom sheet pauses scroll
 * tracking until onClosed resumes it, and back navigation warns when the view model reports
 * changes.
 */
package io.raltanor.stackademia.ui.activities.onboarding

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.DatabaseAsync
import io.raltanor.stackademia.data.RealmCallbackListener
import io.raltanor.stackademia.data.SegmentEvents
import io.raltanor.stackademia.data.models.onboarding.publication.PublicationModel
import io.raltanor.stackademia.data.realm.database.TopicsQueries
import io.raltanor.stackademia.data.realm.objects.promoted.CampaignEvent
import io.raltanor.stackademia.data.realm.objects.promoted.GuidanceContent
import io.raltanor.stackademia.data.viewmodels.OnboardingJournalsViewModel
import io.raltanor.stackademia.databinding.ActivityOnboardingJournalsBinding
import io.raltanor.stackademia.ui.activities.ResearcherActivity
import io.raltanor.stackademia.ui.adapter.onboarding.OnboardingJournalsPackageAdapter
import io.raltanor.stackademia.ui.fragments.onboarding.OnboardingJournalsEditFragment
import io.raltanor.stackademia.ui.listeners.DialogListener
import io.raltanor.stackademia.ui.listeners.onboarding.OnboardingFragmentListener
import io.raltanor.stackademia.ui.listeners.onboarding.OnboardingListener
import io.raltanor.stackademia.util.SimpleLogger
import io.raltanor.stackademia.util.Utils
import io.realm.RealmList
import org.json.JSONException
import org.json.JSONObject

class OnboardingJournalsActivity : ResearcherActivity(), OnboardingListener, OnboardingFragmentListener {

  private lateinit var binding: ActivityOnboardingJournalsBinding
  private var adapter: OnboardingJournalsPackageAdapter? = null
  val viewModel: OnboardingJournalsViewModel by viewModels()
  var selectedResearchAreasIds = ArrayList<Long>()
  /**
   * False while the edit bottom sheet is open, so scroll callbacks skip logging. The one-time
   * global layout log ignores this flag.
   */
  private var isInView = true
  /**
   * Launches the feeds step. Result code 600 is matched but triggers nothing, and every other
   * result is ignored too.
   */
  private val launchActivity = registerForActivityResult(
    ActivityResultContracts.StartActivityForResult()
  ) { result ->
    when (result.resultCode) {
      600 -> {
        // nothing to do
      }
    }
  }

  /**
   * Positions visible at the last log call, kept as the baseline for the next diff.
   */
  private var previousListItems: MutableSet<Int> = mutableSetOf()
  /**
   * After each log call this holds only the positions that were not visible the previous time.
   */
  private var currentListItems: MutableSet<Int> = mutableSetOf()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = DataBindingUtil.setContentView(this, R.layout.activity_onboarding_journals)
    binding.progressBar.progress = 120

    // The default empty list is replaced only when the extra is present. Without it, the list
    // stays empty and is forwarded empty.
    intent?.extras?.let {
      if (it.containsKey("selected_research_areas")) {
        selectedResearchAreasIds = Gson().fromJson(
          it.getString("selected_research_areas"),
          object : TypeToken<ArrayList<Long>>() {}.type
        )
      }
    }


    val paddings = resources.getDimensionPixelSize(R.dimen.onboarding_recycler_view_margin_start)
    // The screen width minus three start margins is split over four columns. For example, 1080 px
    // with a 40 px margin gives (1080 - 120) / 4 = 240 px per item.
    val itemWidth = (Utils.getScreenWidth(this) - paddings - paddings - paddings) / 4
    val layoutManager = GridLayoutManager(this, 4, RecyclerView.VERTICAL, false)

    binding.recyclerView.layoutManager = layoutManager
    adapter = OnboardingJournalsPackageAdapter(arrayListOf(), itemWidth, this)
    binding.recyclerView.adapter = adapter

    val topics = TopicsQueries.getSelectedTopics()
    // Results arrive asynchronously through the items LiveData observed below, not as a return
    // value.
    viewModel.loadItems(topics, selectedResearchAreasIds)
    viewModel.items.observe(this, {

      // Since && binds tighter than ||, this keeps publications with a non-null subscribed value,
      // or guidance content whose isSelected is true.
      val filteredList = it.filter {
        it is PublicationModel && it.subscribed != null ||
            (it is GuidanceContent && it.isSelected == true)
      }
      adapter?.let {
        it.refreshDataSet(filteredList)
      }

    })

    // While loading, Next is disabled and tinted with the secondary colour and Edit is hidden. Any
    // false value restores them.
    viewModel.isLoading.observe(this, {isLoading ->
      when(isLoading) {
        true -> {
          binding.loader.visibility = View.VISIBLE
          binding.nextButton.isEnabled = false
          binding.editButton.visibility = View.GONE
          binding.nextButton.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorSecondary))
        }
        else -> {
          binding.loader.visibility = View.GONE
          binding.nextButton.isEnabled = true
          binding.editButton.visibility = View.VISIBLE
          binding.nextButton.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorPrimary))
        }
      }
    })

    viewModel.showErrorMessage.observe(this, { showError ->
      when(showError) {
        true -> {
          runOnUiThread {
            // Retry reruns loadItems with the topics read once in onCreate, not with freshly
            // queried ones.
            Utils.showDialog(
              this,
              resources.getString(R.string.no_internet_connection_error),
              resources.getString(R.string.retry),
              object : DialogListener {
                override fun onPositiveButtonClicked() {
                  viewModel.loadItems(topics, selectedResearchAreasIds)
                }
              }
            )
          }
        }
        else -> {}
      }
    })

    binding.editButton.setOnClickListener {
      showFragment()
    }

    binding.nextButton.setOnClickListener {
      val intent = Intent(this, OnboardingFeedsActivity::class.java)
      intent.putExtra("selected_research_areas", Gson().toJson(selectedResearchAreasIds))

      // Journal and campaign ids are added only once items have a value. Before that, the feeds
      // screen receives only the research areas.
      viewModel.items.value?.let {
        val publicationIds = viewModel.getDistinctJournalIds()
        // Duplicates are removed again before serialising, while the analytics call below gets the
        // list as returned.
        intent.putExtra("publications_ids", Gson().toJson(publicationIds.distinct()))
        logStepFinishedSegmentEvent(publicationIds)

        val campaignIds = viewModel.getSelectedPromotedContentIds()
        intent.putExtra("CAMPAIGNS", Gson().toJson(campaignIds))
      }

      intent.putExtra("selected_research_areas", Gson().toJson(selectedResearchAreasIds))
      launchActivity.launch(intent)
    }

    binding.backButton.setOnClickListener {
      onBack()
    }

    binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (isInView) {
          logSegmentEvents(layoutManager)
        }
      }
    })

    // The listener removes itself on its first call, so items visible after the initial layout are
    // logged exactly once without any scrolling.
    binding.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
      override fun onGlobalLayout() {
        binding.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        logSegmentEvents(layoutManager)
      }
    })
    Utils.applyFont(binding.root)
  }

  override fun onBackPressed() {
    onBack()
    // The default back handling runs only when onBack does not show a warning dialog.
    if (!viewModel.itemsHaveChanged) {
      super.onBackPressed()
    }
  }

  /**
   * The slide transition is applied straight away in both branches, even while the warning dialog
   * is still waiting for OK.
   */
  private fun onBack() {
    if (viewModel.itemsHaveChanged) {
      Utils.showWarning(this, layoutInflater, R.layout.dialog_progess_lost, object : DialogListener {
        override fun onOkButtonClicked() {
          closeScreen()
        }
      })
    } else {
      closeScreen()
    }
    overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
  }

  /**
   * Tracking is paused before the sheet opens. This activity is passed as the listener whose
   * onClosed re-enables it.
   */
  private fun showFragment() {
    isInView = false
    SegmentEvents.getInstance(this).logOnboardingInteraction(
      "onboarding.journals", "edit_journals")
    val bottomSheetDialogFragment = OnboardingJournalsEditFragment.newInstance(this)
    bottomSheetDialogFragment.show(supportFragmentManager, "fragment_edit")
  }

  private fun closeScreen() {
    finish()
  }

  /**
   * A null or false flag keeps the current scroll position, and tracking always resumes.
   */
  override fun onClosed(scrollToTop: Boolean?) {
    if (scrollToTop == true) {
      binding.recyclerView.scrollToPosition(0)
    }
    isInView = true
  }

  override fun onPackageClicked() {
    showFragment()

  }

  private fun logStepFinishedSegmentEvent(journalIds: ArrayList<Long>) {
    // An empty id list is sent as null rather than as an empty set. The literal 3 is passed as the
    // step number.
    val set = if (journalIds.isNotEmpty()) HashSet(journalIds) else null
    SegmentEvents.getInstance(this).logRegistrationOnboardingStepFinished(
      3,
      set,
      getEventOrigin()
    )
  }

  /**
   * GridLayoutManager extends LinearLayoutManager, so a grid matches the first branch. Any other
   * type yields -1 and returns early.
   */
  private fun logSegmentEvents(layoutManager: Any?) {
    var index = -1

    val (firstIndex, lastIndex) = when (layoutManager) {
      is GridLayoutManager -> {
        Pair(layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition())
      }
      is LinearLayoutManager -> {
        Pair(layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition())
      }
      else -> {
        Pair(index, index)
      }
    }

    // Covers the no-visible-item case (-1). The previous set is left unchanged, so the next real
    // call still diffs against it.
    if (firstIndex < 0) return
    currentListItems = mutableSetOf()

    index = firstIndex
    // Example: visible positions 4..11 with a previous set of 0..7 leave currentListItems as {8,
    // 9, 10, 11} and the new baseline as {4..11}.
    while (index <= lastIndex){
      currentListItems.add(index++)
    }

    // The full visible range is copied before the diff, so the next call compares against
    // everything seen now, not just the new positions.
    val tempList: MutableSet<Int> = mutableSetOf<Int>().apply { addAll(currentListItems) }
    currentListItems.removeAll(previousListItems)
    previousListItems = tempList

    val guidanceContentList: RealmList<GuidanceContent> = RealmList()
    val campaignEventList: RealmList<CampaignEvent> = RealmList()

    currentListItems.forEach {
      // A null adapter or an item of another type falls through the when and logs nothing.
      val itemAt = adapter?.getItem(it)
      when(itemAt) {
        is PublicationModel -> {
          SegmentEvents.getInstance(this).logJournalView(
            "onboarding.journals", itemAt.id,
            null, null, null, "view"
          )
        }
        is GuidanceContent -> {
          // Guidance content without a campaign_id produces no events and is not marked seen.
          if (itemAt.campaign_id != null) {
            // guidance card

            val campaignEvent = CampaignEvent().also {
              it.campaign_id = itemAt.campaign_id
              // The timestamp is in whole seconds, not milliseconds.
              it.event_timestamp = System.currentTimeMillis() / 1000
              it.event_type_id = 1
            }
            campaignEventList.add(campaignEvent)

            // The payload holds the type, plus paper_id or journal_id depending on which sponsored
            // flag is set. A JSONException only prints, and the event is still sent with whatever
            // was added.
            var jsonObject = JSONObject()
            try {
              itemAt.type?.let { jsonObject.put("type", it) }
              if (itemAt.isSponsoredArticle) { jsonObject.put("paper_id", itemAt.sponsoredID) }
              else if (itemAt.isSponsoredJournal) { jsonObject.put("journal_id", itemAt.sponsoredID) }
            } catch (e: JSONException) {
              e.printStackTrace()
            }
            // Collected so the whole batch is marked pending seen in one database call after the
            // loop.
            guidanceContentList.add(itemAt)
            SegmentEvents.getInstance(this).logContentView(
              itemAt.campaign_id , "onboarding.journals",
              "view", jsonObject
            )


            // additional events
            val params = JSONObject()
            try {
              // optional
              itemAt.campaign_id?.let { params.put("content_id", it)}
              itemAt.type?.let { params.put("content_type", it)}
            } catch (e: JSONException) {
              e.printStackTrace()
            }

            // A second journal view event, keyed by the sponsored id and carrying the content id
            // and type as params.
            SegmentEvents.getInstance(this).logJournalView(
              "onboarding.journals", itemAt.sponsoredID,
              null, null, null, "view",
              params)
          }
        }
      }
    }
    // Runs even when both lists are empty, for example when every new position was a publication.
    sendCampaignProgress(guidanceContentList, campaignEventList)
  }

  private fun sendCampaignProgress(guidanceContentList: RealmList<GuidanceContent>,
                                   campaignEventList: RealmList<CampaignEvent>) {

    // The three steps run strictly in order: mark cards seen, then save the campaign events, then
    // send them. A failure in the first step silently stops the chain, while a failure in the
    // second is only logged.
    DatabaseAsync.setGuidanceCardsListPendingSeen(guidanceContentList, object : RealmCallbackListener {
      override fun onFailure(message: String?) { }
      override fun onComplete(message: String?) {
        DatabaseAsync.saveCampaignEventList(campaignEventList, object : RealmCallbackListener {
          override fun onFailure(message: String?) {
            SimpleLogger.logError("Error", message)
          }

          override fun onComplete(message: String?) {
            // The send is triggered from the activity's base context once the events are stored.
            Utils.sendCampaignEvents(this@OnboardingJournalsActivity.baseContext, true)
          }

        })
      }

    })
  }
}
