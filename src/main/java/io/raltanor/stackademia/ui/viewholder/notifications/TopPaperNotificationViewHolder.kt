/*
 * Renders one top-paper notification title through ContentUtils.setupView as a small title, after
 * checking whether the title contains a match of ContentUtils.svgPattern.
 */
package io.raltanor.stackademia.ui.viewholder.notifications

import androidx.recyclerview.widget.RecyclerView

import io.raltanor.stackademia.databinding.ListItemTopPaperNotificationBinding
import io.raltanor.stackademia.util.ContentUtils

import unnamed.UIJobScheduler

class TopPaperNotificationViewHolder(val binding: ListItemTopPaperNotificationBinding)
    : RecyclerView.ViewHolder(binding.root) {

    fun bind(title: String) {
        // The matching and the view setup run inside the job given to UIJobScheduler, not directly
        // in bind.
        UIJobScheduler.submitJob {
            val m = ContentUtils.svgPattern.matcher(title)
            // find reports whether at least one match exists anywhere in the title; only this flag
            // is passed on.
            val hasSvg = m.find()

            ContentUtils.setupView(title, binding.titleLayout, hasSvg, ContentUtils.TYPE_TITLE, "small")
        }
    }
}
