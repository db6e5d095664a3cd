/*
 * Binds one row of a two-level list in which research areas act as collapsible section headers and
 * subjects sit indented beneath them. The holder gets a fixed excluded flag at construction.
 * Excluded rows show a trailing delete icon that reports a deletion based on where the touch is
 * released. Other rows show a tick when selected. Each tap goes to the optional
 * ExcludeSubjectListener with the row position and the flipped state, so the listener owns the
 * opened and selected state and must rebind the row to show the change.
 */
package io.raltanor.stackademia.ui.viewholder.feed

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.realm.objects.ResearchArea
import io.raltanor.stackademia.data.realm.objects.Subject
import io.raltanor.stackademia.databinding.ListItemExcludeTermBinding
import io.raltanor.stackademia.ui.listeners.feed.ExcludeSubjectListener

class ExcludedSubjectViewHolder(
    val binding: ListItemExcludeTermBinding,
    private val excludeSubjectListener: ExcludeSubjectListener?,
    private val excluded: Boolean
) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Only ResearchArea and Subject set the text, so for any other item type the text, arrow and
     * padding keep whatever an earlier bind left on this recycled view.
     */
    fun bind(item: Any, position: Int, selected: Boolean, sectionOpened: Boolean) {

        if (item is ResearchArea) {
            binding.excludedTerm.text = item.name
            binding.image.visibility = View.VISIBLE
            if (sectionOpened) {
                binding.image.setImageResource(R.drawable.ic_feed_arrow_up)
            } else {
                binding.image.setImageResource(R.drawable.ic_feed_arrow_down)
            }
            // Headers sit flush left while subjects get 30 px of left padding, and each branch
            // resets the padding the other branch may have set on a recycled view.
            binding.excludedTerm.setPadding(0,0,0,0)
        } else if (item is Subject) {
            binding.excludedTerm.text = item.name
            binding.image.visibility = View.INVISIBLE
            binding.excludedTerm.setPadding(30,0,0,0)
        }

        if (excluded) {
            binding.excludedTerm.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.excluded_term_delete_icon,
                0
            )
            binding.excludedTerm.setOnTouchListener(View.OnTouchListener { v, event ->
                try {
                    if (event.action == MotionEvent.ACTION_UP) {
                        // Index 2 of getCompoundDrawables is the right-hand drawable; for example,
                        // with a right edge of 1000 and a 48 px wide icon, a release at rawX 952
                        // or more counts as a delete.
                        if (binding.excludedTerm.getCompoundDrawables()[2] != null) {
                            // Touch released over the trailing delete icon
                            if (event.rawX >= binding.excludedTerm.getRight() - binding.excludedTerm.getCompoundDrawables()[2].bounds.width()) {
                                if (excludeSubjectListener != null) {
                                    excludeSubjectListener?.onItemDeleted(position)
                                }
                            }
                        }
                    }
                } catch (e: Exception) {

                }
                // Returning false leaves the touch unconsumed, so the view's normal click
                // handling, including the click listener set below, still runs.
                false
            })
        } else {
            // Non-excluded rows clear the drawable when unselected, so a recycled view does not
            // keep an earlier tick or delete icon.
            if (selected) {
                binding.excludedTerm.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_feed_tick,
                    0
                )
            } else {
                binding.excludedTerm.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        }

        binding.image.setOnClickListener(View.OnClickListener {
            // Only research-area rows toggle; on subject rows the arrow is invisible and never
            // receives the click.
            if(item is ResearchArea) {
                if (excludeSubjectListener != null) {
                    excludeSubjectListener?.onSectionToggled(!sectionOpened, position)
                }
            }
        })
        binding.excludedTerm.setOnClickListener {

            if (excludeSubjectListener != null) {
                excludeSubjectListener?.onItemSelected(position, !selected)
            }
        }
    }
}
