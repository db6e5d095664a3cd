/*
 * Shows universities in a RecyclerView, tracks one selected university and highlights the parts of
 * each name that match a search query. addAll appends items and computes a DiffUtil result from
 * before and after snapshots, so only the appended rows are announced, while reset clears the list
 * and refreshes every row. Each row is coloured by selection first, then night mode, then the
 * default. Tapping a row selects it and rebinds every row. setQuery changes the text that the next
 * bind highlights.
 */
package io.raltanor.stackademia.ui.adapter

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.style.BackgroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.realm.objects.University
import io.raltanor.stackademia.databinding.ListItemHeaderBinding
import io.raltanor.stackademia.util.Utils
import io.raltanor.stackademia.util.diffutils.UniversitiesDiffUtil

import java.util.Locale

class UniversitiesAdapter(private val context: Context?, private var query: String?) : RecyclerView.Adapter<UniversitiesAdapter.ViewHolder>(), View.OnClickListener {

    /**
     * Rows are matched by id, so another object with the same id also shows as selected.
     */
    var selectedUniversity: University? = null
        private set
    private var universities: ArrayList<University> = ArrayList()

    fun setQuery(newQuery: String) {
        this.query = newQuery
    }

    fun reset() {
        universities.clear()
        notifyDataSetChanged()
    }

    fun addAll(items: ArrayList<University>) {

        // oldList is a snapshot of the current items and copyList is that snapshot plus the new
        // items, so the diff describes only the appended entries.
        var oldList: ArrayList<University> = ArrayList()
        var copyList: ArrayList<University> = ArrayList()

        if (!universities.isEmpty()) {
            oldList.addAll(universities)
        }

        copyList.addAll(oldList)
        copyList.addAll(items)

        // The diff must be computed before universities changes, or both sides would reflect the
        // new contents.
        val diffResult = DiffUtil.calculateDiff(UniversitiesDiffUtil(oldList, copyList))

        if (universities.isEmpty()) {
            universities = ArrayList()
        }

        universities.addAll(items)

        // Updates are dispatched only after the backing list holds the new items, so getItemCount
        // agrees with the inserted range.
        diffResult.dispatchUpdatesTo(this)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ListItemHeaderBinding>(LayoutInflater.from(parent.context), R.layout.list_item_header, parent, false)
        return ViewHolder(binding)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The row is looked up by the holder's current adapter position rather than the position
        // argument.
        val university = universities[holder.adapterPosition]
        context?.apply {
            when {
                // The selection check comes first, so a selected row keeps the accent colours even
                // in night mode.
                selectedUniversity?.id == university.id -> {
                    holder.itemView.setBackgroundColor(this.resources.getColor(R.color.colorAccent))
                    holder.binding.itemText.setTextColor(this.resources.getColor(R.color.toolbar_white))
                }

                Utils.isNightMode() -> {
                    holder.itemView.setBackgroundColor(this.resources.getColor(R.color.always_black))
                    holder.binding.itemText.setTextColor(this.resources.getColor(R.color.always_white))
                }
                else -> {
                    holder.itemView.setBackgroundColor(this.resources.getColor(R.color.white))
                    holder.binding.itemText.setTextColor(this.resources.getColor(R.color.text_black_333))
                }
            }
        }
        holder.binding.itemText.text = university.name
        // These padding values are raw pixels, not dp.
        holder.binding.itemText.setPadding(150, 10, 10, 10)
        highlightSearchTerm(holder.binding.itemText)
        // Setting a listener replaces any listener left on a recycled view; the full refresh
        // rebinds the previously selected row so it loses its highlight.
        holder.itemView.setOnClickListener {
            selectedUniversity = university
            notifyDataSetChanged()
        }

        Utils.applyFont(holder.itemView)

    }

    override fun getItemCount(): Int {
        return universities.size
    }

    class ViewHolder(var binding: ListItemHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onClick(v: View) {
        val tag = v.tag
        /**
         * Clicks on views whose tag is not a University are ignored.
         */
        if (tag is University) {
            selectedUniversity = tag
            notifyDataSetChanged()
        }
    }

    private fun highlightSearchTerm(universityText: TextView) {

        // A null query or a query of one character leaves the text unhighlighted.
        if (query == null || query!!.length <= 1) {
            return
        }
        // The normalized query is written back to the field, so later binds reuse the lowercased,
        // trimmed form.
        query = query!!.toLowerCase(Locale.getDefault()).trim { it <= ' ' }
        val words = query!!.split(Regex("\\s+"))
        val wordToSpan = Spannable.Factory.getInstance().newSpannable(universityText.text)
        val originalText = universityText.text.toString().toLowerCase(Locale.getDefault())

        if (originalText.contains(query!!)) {
            // Each search resumes at index + 1, so overlapping matches count: the query "aa" in
            // "aaa" highlights from 0 and from 1.
            var index = originalText.indexOf(query!!)
            while (index >= 0) {
                wordToSpan.setSpan(BackgroundColorSpan(Color.parseColor(if (Utils.isNightMode()) "#C37900" else "#F8E71C")), 
                        index, index + query!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                index = originalText.indexOf(query!!, index + 1)
            }
        }

        // Then each word of two or more characters is highlighted, using a lighter colour than the
        // whole-query match in day mode and the same colour in night mode.
        for (word in words) {
            if (word.length < 2) {
                continue
            }
            var index = originalText.indexOf(word)
            //word might occur more than once in the data passed
            while (index >= 0) {
                wordToSpan.setSpan(BackgroundColorSpan(Color.parseColor(if (Utils.isNightMode()) "#C37900" else "#FFFACD")), 
                        index, index + word.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                index = originalText.indexOf(word, index + 1)
            }
        }
        universityText.text = wordToSpan
    }

}
