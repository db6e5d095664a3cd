/*
 * Handles the result of a share-link request for a paper. A successful, non-empty link logs an
 * external share event and opens the system share chooser with the paper title, the link and an
 * attribution line. Any other result shows a toast instead.
 */
package io.raltanor.stackademia.ui.activities

import android.content.Intent
import android.widget.Toast
import io.raltanor.stackademia.data.SegmentEvents
import io.raltanor.stackademia.data.realm.objects.Paper
import io.raltanor.stackademia.ui.listeners.ResearcherStringListener
import io.raltanor.stackademia.util.Utils

class SharePaperListener(private val paper: Paper, private val activity: PaperViewerActivity) : ResearcherStringListener {
    override fun onComplete(success: Boolean, message: String, data: String?) {
        if (success && !Utils.isStringNullOrEmpty(data)) {
            // Text layout: the title, a blank line, the link, a blank line, then the attribution
            // line.
            val extraText = "${paper.title}\n\n$data\n\n- via Researcher (@ResearcherApp)"

            SegmentEvents.getInstance(activity.applicationContext).logSharePaper("external_share", paper.id, null, null, null,
                    "selected", activity.origin)

            //Send the link to share options
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, paper.title)
            shareIntent.putExtra(Intent.EXTRA_TEXT, extraText)

            activity.startActivity(Intent.createChooser(shareIntent, "Share"))
        } else {
            Toast.makeText(activity, "Unable to share link", Toast.LENGTH_SHORT).show()
        }

        // This runs on both branches, so the progress dialog closes whether sharing succeeded or
        // not.
        activity.closeProgressDialog()
    }
}
