package io.raltanor.stackademia.ui.activities

import android.content.Intent
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleObserver
import com.google.firebase.messaging.RemoteMessage
import com.pusher.pushnotifications.PushNotificationReceivedListener
import com.pusher.pushnotifications.PushNotifications
import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.SegmentEvents
import io.raltanor.stackademia.data.UserPrefs
import io.raltanor.stackademia.databinding.ActivityTabbedMainBinding
import io.raltanor.stackademia.network.ResearcherAPI
import io.raltanor.stackademia.ui.adapter.FeedViewManager
import io.raltanor.stackademia.ui.adapter.FragmentListPagerAdapter
import io.raltanor.stackademia.ui.fragments.TabbedFragment
import io.raltanor.stackademia.ui.listeners.FilterUpdatedListener
import io.raltanor.stackademia.ui.listeners.HideSeenPapesToggleListener
import io.raltanor.stackademia.ui.listeners.MainActivityListener
import io.raltanor.stackademia.ui.listeners.feed.BottomSheetListListener
import io.raltanor.stackademia.ui.listeners.feed.RemoveContentListener
import io.raltanor.stackademia.ui.listeners.feed.SideMenuItemListener
import io.raltanor.stackademia.util.FontManager
import io.raltanor.stackademia.util.MediaPlayerSingleton
import io.raltanor.stackademia.util.Utils
import unnamed.DeferredTaskQueue

class MainTabbedActivity : ResearcherActivity(), HideSeenPapesToggleListener,
  FilterUpdatedListener.CustomEvent, SideMenuItemListener, BottomSheetListListener,
  RemoveContentListener, MainActivityListener, LifecycleObserver {
  internal lateinit var binding: ActivityTabbedMainBinding
  private var filterID : Int? = null
  private var adapter: FragmentListPagerAdapter? = null
  private var bottomSheet: View? = null
  var newFilter: String = ""
  var seekBar: AppCompatSeekBar? = null


  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)

    // Request 500 reloads whether or not a result Intent came back, so it must stay ahead of the
    // null-data return below.
    if (requestCode == 500) {
      load()
    }
    //add new feed
    if (null == data || data.extras == null)
      return


    when (requestCode) {
      100 -> {
        val isChangeOnFilter = data.getStringExtra("new_feed")
        var selectedFeedPosition : Int? = null
        var filterId : Int? = null
        if(data.hasExtra("POSITION")){
          // The default of 1 is never used, because the key was checked just above. The position
          // only reaches the first pager fragment, and only when it is a TabbedFragment.
          selectedFeedPosition = data.getIntExtra("POSITION", 1)
          val fragment = adapter?.getFragment(0)
          if (null != fragment && fragment is TabbedFragment) {
            fragment.selectedFeedPosition = selectedFeedPosition
          }
        }

        if(data.hasExtra("FILTER_ID")){
          filterId = data.getIntExtra("FILTER_ID",1)
        }


        // Request 100 uses the filter id that came back in the result; requests 200 and 300 below
        // reuse the stored filterID and also require the CHANGE flag.
        if (!Utils.isStringNullOrEmpty(isChangeOnFilter))
          feedAddedOrChanged(filterId,isChangeOnFilter!!) //our new filter
      }
      200 -> {
        val newFilter = data.getStringExtra("new_feed")
        val isChange = data.getBooleanExtra("CHANGE", false)
        if (!Utils.isStringNullOrEmpty(newFilter) && isChange)
          feedAddedOrChanged(filterID,newFilter!!)
      }
      300 -> {
        val isChange = data.getBooleanExtra("CHANGE", false)
        val newFilter = data.getStringExtra("new_feed")
        if (!Utils.isStringNullOrEmpty(newFilter) && isChange) //if we added a new filter or its change
          feedAddedOrChanged(filterID,newFilter!!)
      }
    }

  }

  private fun feedAddedOrChanged(feedId: Int?,feedName: String){

    newFilter = feedName
    val fragment = adapter?.getFragment(0)
    if (null != fragment && fragment is TabbedFragment) {
      // The selection is reset to filter type 5 for this feed id before the fragment rebuilds, so
      // the refresh reads the new selection.
      FeedViewManager.setCurrentSelectedPublicationId(null)
      FeedViewManager.setCurrentSelectedFilterType(5)
      FeedViewManager.setCurrentSelectedFilterID(feedId)

      fragment.apply {
        handleCollapsedSections(false,0)
        setNewFeed(feedId)
        updateSideMenuItems(true)
        refreshFeed(true)
      }
    }
    // The drawer, bottom sheet, seek bar and filter button are updated even when no TabbedFragment
    // is present.
    closeDrawer()
    closeBottomSheet()
    updateSeekbarWidgetProgress()
    updateFilterButtonStatus()
  }

  private fun setupMinimisedEvent(show: Boolean, paperId: Int, paperTitle: String?, journalImage: String?,isMedia : Boolean) {
    if (show) {
      if (!Utils.isStringNullOrEmpty(paperTitle))
        binding.paperTitle.text = paperTitle
      //hide\\show journalImage
      if (!Utils.isStringNullOrEmpty(journalImage)) {
        Utils.loadImageFromURL(journalImage, binding.journalImage)
        binding.journalImage.visibility = View.VISIBLE
      } else {
        binding.journalImage.visibility = View.INVISIBLE
      }

      Utils.applyFont(binding.minimisedViewLayout)
      binding.paperTitle.typeface = FontManager.getFontManager().boldFont

      binding.minimisedViewLayout.visibility = View.VISIBLE
      binding.minimisedViewLayout.setOnClickListener {
          // Media papers reopen the paper viewer by id. Other papers bring back the shared web
          // view activity with a slide transition.
          if(isMedia) { //If the paper currently playing is a media type then restart paper viewer
            startActivity(PaperViewerActivity.getIntent(this, paperId))
          }else {
            val intent = Intent(this, WebViewSingletonActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
          }
      }

      if(isMedia){ //If the paper currently playing is a media type then load a cancel icon and cancel playing track
        binding.minimisedViewIcon.setImageDrawable(
          ContextCompat.getDrawable(this, R.drawable.login_navbar_close)
        )
        // The close icon stops and releases the shared player, then clears the singleton so later
        // code sees no active track. The bar is hidden even when no player exists.
        binding.minimisedViewIcon.setOnClickListener {
        //stop media playing
          val mediaPlayer = MediaPlayerSingleton.mediaPlayer
          if (mediaPlayer != null) {
            mediaPlayer.stop()
            mediaPlayer.reset()
            MediaPlayerSingleton.mediaPlayer = null
          }
            binding.minimisedViewLayout.visibility = View.GONE
        }

      }else{
        // In the non-media branch the icon gets no click listener here, so any listener set
        // earlier for a media paper stays attached.
        binding.minimisedViewIcon.setImageDrawable(
          ContextCompat.getDrawable(this, R.drawable.ic_minimised_view)
        )
      }
    } else
      binding.minimisedViewLayout.visibility = View.GONE
  }


  fun toggleNightMode(enable: Boolean) {
    setNightMode(if (enable) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO)
    updateUserPrefsForNightMode(enable)
  }

  private fun showErrorForBottomSheet() {
    // This needs bottomSheet to be set already; a missing error view is ignored.
    val view = bottomSheet!!.findViewById<View?>(R.id.error_message)
    view?.let {
      view.visibility = View.VISIBLE
    }
  }

  private fun hideErrorForBottomSheet() {
    val view = bottomSheet!!.findViewById<View?>(R.id.error_message)
    view?.let {
      view.visibility = View.GONE
    }
  }

  /**
   * Returns the connectivity result so callers can act on it after the error banner is updated.
   */
  fun updateNoInternetErrMessage(): Boolean {
    val hasInternetConnection = Utils.hasInternetConnection(this)
    if (hasInternetConnection) {
      hideErrorForBottomSheet()
    } else {
      showErrorForBottomSheet()
    }
    return hasInternetConnection
  }

  fun updateSeekbarWidgetProgress() {
    FeedViewManager.getCurrentView()?.apply {
      val seekBarText = bottomSheet!!.findViewById<AppCompatSeekBar?>(R.id.seek_bar)
      // The current view's topPapersType must be non-null here, or this line throws.
      val topType = this.filterSetting.topPapersType!!
      seekBarText?.apply {
        // Only 25, 50 and 75 move the seek bar (to steps 0, 1 and 2); any other value leaves its
        // progress unchanged but still rewrites the label text.
        when (topType) {
          25 -> seekBarText.progress = 0
          50 -> seekBarText.progress = 1
          75 -> seekBarText.progress = 2
        }
        updateSeekbarText(topType)
      }
    }
  }

  private fun updateSeekbarText(type: Int) = bottomSheet!!.findViewById<TextView?>(R.id.seek_bar_text)?.apply {
    val processTypeText = "$type" + "%"
    val prepositionString = this@MainTabbedActivity.resources.getString(R.string.show_the_top)
    val ofWord = this@MainTabbedActivity.resources.getString(R.string.of_my_feed)
    val text = "$prepositionString $processTypeText $ofWord"
    val index = text.indexOf(processTypeText)
    val indexPlusTopType = index + processTypeText.length
    this.apply {

      val wordToSpan: Spannable = SpannableString(text)
      val boldSpan = StyleSpan(Typeface.BOLD)
      // The span is applied only when the percentage sits past index 1, so text that starts with
      // the number (an empty prefix string) is left plain. With a 50 value, "…top 50% of…" bolds
      // and colours exactly the three characters "50%".
      if (index > 1) {
        wordToSpan.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@MainTabbedActivity, R.color.text_color)), index, indexPlusTopType, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        wordToSpan.setSpan(boldSpan, index, indexPlusTopType, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
      }
      setText(wordToSpan)
    }
  }

  fun updateFilteringTextUI() {
    // Before the pager adapter exists there is no fragment to update, so the connectivity banner
    // is skipped too.
    if(null == adapter){
      return
    }

    updateNoInternetErrMessage()

    val switchCompat = bottomSheet!!.findViewById<SwitchCompat?>(R.id.top_papers_switch)
    switchCompat?.let {
      // With the switch off, a single space is sent rather than an empty string. The label is
      // derived from seekBar, which must be set when the switch is on.
      val currentText = if (switchCompat.isChecked) getFilteringTypeName(seekBar!!.progress) else " "
      val spanable: Spannable = SpannableStringBuilder(currentText)
      val fragment = adapter?.getFragment(0)
      if (null != fragment && fragment is TabbedFragment) {
        fragment.updateFilterText(spanable)
      }
    }
  }

  private fun updateUserPrefsForNightMode(enabled: Boolean) {
    UserPrefs.getInstance().userNightMode = enabled
    SegmentEvents.getInstance(this).logNightmodeChangeClick(enabled,"feed",null)
  }

  override fun onResume() {
    super.onResume()

    // The shared papers request runs as a deferred job, and its callback may run off the main
    // thread, so tab changes are posted to the UI thread.
    DeferredTaskQueue.submitJob {
      ResearcherAPI.getSharedPapers() { shared, message ->

        if (shared) {
          val prefs = UserPrefs.getInstance()
          // the shared papers callback may arrive before the layout is bound
          if (prefs.newSharedPaperIndicator && this::binding.isInitialized) {
            this.runOnUiThread {

              // Tab 4 gets the indicator only when the user is not already on it.
              if (binding.mainTabs.selectedTabPosition != 4) {
                binding.mainTabs.showIndicator(4, 0, "user_profile")
              }

            }
          }
        }
      }
    }

      // This listener covers only messages that arrive while this activity is visible, so it is
      // registered again on every resume.
      PushNotifications.setOnMessageReceivedListenerForVisibleActivity(
          this,
          object : PushNotificationReceivedListener {
              override fun onMessageReceived(remoteMessage: RemoteMessage) {
                  val payLoad = remoteMessage.data["myMessagePayload"]
                  val type = remoteMessage.data["notification_type"]
                  // Any message carrying a notification type sets the shared paper flag, whatever
                  // its value.
                  if(type != null) {
                      UserPrefs.getInstance().newSharedPaperIndicator = true
                      if (this@MainTabbedActivity::binding.isInitialized)
                          run {
                              runOnUiThread {
                                  // When tab 4 is already open, it is selected again instead of
                                  // being badged.
                                  if (binding.mainTabs.selectedTabPosition != 4)
                                      binding.mainTabs.showIndicator(4, 0, "user_profile")
                                  else {
                                      if (binding.mainTabs.getTabAt(4) != null) {
                                          val tab = binding.mainTabs.getTabAt(4)
                                          tab!!.select()
                                      }
                                  }
                              }
                          }
                  }

                  if (payLoad === null)
                      Log.i("Notification", "Payload was missing")
                  else
                      Log.i("Notification", payLoad)



              }
          })
  }

  companion object {}
}
