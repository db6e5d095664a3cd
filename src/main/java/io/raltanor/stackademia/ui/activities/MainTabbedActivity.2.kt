package io.raltanor.stackademia.ui.activities

import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.SwitchCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.LifecycleObserver
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.perf.FirebasePerformance
import com.pusher.pushnotifications.PushNotifications
import com.pusher.pushnotifications.internal.InstanceDeviceStateStore
import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.DatabaseAsync
import io.raltanor.stackademia.data.RealmCallbackListener
import io.raltanor.stackademia.data.SegmentEvents
import io.raltanor.stackademia.data.UserPrefs
import io.raltanor.stackademia.data.firebase.TraceManager
import io.raltanor.stackademia.data.realm.database.UserQueries
import io.raltanor.stackademia.databinding.ActivityTabbedMainBinding
import io.raltanor.stackademia.network.ResearcherAPI
import io.raltanor.stackademia.network.SyncManager
import io.raltanor.stackademia.ui.adapter.FeedViewManager
import io.raltanor.stackademia.ui.listeners.FilterUpdatedListener
import io.raltanor.stackademia.ui.listeners.HideSeenPapesToggleListener
import io.raltanor.stackademia.ui.listeners.MainActivityListener
import io.raltanor.stackademia.ui.listeners.feed.BottomSheetListListener
import io.raltanor.stackademia.ui.listeners.feed.RemoveContentListener
import io.raltanor.stackademia.ui.listeners.feed.SideMenuItemListener
import io.raltanor.stackademia.util.MediaPlayerSingleton
import io.raltanor.stackademia.util.SimpleLogger
import io.raltanor.stackademia.util.Utils
import io.raltanor.stackademia.util.observers.SingletonObjects
import kotlin.math.min

class MainTabbedActivity : ResearcherActivity(), HideSeenPapesToggleListener, FilterUpdatedListener.CustomEvent, SideMenuItemListener, BottomSheetListListener, RemoveContentListener, MainActivityListener, LifecycleObserver {
    companion object

    private var drawerLayout: DrawerLayout? = null
    private var bottomSheet: View? = null
    private lateinit var sheetBehavior: BottomSheetBehavior<*>
    private var mIntent: Intent? = null
    private var seekBar: AppCompatSeekBar? = null
    private var seekBarLayout: ViewGroup? = null

    lateinit var binding: ActivityTabbedMainBinding

    private fun loadApp()
    {
        checkUserSettings()

        bottomSheet = findViewById(R.id.bottom_sheet)
        sheetBehavior = BottomSheetBehavior.from<View>(bottomSheet!!)

        sheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        binding.mainOverlay.visibility = View.VISIBLE
                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        binding.mainOverlay.visibility = View.GONE
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // onSlide makes the overlay visible on any drag. Only STATE_COLLAPSED hides it
                // again, so a drag that stops in another state leaves the overlay shown.
                binding.mainOverlay.visibility = View.VISIBLE
                // The overlay alpha follows the sheet's slide offset but is capped at 0.7, so the
                // feed never becomes fully hidden. An offset of 0.4 gives alpha 0.4, and an offset
                // of 1.0 gives 0.7.
                binding.mainOverlay.alpha = min(slideOffset, 0.7f)
            }
        })

        binding.mainOverlay.setOnClickListener {
            sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        FilterUpdatedListener.addListener(this@MainTabbedActivity)

        mIntent = intent

        // The night mode in force at load is recorded in mCurrentNightMode and, below, in
        // userNightMode, which is true only for MODE_NIGHT_YES.
        mCurrentNightMode = AppCompatDelegate.getDefaultNightMode()
        drawerLayout = findViewById(R.id.activity_tabbed_main)
        val drawerToggle: ActionBarDrawerToggle = DrawerToggle(this, drawerLayout)
        drawerLayout?.addDrawerListener(drawerToggle)
        drawerToggle.syncState()
        Utils.applyFont(binding.root)
        // Free scroll overrides any saved view choice with 2.
        if (UserPrefs.instance.freeScroll) {
            //force view to feed 2
            UserPrefs.instance.viewChoice = 2
        }
        UserPrefs.instance.userNightMode = AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES

        UserPrefs.instance.inviteToken = null;
        DatabaseAsync.processPendingSeenPapers(object : RealmCallbackListener {
            override fun onRealmResult(success: Boolean) {}
        })


        bottomSheet?.let {
            FeedViewManager.getCurrentView()?.let { feedView ->
                updateSeekbarText(feedView.getFilterSetting().topPapersType!!)
            }
            val topPapersSwitch = it.findViewById<View>(R.id.top_papers_switch) as SwitchCompat
            topPapersSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                //Logic and UI hooks
                updateFilteringTextUI()
                if (isChecked) {
                    // These views are looked up further down, after this listener is registered.
                    // If the switch fires before that lookup, both are still null and nothing is
                    // shown or hidden.
                    if(seekBar != null) seekBarLayout?.visibility = View.VISIBLE
                } else if(seekBar != null && seekBarLayout != null) {
                    seekBarLayout!!.visibility = View.GONE
                    // Only a press by the user resets the seek bar to 1. A programmatic
                    // setChecked(false) keeps the current progress.
                    if (buttonView!!.isPressed) {
                        seekBar?.progress = 1
                    }
                }
                //Logic
                FeedViewManager.getCurrentView()?.let { feedView ->
                    if (buttonView!!.isPressed) {
                        feedView.setTopPapersEnabled(isChecked)
                        //If the switch was turned on logs the progress value. If off logs null
                        SegmentEvents.getInstance(buttonView.context).logFeedFilterTopPapersChangeMade(FeedViewManager.getCurrentSelectedFilterID(), isChecked, if (isChecked) seekBar!!.progress else null)
                    }
                }
            }
        }

        Utils.sendCampaignEvents(this)
        // Swiping is disabled on the pager, so pages change only from code such as the tab layout.
        binding.mainViewPager.isUserInputEnabled = false
        binding.mainOverlay.visibility = View.GONE

        seekBar = bottomSheet?.findViewById(R.id.seek_bar)
        seekBarLayout = bottomSheet?.findViewById(R.id.seekLayout)

        seekBar?.let {
            it.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

                    val feedView = FeedViewManager.getCurrentView()

                    feedView?.let { rawActiveView ->
                        rawActiveView.updateFilterSettingTopPapersType(progress, fromUser)
                        // The widget progress is refreshed only for user drags. Progress set from
                        // code still updates the filter setting and the text.
                        if (fromUser) updateSeekbarWidgetProgress()
                        updateFilteringTextUI()
                        //Log the change together with the switch state
                        val topPapersSwitch = bottomSheet?.findViewById(R.id.top_papers_switch) as SwitchCompat?
                        topPapersSwitch?.let { switch ->
                            SegmentEvents.getInstance(seekBar.context).logFeedFilterTopPapersChangeMade(FeedViewManager.getCurrentSelectedFilterID(), switch.isChecked, if (switch.isChecked) seekBar.progress else null)
                        }

                    }
                }
                override fun onStartTrackingTouch(seekBar: SeekBar) {}
                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })
        }

        //Setup tab layout
        setupTabLayout()

        logSegmentEventForPinkDot()

        //Hide the tab bar while the soft keypad is shown
        binding.activityTabbedMain.getViewTreeObserver().addOnGlobalLayoutListener {
            val r = Rect()
            binding.activityTabbedMain.getWindowVisibleDisplayFrame(r)
            val screenHeight: Int = binding.activityTabbedMain.getRootView().height

            // r.bottom is the position above soft keypad or device button.
            // if keypad is shown, the r.bottom is smaller than that before.
            val keypadHeight: Int = screenHeight - r.bottom
            // The tab bar is hidden once the covered area exceeds 15% of the root view height. For
            // example, on a 2000 px root, a keypad height above 300 px hides the tabs, while a 120
            // px gap from device buttons keeps them visible.
            if (keypadHeight > screenHeight * 0.15) {
                binding.mainTabs.visibility = View.GONE
            } else {
                binding.mainTabs.visibility = View.VISIBLE
            }
        }
        //If we got a push token then no need to reregister for pushes
        if (Utils.isStringNullOrEmpty(UserPrefs.instance.deviceId)) {
            // The Pusher start call is timed with a Firebase Performance trace. This block runs
            // only while no device id is stored, so once an id has been saved, later launches skip
            // the registration.
            val t = FirebasePerformance.getInstance().newTrace(TraceManager.PUSHER);
            t.start()
            PushNotifications.start(applicationContext, ResearcherAPI.getPusherInstanceID());
            SimpleLogger.logDebug("Notifications", "register")
            t.stop()
            val interestsStore = InstanceDeviceStateStore(this, ResearcherAPI.getPusherInstanceID())
            val deviceID = interestsStore.getDeviceId()
            // The device id is stored locally only after the server accepts it. A failed send
            // leaves deviceId empty, so registration is retried on the next load.
            if (!Utils.isStringNullOrEmpty(deviceID)) {
                ResearcherAPI.sendDeviceID(deviceID) { success, _ ->
                    if (success) {
                        UserPrefs.instance.deviceId = deviceID
                    }
                }
            }
        }


        /**
         * For live events monitoring.
         */
        SingletonObjects.getCurrentLiveEventLiveData().observe(this) { em ->
            val paperID = em?.paperId
            if (em != null && em.show && paperID != null) {
                // With no user in the database, the standard UI is loaded first. After that, the
                // minimised widget is shown so the event can still be joined.
                if(UserQueries.getUser() == null) {
                    //Load standard UI
                    load()
                    //Setup and display the widget so the user can join the event later
                    setupMinimisedEvent(em.show, paperID, em.paperTitle, em.journalImage, isMedia = false)
                } else {
                    setupMinimisedEvent(em.show, paperID, em.paperTitle, em.journalImage, isMedia = false)
                }
            } else {
                // A cleared live event keeps the minimised widget while media is playing, because
                // the same layout also hosts the podcast player.
                if (MediaPlayerSingleton.mediaPlayer.isPlaying) {
                    //Keep the widget while media is playing
                    return@observe
                }
                binding.minimisedViewLayout.visibility = View.GONE
            }
        }

        /**
         * For Podcast monitoring.
         */
        SingletonObjects.getCurrentMediaLiveData().observe(this) { mm ->
            val paperID = mm?.paperId
            if (mm != null && mm.show && paperID != null) {
                setupMinimisedEvent(mm.show, paperID, mm.paperTitle, mm.journalImage, isMedia = true)
            } else {
                //Hide only if there is no live event playing
                if (UserPrefs.instance.liveEventId > 0) return@observe
                binding.minimisedViewLayout.visibility = View.GONE
            }
        }

        SyncManager.getInstance(this).syncPreferences()

        onBackPressedDispatcher.addCallback(this, object: OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                // Back sends the task to the background instead of finishing this activity, so the
                // feed state is kept when the user returns.
                moveTaskToBack(true)
            }
        })
    }
}
