/*
 * Fills one list row with a nested, horizontally scrolling staggered grid of subjects. Each call
 * to bind builds a new OnboardingSubjectsAdapter from the subjects, the chosen position, the
 * selected subject ids, the listener and the onboarding flag, then attaches it to the row's
 * RecyclerView.
 */
package io.raltanor.stackademia.ui.viewholder.onboarding

import android.content.Context

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import io.raltanor.stackademia.data.models.onboarding.subject.SubjectModel
import io.raltanor.stackademia.databinding.ListItemOnboardingListBinding
import io.raltanor.stackademia.ui.adapter.onboarding.OnboardingSubjectsAdapter
import io.raltanor.stackademia.ui.listeners.onboarding.OnboardingListener
import io.raltanor.stackademia.util.Utils

class SubjectsViewHolder(val binding: ListItemOnboardingListBinding,
                         val context: Context,
                         val listener: OnboardingListener,
                         private val onboardng:Boolean = true) : RecyclerView.ViewHolder(binding.root) {


    var adapter: OnboardingSubjectsAdapter? = null

    fun bind(subjects: List<SubjectModel>, position: Int?, selectedSubjectIds: ArrayList<Long>) {
        // With a HORIZONTAL StaggeredGridLayoutManager the span count is the number of rows, so
        // the grid has 3 rows when onboardng is true and 6 rows otherwise.
        val numOfColumns = if(onboardng) 3 else 6
        val gridLayoutManager = StaggeredGridLayoutManager(numOfColumns, StaggeredGridLayoutManager.HORIZONTAL)
        binding.recyclerView.layoutManager = gridLayoutManager
        // The subjects are copied into a new ArrayList<Any> on every bind.
        val objects = ArrayList<Any>()
        objects.addAll(subjects)
        // A new adapter replaces the previous one on each bind, and the adapter field always holds
        // the latest one.
        adapter = OnboardingSubjectsAdapter(objects, context, listener, position, selectedSubjectIds, onboardng)
        // This must come before the adapter is attached on the next line, because RecyclerView
        // throws if stable ids are changed once the adapter has observers.
        adapter!!.setHasStableIds(true)
        binding.recyclerView.adapter = adapter
        Utils.applyFont(binding.root)
    }

}
