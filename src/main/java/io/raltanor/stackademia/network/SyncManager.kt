package io.raltanor.stackademia.network

import android.content.Context
import android.os.Handler
import android.os.Looper
import io.raltanor.stackademia.data.UserPrefs
import io.raltanor.stackademia.data.models.user.preferences.PreferenceObject
import io.raltanor.stackademia.util.Utils
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Runs the app's background syncs with the server and tells the attached listeners, on the main
 * thread, when each starts ("syncSubjects": the research areas with their subjects) and finishes.
 */
class SyncManager private constructor(context: Context) {

    interface SyncListener {
        fun onSyncedStarted(syncEvent: String)
        fun onSyncedFinished(syncEvent: String)
    }

    private val context: Context = context.applicationContext
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Copy-on-write, so a listener may attach or detach while a posted notify is iterating; that
     * pass sees the list as it was.
     */
    private val listeners = CopyOnWriteArrayList<SyncListener>()

    /**
     * Set on the caller's thread and cleared in the API callback, so reads from other threads see
     * the latest value.
     */
    @Volatile
    private var subjectsSyncing = false

    fun attachListener(listener: SyncListener) {
        // Attaching the same listener twice still delivers each event once.
        listeners.addIfAbsent(listener)
    }

    fun detachListener(listener: SyncListener) {
        listeners.remove(listener)
    }

    fun isSubjectsSyncing(): Boolean = subjectsSyncing

    /**
     * The journals come with the onboarding and publications requests, so no journal sync runs
     * here.
     */
    fun isJournalsSyncing(): Boolean = false

    fun isJournalsJSONSyncing(): Boolean = false

    /**
     * Fetches the research areas and their subjects again, unless that sync is running.
     */
    fun syncRaAndSubjects() {
        if (subjectsSyncing) return
        subjectsSyncing = true
        notify { it.onSyncedStarted(SYNC_SUBJECTS) }
        ResearcherAPI.fetchResearchAreasAndSubjects { _, _ ->
            subjectsSyncing = false
            notify { it.onSyncedFinished(SYNC_SUBJECTS) }
        }
    }

    /**
     * Sends the preferences the server has not taken yet (UserPrefs.syncPreferences); those it
     * takes leave the list.
     */
    fun syncPreferences() {
        // Offline, nothing is sent and the stored list stays for a later call.
        if (!Utils.hasInternetConnection(context)) return
        val stored = UserPrefs.getInstance().syncPreferences
        if (stored.isNullOrEmpty()) return
        val preferences = ArrayList<PreferenceObject>()
        Utils.getArrayStringFromString(stored).forEach { name ->
            ResearcherAPI.getPreferenceObjectFromUserPrefs(name)?.let { preferences.add(it) }
        }
        if (preferences.isEmpty()) return
        ResearcherAPI.setUserPreferences(preferences) { success, _ ->
            preferences.forEach { preference -> preference.name?.let { ResearcherAPI.setPreferencesToSync(success, it) } }
        }
    }

    private fun notify(event: (SyncListener) -> Unit) {
        mainHandler.post { listeners.forEach(event) }
    }

    companion object {
        private const val SYNC_SUBJECTS = "syncSubjects"

        private var instance: SyncManager? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): SyncManager = instance ?: SyncManager(context).also { instance = it }
    }
}
