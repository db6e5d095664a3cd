/*
 * Shows top-paper notifications as a list grouped by day. onCreate binds the layout and prepares
 * the empty-state text. It then asks ResearcherAPI for notifications, and the callback either
 * reveals the empty-state layout or builds a flat list of date keys and notification groups for
 * TopPaperNotificationsGroupedAdapter. showEmptyList switches the two views so that only one of
 * them is visible. On resume the screen recreates itself when the app's night mode differs from
 * the one it was built with.
 */
package io.raltanor.stackademia.ui.activities.notifications

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import io.raltanor.stackademia.R
import io.raltanor.stackademia.databinding.ActivityTopPaperNotificationsBinding
import io.raltanor.stackademia.network.ResearcherAPI
import io.raltanor.stackademia.network.response.notifications.TopPaperNotificationsData
import io.raltanor.stackademia.ui.activities.BaseActivity
import io.raltanor.stackademia.ui.adapter.notifications.TopPaperNotificationsGroupedAdapter
import io.raltanor.stackademia.ui.listeners.ResearcherGeneralListener
import io.raltanor.stackademia.util.FontManager
import io.raltanor.stackademia.util.Utils
import unnamed.UIJobScheduler

class TopPaperNotificationsActivity : BaseActivity() {
    lateinit private var binding: ActivityTopPaperNotificationsBinding
    private var noPapersMessage: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_top_paper_notifications)
        noPapersMessage = binding.noPapersLayout.findViewById(R.id.no_papers_text_field)

        setupEmptyList()
        setupUI()

        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        Utils.applyFont(binding.root);
    }

    /**
     * getMCurrentNightMode comes from BaseActivity. When it differs from AppCompatDelegate's
     * default mode, the screen is rebuilt so the layout is inflated again under the current mode.
     */
    override fun onPostResume() {
        super.onPostResume()

        if (getMCurrentNightMode() != AppCompatDelegate.getDefaultNightMode()) {
            fakeRecreate()
        }
    }

    /**
     * recreate() rebuilds the activity, and overridePendingTransition replaces the default
     * transition with the night-mode animations that BaseActivity supplies.
     */
    private fun fakeRecreate() {
        recreate()
        overridePendingTransition(getNightModeChangedEnterAnim(), getNightModeChangedExitAnim())
    }

    private fun setupUI() {
        binding.progressBar.visibility = View.VISIBLE

        ResearcherAPI.getTopPaperNotifications(object : ResearcherGeneralListener {
            override fun onComplete(success: Boolean, message: String, data: Any?) {

                // The spinner is hidden on every callback. When data is anything other than
                // TopPaperNotificationsData, nothing else changes: neither the list nor the empty
                // state is shown.
                binding.progressBar.visibility = View.GONE

                if (data is TopPaperNotificationsData) {
                    val notifications = data.notifications
                    // A null list and an empty list are both treated as having no notifications.
                    if (notifications == null || notifications.isEmpty()) {
                        showEmptyList(true)
                    } else {
                        showEmptyList(false)
                        // groupBy keeps keys in order of first appearance, so groups follow the
                        // server's order. For example, notifications n1, n2, n3 on days A, B, A
                        // produce the items [A, [n1, n3], B, [n2]].
                        val groups = notifications.groupBy { Utils.dateFromUnixDate(it.notified_at) }
                        // Flat list: each date is followed by the notifications of that date
                        val items = ArrayList<Any>()
                        groups.forEach { (date, group) ->
                            items.add(date)
                            items.add(group)
                        }
                        val adapter = TopPaperNotificationsGroupedAdapter(items, applicationContext)

                        // The layout manager and adapter are attached only in this non-empty
                        // branch, so an empty result leaves the RecyclerView without an adapter.
                        val layoutManager = LinearLayoutManager(applicationContext)
                        binding.recyclerView.layoutManager = layoutManager
                        binding.recyclerView.adapter = adapter
                    }
                }
            }
        })
    }

    private fun setupEmptyList() {
        // The text, font and visibility of the message are set through UIJobScheduler.submitJob.
        // The enclosing noPapersLayout is the view that showEmptyList toggles.
        UIJobScheduler.submitJob {
            noPapersMessage!!.visibility = View.VISIBLE
            noPapersMessage!!.typeface = FontManager.getFontManager().avenirBookFont
            val message: String = resources.getString(R.string.there_are_no_notifications)
            noPapersMessage!!.text = message
        }
    }

    /**
     * true shows the empty-state layout and hides the list; false does the reverse.
     */
    private fun showEmptyList(show: Boolean) {
        if(show){
            binding.noPapersLayout.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        } else {
            binding.noPapersLayout.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        }
    }
}
