/*
 * Shows a mixed search list in which the runtime class of each element picks the row kind: String
 * for headers, SearchModel for publication or subject results split by its type field,
 * PublicationModel for onboarding publications, and Int for the "more" row. getItemViewType maps
 * each element to a type, onCreateViewHolder inflates the matching binding, and onBindViewHolder
 * casts the element back to the same class, so all three must stay in agreement. Every clickable
 * row receives the one shared SearchListener.
 */
package io.raltanor.stackademia.ui.adapter.publications

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import io.raltanor.stackademia.R
import io.raltanor.stackademia.ResearcherAnnotations.SearchItemType
import io.raltanor.stackademia.data.models.onboarding.publication.PublicationModel
import io.raltanor.stackademia.data.models.search.SearchModel
import io.raltanor.stackademia.databinding.ListItemPublicationSearchHeaderBinding
import io.raltanor.stackademia.databinding.ListItemPublicationSearchItemBinding
import io.raltanor.stackademia.databinding.ListItemPublicationSearchMoreBinding
import io.raltanor.stackademia.ui.listeners.publications.SearchListener
import io.raltanor.stackademia.ui.viewholder.RecyclerViewSimpleTextViewHolder
import io.raltanor.stackademia.ui.viewholder.publications.SearchHeaderViewHolder
import io.raltanor.stackademia.ui.viewholder.publications.SearchItemViewHolder
import io.raltanor.stackademia.ui.viewholder.publications.SearchMoreViewHolder
import io.raltanor.stackademia.util.Utils

class PublicationsSearchAdapter(val items: ArrayList<Any>, val listener: SearchListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * items is a val, so the same list object is cleared and refilled; a full redraw is sent
     * because any row's position or type may have changed.
     */
    fun addAll(newItems: List<Any>) {
        this.items.clear()
        this.items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's view type came from getItemViewType for this position, so each cast below
        // matches the class tested there.
        when (holder.itemViewType) {
            SearchItemType.Header -> {
                val item = items[position] as String
                (holder as SearchHeaderViewHolder).bind(item)
            }
            // Publication and subject results share one holder, and the view type is passed
            // through to bind.
            SearchItemType.Publication, SearchItemType.Subject -> {
                val item: SearchModel = items[position] as SearchModel
                (holder as SearchItemViewHolder).bind(
                    item.id,
                    item.name,
                    item.image_url,
                    holder.itemViewType,
                    listener
                )
            }
            // The Int stored at this position is never read; the row only needs the listener.
            SearchItemType.More -> {
                (holder as SearchMoreViewHolder).bind(listener)

            }
            SearchItemType.OnboardingPublication -> {
                val publication = items[position] as PublicationModel
                (holder as SearchItemViewHolder).bind(
                    publication.id,
                    publication.name,
                    publication.cover_image_url,
                    holder.itemViewType,
                    listener
                )
                // This is set after bind, so it replaces any click listener bind put on
                // mainLayout, and it reports the whole PublicationModel.
                holder.binding.mainLayout.setOnClickListener {
                    listener.onSearchedPublicationClicked(publication)
                }
            }

        }
        // A -1 type matches no branch above, so for such a row only this font step runs.
        Utils.applyFont(holder!!.itemView)

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            SearchItemType.Header -> {
                val binding: ListItemPublicationSearchHeaderBinding =
                    DataBindingUtil.inflate(inflater, R.layout.list_item_publication_search_header, parent, false)
                SearchHeaderViewHolder(binding)
            }
            SearchItemType.Publication, SearchItemType.Subject -> {
                val binding: ListItemPublicationSearchItemBinding =
                    DataBindingUtil.inflate(inflater, R.layout.list_item_publication_search_item, parent, false)
                SearchItemViewHolder(binding)
            }

            SearchItemType.More -> {
                val binding: ListItemPublicationSearchMoreBinding =
                    DataBindingUtil.inflate(inflater, R.layout.list_item_publication_search_more, parent, false)
                SearchMoreViewHolder(binding)
            }

            // Onboarding publications reuse the search item layout and holder; only the binding
            // step differs.
            SearchItemType.OnboardingPublication -> {
                val binding: ListItemPublicationSearchItemBinding =
                    DataBindingUtil.inflate(inflater, R.layout.list_item_publication_search_item, parent, false)
                SearchItemViewHolder(binding)
            }
            else -> {
                // Any unmatched type, such as -1 from getItemViewType, gets a plain platform text
                // row.
                val view = inflater.inflate(android.R.layout.simple_list_item_1, parent, false)
                RecyclerViewSimpleTextViewHolder(view)
            }
        }
    }

    // 0: header text, 1/2: search result by its type, 7: publication, 6: "more" row
    override fun getItemViewType(position: Int): Int {
        // Checks run in order and the first match wins. A SearchModel with a null type, or a type
        // other than 1 or 2, falls through to the later checks and, failing them, to -1. Example:
        // a SearchModel with type 2 gives Subject.
        return if (items[position] is String) {
            SearchItemType.Header
        } else if (items[position] is SearchModel && (items[position] as SearchModel).type != null && (items[position] as SearchModel).type == 1) {
            SearchItemType.Publication
        } else if (items[position] is SearchModel && (items[position] as SearchModel).type != null && (items[position] as SearchModel).type == 2) {
            SearchItemType.Subject
        } else if (items[position] is PublicationModel) {
            SearchItemType.OnboardingPublication

        } else if (items[position] is Int) {
            SearchItemType.More

        } else {
            -1
        }
    }

    /**
     * Returns null past the end; elements keep their raw type, so callers must cast.
     */
    fun getItem(position: Int): Any? {
        return if (items.size > position) items[position] else null
    }

}
