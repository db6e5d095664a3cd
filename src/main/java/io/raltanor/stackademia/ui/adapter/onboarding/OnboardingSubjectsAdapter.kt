/*
 * Shows a mixed onboarding list in which each item is a ResearchAreaModel header, a List of
 * SubjectModel shown as one nested row, or a single SubjectModel box. getItemViewType turns the
 * item's runtime type into 0, 1 or 2 (-1 for anything else), onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder casts the item back before binding. Two selection lists
 * are kept. selectedSubjectIds belongs to this adapter, is filled through updateSelectedSubjects
 * and is handed to every nested-list row. selectedSubjectIdsFromMainAdapter comes from the caller
 * and is changed in place when a box is clicked, and the listener hears of the click only when
 * subjectsPosition was given.
 */
package io.raltanor.stackademia.ui.adapter.onboarding

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.models.onboarding.research_area.ResearchAreaModel
import io.raltanor.stackademia.data.models.onboarding.subject.SubjectModel
import io.raltanor.stackademia.databinding.ListItemOnboardingBoxBinding
import io.raltanor.stackademia.databinding.ListItemOnboardingListBinding
import io.raltanor.stackademia.databinding.ListItemOnboardingResearchAreaBinding
import io.raltanor.stackademia.ui.listeners.onboarding.OnboardingListener
import io.raltanor.stackademia.ui.viewholder.RecyclerViewSimpleTextViewHolder
import io.raltanor.stackademia.ui.viewholder.onboarding.BoxViewHolder
import io.raltanor.stackademia.ui.viewholder.onboarding.ResearchAreaViewHolder
import io.raltanor.stackademia.ui.viewholder.onboarding.SubjectsViewHolder
import io.raltanor.stackademia.util.Utils

class OnboardingSubjectsAdapter(val items: ArrayList<Any>,
                                val context: Context,
                                val listener: OnboardingListener,
                                private val subjectsPosition: Int? = null,
                                private val selectedSubjectIdsFromMainAdapter: ArrayList<Long>? = null,
                                private val onboarding: Boolean = true) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Ids of subjects picked through updateSelectedSubjects; the same list object is passed to
     * every nested-list row on bind.
     */
    private val selectedSubjectIds = arrayListOf<Long>()

    /**
     * Builds an id from the item's type. A research area gives its id, or 0 when that is null. A
     * nested list gives its content hash plus its position, so equal lists at positions 3 and 4
     * still get different ids. A subject gives its own id, and any other item gives its hashCode.
     */
    override fun getItemId(position: Int): Long {
        return if (items[position] is ResearchAreaModel) {
            (items[position] as ResearchAreaModel).id ?: 0
        } else if (items[position] is List<*>) {
            (items[position] as List<*>).hashCode().toLong() + position
        } else {
            if (items[position] is SubjectModel) {
                (items[position] as SubjectModel).id
            } else items[position].hashCode().toLong()
        }
    }

    /**
     * The viewType values here must match the numbers returned by getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    inflater,
                    R.layout.list_item_onboarding_research_area,
                    parent,
                    false
                )
                (binding as ListItemOnboardingResearchAreaBinding).root.apply {
                    // The font is applied to the root once when the view is created;
                    // onBindViewHolder applies it again on every bind.
                    Utils.applyFont(this)
                }
                ResearchAreaViewHolder(binding)
            }
            1 -> {

                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    inflater,
                    R.layout.list_item_onboarding_list,
                    parent,
                    false
                )
                (binding as ListItemOnboardingListBinding).root.apply {
                    Utils.applyFont(this)
                }
                SubjectsViewHolder(
                    binding,
                    context,
                    listener,
                    onboarding
                )
            }
            2 -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    inflater,
                    R.layout.list_item_onboarding_box,
                    parent,
                    false
                )
                (binding as ListItemOnboardingBoxBinding).root.apply {
                    Utils.applyFont(this)
                }
                BoxViewHolder(binding)
            }
            else -> {
                // Fallback for view type -1: a plain platform text row that onBindViewHolder
                // leaves unbound.
                RecyclerViewSimpleTextViewHolder(
                    inflater.inflate(
                        android.R.layout.simple_list_item_1,
                        parent,
                        false
                    )
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The is-checks below skip binding when the item at this position no longer has the type
        // this holder was created for.
        when (holder.itemViewType) {
            0 -> {
                if (items[position] is ResearchAreaModel) {
                    val dataItem = items[position] as ResearchAreaModel
                    (holder as ResearchAreaViewHolder).bind(dataItem.name)
                }
            }
            1 -> {
                if (items[position] is List<*>) {
                    // The cast only checks that the item is a List, because the element type is
                    // erased at runtime.
                    val dataItems = items[position] as List<SubjectModel>
                    (holder as SubjectsViewHolder).bind(dataItems, position, selectedSubjectIds)
                }
            }
            2 -> {
                if (items[position] is SubjectModel) {
                    val dataItem = items[position] as SubjectModel
                    val subjectHolder = holder as BoxViewHolder
                    subjectHolder.bind(dataItem.name)

                    // Outside onboarding no colours are set here, and a click changes only the id
                    // list and the listener, not the look.
                    if (onboarding) {
                        // When the caller passed no id list, the box keeps whatever background and
                        // text colour it had before.
                        selectedSubjectIdsFromMainAdapter?.let {
                            if (it.contains(dataItem.id)) {
                                subjectHolder.binding.name.setBackgroundColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.dark_grey_color
                                    )
                                )
                                subjectHolder.binding.name.setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.white
                                    )
                                )
                            } else {
                                // Unselected boxes get the grey border drawable instead of a flat
                                // colour, so the background type changes between the two states.
                                subjectHolder.binding.name.background = ContextCompat.getDrawable(
                                    context,
                                    R.drawable.card_border_grey
                                )
                                subjectHolder.binding.name.setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.text_color
                                    )
                                )
                            }

                        }
                    }

                    // Each tap toggles the subject's id in the caller's list and restyles the box
                    // to match. For example, if id 7 is present, a tap removes it, sets the grey
                    // border and reports false; the next tap adds it back, sets dark grey with
                    // white text and reports true. position is the one captured at bind time.
                    holder.itemView.setOnClickListener {
                        selectedSubjectIdsFromMainAdapter?.let { listIds ->
                            if (listIds.contains(dataItem.id)) {
                                listIds.remove(dataItem.id)
                                if (onboarding) {
                                    holder.binding.name.background = ContextCompat.getDrawable(
                                        context,
                                        R.drawable.card_border_grey
                                    )
                                    holder.binding.name.setTextColor(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.text_color
                                        )
                                    )
                                }
                                // Without subjectsPosition the id list still changes, but the
                                // listener is not told.
                                subjectsPosition?.let {
                                    listener.onSubjectClicked(false, position, it)
                                }
                            } else {
                                listIds.add(dataItem.id)
                                if (onboarding) {
                                    holder.binding.name.setBackgroundColor(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.dark_grey_color
                                        )
                                    )
                                    holder.binding.name.setTextColor(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.white
                                        )
                                    )
                                }
                                subjectsPosition?.let {
                                    listener.onSubjectClicked(true, position, it)
                                }
                            }
                        }
                    }

                }
            }
            else -> {

            }
        }

        // Runs for every view type, including the fallback text row.
        Utils.applyFont(holder.itemView)

    }


    // 0: research area, 1: list of subjects, 2: single subject box
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is ResearchAreaModel -> {
                0
            }
            is SubjectModel -> {
                2
            }
            is List<*> -> {
                1
            }
            else -> {
                -1
            }
        }
    }

    /**
     * A subject that is already present is not added a second time. notifyDataSetChanged rebinds
     * every row, so each nested list receives the updated selectedSubjectIds.
     */
    fun updateSelectedSubjects(subject: SubjectModel) {
        if (!selectedSubjectIds.contains(subject.id)) {
            selectedSubjectIds.add(subject.id)
        }
        notifyDataSetChanged()
    }

    fun getItem(position: Int): Any? {
        // Returns null for any position at or past the end of the list instead of throwing.
        return if (items.size > position)
            items[position]
        else null
    }


}
