/*
 * Shows OnboardingTopic entries as selectable boxes, all of one view type. The selection is held
 * in each topic's selected flag. On every bind the flag is overwritten by the stored copy from
 * TopicsQueries.getTopic when one exists. A click flips the flag, restyles the box at once and
 * saves it through TopicsQueries.updateTopic, and the listener is called only after the save
 * completes. The list can be replaced with a diff (refreshDataSet), appended to (addAll) or
 * extended after a given row (insertItemsRange).
 */
package io.raltanor.stackademia.ui.adapter.onboarding

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.RealmCallbackListener
import io.raltanor.stackademia.data.realm.database.TopicsQueries
import io.raltanor.stackademia.data.realm.objects.onbording.OnboardingTopic
import io.raltanor.stackademia.databinding.ListItemOnboardingBoxBinding
import io.raltanor.stackademia.ui.listeners.onboarding.OnboardingListener
import io.raltanor.stackademia.ui.viewholder.onboarding.BoxViewHolder
import io.raltanor.stackademia.util.Utils
import io.raltanor.stackademia.util.diffutils.OnboardingTopicsDiffUtil

class OnboardingTopicsAdapter(
    var items: ArrayList<OnboardingTopic>,
    val context: Context?,
    val listener: OnboardingListener?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.list_item_onboarding_box,
                parent,
                false
        )
        (binding as ListItemOnboardingBoxBinding).root.apply {
            Utils.applyFont(this)
        }
        return BoxViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The diff is computed against the current items before they are replaced. The list object
     * itself is kept and refilled, so callers holding items see the new contents.
     */
    fun refreshDataSet(newItems: List<OnboardingTopic>) {
        val diffItemsCallback = OnboardingTopicsDiffUtil(items, newItems)
        val diffResult: DiffUtil.DiffResult = DiffUtil.calculateDiff(
                diffItemsCallback
        )
        diffResult.dispatchUpdatesTo(this)
        items.clear()
        items.addAll(newItems)
    }

    fun addAll(topics: List<OnboardingTopic>) {
        // A snapshot of the old items is taken because items is changed before the diff is
        // dispatched. For example, 3 old topics plus 2 new ones are compared as a 3-entry list
        // against a 5-entry list.
        val mNewItems = ArrayList<OnboardingTopic>()
        val oldItems = ArrayList<OnboardingTopic>()

        if (items.isNotEmpty()) {
            oldItems.addAll(items)
        }

        mNewItems.addAll(oldItems)
        mNewItems.addAll(topics)

        val diffItemsCallback = OnboardingTopicsDiffUtil(oldItems, mNewItems)
        val diffResult: DiffUtil.DiffResult = DiffUtil.calculateDiff(
                diffItemsCallback
        )
        // Appending before dispatchUpdatesTo means the new size is already in place when the
        // RecyclerView reacts to the update.
        items.addAll(topics)
        diffResult.dispatchUpdatesTo(this)
    }

    fun insertItemsRange(position: Int, topics: List<OnboardingTopic>) {

        val itemsList = ArrayList<OnboardingTopic>()
        topics.forEach {
            itemsList.add(it)
        }

        val oldItemsList = ArrayList<Any>()
        val newItemsList = ArrayList<Any>()

        // The new topics go right after position. With position 2 and three topics, rows 3 to 5
        // are reported as inserted and row 2 is rebound. With position -1 they go to the front and
        // no row is rebound.
        notifyItemRangeInserted(position + 1, itemsList.size)

        this.items.addAll(position + 1, itemsList)

        if (position >= 0)
            notifyItemChanged(position)
    }

    override fun getItemViewType(position: Int): Int {
        // Only one view type exists, so the value is a fixed constant.
        return 17
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val model: OnboardingTopic = items[position]
        val viewHolder = holder as BoxViewHolder
        viewHolder.bind(model.topic)
        // The stored selection overrides the in-memory flag, so a box redrawn after scrolling
        // shows the saved state.
        val listData = model.topic?.let { TopicsQueries.getTopic(it) }
        if (listData != null) {
            model.selected = listData.selected
        }
        updateTopicUI(viewHolder, model.selected)

        // Clicks on a topic with a null name do nothing. On failure the flag stays flipped and the
        // listener is not called.
        viewHolder.itemView.setOnClickListener{
            model.topic?.let { topicString ->
                model.selected = !model.selected

                updateTopicUI(viewHolder, model.selected)
                if (model.selected) {
                    TopicsQueries.updateTopic(model, object : RealmCallbackListener {
                        override fun onComplete(message: String) {
                            listener?.onTopicClicked(model)

                        }

                        override fun onFailure(message: String) {
                        }


                    })

                } else {
                    TopicsQueries.updateTopic(model, object : RealmCallbackListener {
                        override fun onComplete(message: String) {
                            // Deselection calls onTopicClicked with false, while selection uses
                            // the single-argument form.
                            listener?.onTopicClicked(model,false)
                        }

                        override fun onFailure(message: String) {
                        }

                    })

                }
            }
        }
    }

    /**
     * Does nothing when the adapter was built with a null context, so the box keeps its previous
     * style.
     */
    private fun updateTopicUI(holder: BoxViewHolder, selected: Boolean) {
        context?.let { context ->
            if (selected) {

                // The background is loaded as a drawable from a colour resource.
                holder.binding.name.background = ContextCompat.getDrawable(context, R.color.black)
                holder.binding.name.setTextColor(ContextCompat.getColor(context, R.color.white))
            } else {

                holder.binding.name.background =
                        ContextCompat.getDrawable(context, R.drawable.topics_border)
                holder.binding.name.setTextColor(
                        ContextCompat.getColor(context, R.color.text_color)
                )
            }
        }
    }

    /**
     * Finds the topic by equals and returns null when it is absent.
     */
    fun getPositionForItem(topic: OnboardingTopic): Int? {
        if (items.contains(topic))
            return items.indexOf(topic)
        return null
    }
}
