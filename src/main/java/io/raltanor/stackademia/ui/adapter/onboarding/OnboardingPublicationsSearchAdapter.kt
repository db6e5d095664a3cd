/*
 * Shows publication search results and keeps a list of selected publication ids, passing that list
 * and the adapter itself to each row's bind. When onPublicationFollowButtonClicked is called, the
 * adapter logs an analytics event carrying the current search term and the research area id given
 * at construction, then forwards the click to the outer listener. That path does not change the
 * selected ids; they change only through updateSelectedPublicationsIds.
 */
package io.raltanor.stackademia.ui.adapter.onboarding

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.SegmentEvents
import io.raltanor.stackademia.data.models.onboarding.publication.PublicationModel
import io.raltanor.stackademia.databinding.ListItemPublicationSearchBinding
import io.raltanor.stackademia.ui.listeners.onboarding.OnboardingListener
import io.raltanor.stackademia.ui.viewholder.onboarding.PublicationSearchViewHolder
import io.raltanor.stackademia.util.Utils

class OnboardingPublicationsSearchAdapter(var items: List<PublicationModel>, val context: Context, val listener: OnboardingListener, val selectedResearchAreaId: Long?) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), OnboardingListener {
    /**
     * The same list instance is passed to every bind, so changes made through
     * updateSelectedPublicationsIds reach rows when they are next bound.
     */
    private val selectedPublicationsIds: ArrayList<Long> = arrayListOf()
    /**
     * Null until updateSearchTerm is called; read only when logging a follow action.
     */
    private var searchTerm: String ?= null

    /**
     * A null result leaves the current list in place; any non-null list, even an empty one,
     * replaces it and redraws every row without a diff.
     */
    fun updateData(newItems: List<PublicationModel>?) {
        if (newItems != null) {
            items = newItems
            notifyDataSetChanged()
        }
    }

    /**
     * Does not redraw rows; it only changes the term attached to later follow events.
     */
    fun updateSearchTerm(newSearchTerm: String?) {
        searchTerm = newSearchTerm
    }

    /**
     * There is one row type, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        //Inflate binding and view holder
        val binding = DataBindingUtil.inflate<ListItemPublicationSearchBinding>(LayoutInflater.from(parent.context), R.layout.list_item_publication_search, parent, false)

        return PublicationSearchViewHolder(binding, context)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        (holder as PublicationSearchViewHolder).bind(item , selectedPublicationsIds, this)

        Utils.applyFont(holder.itemView)
    }

    override fun getItemCount() = items.size

    override fun onPublicationFollowButtonClicked(publicationId: Long, follow: Boolean) {
        // The boolean becomes the action string sent with the event, and the event is logged
        // before the outer listener hears of the click.
        val action = if(follow) "follow" else "unfollow"
        SegmentEvents.getInstance(context).logJournalView("onboarding.journals", publicationId, searchTerm, selectedResearchAreaId, null,action,null,null,null)
        listener.onPublicationClicked(follow, publicationId)
    }

    fun getItem(position: Int): PublicationModel ?= if (itemCount > position) items[position] else null

    /**
     * A null id is ignored; the contains checks keep this method from adding a duplicate, and
     * removing an absent id does nothing.
     */
    fun updateSelectedPublicationsIds(selected: Boolean, publicationsId: Long?) {
        if(publicationsId == null) return

        if(selected){
            if(!selectedPublicationsIds.contains(publicationsId)){
                selectedPublicationsIds.add(publicationsId)
            }
        }else{
            if(selectedPublicationsIds.contains(publicationsId)){
                selectedPublicationsIds.remove(publicationsId)
            }
        }
    }
}
