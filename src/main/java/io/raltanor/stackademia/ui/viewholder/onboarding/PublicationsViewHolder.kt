package io.raltanor.stackademia.ui.viewholder.onboarding

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.raltanor.stackademia.data.models.onboarding.content_type.ContentTypeModel
import io.raltanor.stackademia.databinding.ListItemOnboardingListBinding
import io.raltanor.stackademia.ui.adapter.onboarding.PublicationsAdapter
import io.raltanor.stackademia.ui.listeners.onboarding.OnboardingListener
import io.raltanor.stackademia.ui.listeners.publications.PublicationListener
import io.raltanor.stackademia.util.Utils

/**
 * One group of journals (a research area, subject or content type) shown as a horizontal row of
 * cards by a nested [PublicationsAdapter].
 */
class PublicationsViewHolder(
    val binding: ListItemOnboardingListBinding,
    private val onboarding: Boolean,
    val context: Context,
    private val eventPage: String,
    private val listener: OnboardingListener?,
    private val publicationListener: PublicationListener?,
    private val onlyOneBucket: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The nested adapter of the current bind; screens reach it to redraw one card after a follow.
     */
    var adapter: PublicationsAdapter? = null

    /**
     * items holds the group's journals and promoted cards, then the key of its "find more" card
     * (a research area or subject id, or a content type key). A fresh adapter is built on every
     * bind; it shares selectedPublicationsIds with the outer list, so a tap in the row updates the
     * screen's selection.
     */
    fun bind(
        items: ArrayList<Any?>,
        contentType: ContentTypeModel?,
        selectedPublicationsIds: ArrayList<Long>,
        researchAreaId: Long?,
        subjectId: Long? = null,
        subjectName: String? = null
    ) {
        // A new layout manager on every bind, so a recycled row starts at its first card, not
        // where another group was scrolled.
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = PublicationsAdapter(
            onboarding,
            ArrayList(items.filterNotNull()),
            context,
            eventPage,
            listener,
            publicationListener,
            contentType,
            researchAreaId,
            onlyOneBucket,
            subjectId,
            subjectName
        ).apply {
            // The same list object, not a copy. Picks made in this row show in the outer list and
            // in every other row bound with it.
            this.selectedPublicationsIds = selectedPublicationsIds
        }
        // Replacing the adapter drops the cards of the previous bind.
        binding.recyclerView.adapter = adapter
        Utils.applyFont(binding.root)
    }
}
