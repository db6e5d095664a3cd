/*
 * Builds a flat RecyclerView list in which a header string comes before each non-empty group of
 * papers: papers in the app first, then papers not in the app, both read through PaperQueries. The
 * list is built once at construction and rebuilt by updateDataset, which diffs old against new
 * with OrcidPapersDiffUtil and then refills the list in place. The runtime type of each entry
 * drives the rest. getItemViewType maps String to 0 and MyPapersWork to 1, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder routes to a configure method that re-checks
 * position and type before binding.
 */
package io.raltanor.stackademia.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.realm.database.PaperQueries
import io.raltanor.stackademia.data.realm.objects.MyPapersWork
import io.raltanor.stackademia.databinding.ArticleListSmallOrcidBinding
import io.raltanor.stackademia.databinding.ListItemHeaderBinding
import io.raltanor.stackademia.ui.listeners.RecyclerViewClickListener
import io.raltanor.stackademia.ui.viewholder.OrcidIdPaperViewHolder
import io.raltanor.stackademia.ui.viewholder.RecyclerViewHeaderViewHolder
import io.raltanor.stackademia.ui.viewholder.RecyclerViewSimpleTextViewHolder
import io.raltanor.stackademia.util.Utils
import io.raltanor.stackademia.util.diffutils.OrcidPapersDiffUtil

class OrcidPapersAdapter(val context : Context, val listener : RecyclerViewClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * Mixed list of header Strings and MyPapersWork entries whose indexes are the adapter
     * positions, so every lookup below indexes it directly.
     */
    var dataset : ArrayList<Any> = ArrayList()

    init {
        // Stable ids come from getItemId, where headers get ids derived from their text and any
        // other non-paper entry returns 0.
        setHasStableIds(true)
        dataset = getData()
    }

    fun updateDataset() {
        val newDataSet : ArrayList<Any> = getData()

        val diffUtilCallback = OrcidPapersDiffUtil(dataset,newDataSet)
        // calculateDiff compares the two lists before anything changes; dataset is then cleared
        // and refilled rather than reassigned.
        val diffUtilResult = DiffUtil.calculateDiff(diffUtilCallback)

        diffUtilResult.dispatchUpdatesTo(this)
        dataset.clear()
        dataset.addAll(newDataSet)
    }

    /**
     * A group with no papers adds neither its header nor any entries, and two empty groups give an
     * empty list. For example, two in-app papers and none outside give [inApp header, paper,
     * paper].
     */
    private fun getData(): ArrayList<Any> {
        val articlesList = ArrayList<Any>()
        val papersInApp = PaperQueries.getPapersInApp()
        val papersNotInApp = PaperQueries.getPapersNotInApp()

        val inApp = context.resources.getString(R.string.in_app)
        val notInApp = context.resources.getString(R.string.not_in_app)

        if (!Utils.isArrayEmpty(papersInApp)){
            articlesList.add(inApp)
            articlesList.addAll(papersInApp)
        }

        if (!Utils.isArrayEmpty(papersNotInApp)){
            articlesList.add(notInApp)
            articlesList.addAll(papersNotInApp)
        }

        return articlesList
    }

    /**
     * Headers get ids from their text, placed below the range of paper ids, so each header differs.
     */
    override fun getItemId(position: Int): Long {
        val item = dataset[position]

        var id : Long = 0

        when(item) {
            is MyPapersWork -> {
                id =  item.id.toLong()
            }
            is String -> {
                // Subtracting Int.MIN_VALUE shifts any Int hash into the range 0 to 2^32 − 1, so
                // header ids fall between Long.MIN_VALUE and Long.MIN_VALUE + 2^32 − 1. A hash of
                // 0 gives Long.MIN_VALUE + 2^31.
                id = Long.MIN_VALUE + (item.hashCode().toLong() - Int.MIN_VALUE)
            }
        }
        return id
    }

    override fun getItemViewType(position: Int): Int {
        val obj = dataset[position]

        if (obj is String) {
            return 0
        }

        if (obj is MyPapersWork) {
            return 1
        }

        // -1 marks an entry of neither type: onCreateViewHolder gives it a plain
        // simple_list_item_1 row, and onBindViewHolder leaves that row unbound.
        return -1
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        when (viewType) {
            0 -> {
                // The binding is inflated as a generic ViewDataBinding and cast to the class that
                // data binding generates for list_item_header.
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.list_item_header, parent, false) as ListItemHeaderBinding
                Utils.applyFont(binding.root)
                return RecyclerViewHeaderViewHolder(binding)
            }
            1 -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.article_list_small_orcid, parent, false) as ArticleListSmallOrcidBinding
                Utils.applyFont(binding.root)
                return OrcidIdPaperViewHolder(binding)
            }
            else -> {
                val view = inflater.inflate(android.R.layout.simple_list_item_1, parent, false)
                return RecyclerViewSimpleTextViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        Utils.applyFont(viewHolder.itemView)

        when (viewHolder.itemViewType) {
            0 -> configureTitleViewHolder(viewHolder as RecyclerViewHeaderViewHolder, position)
            1 -> configureOrcidIdPaperViewHolder(viewHolder as OrcidIdPaperViewHolder, position)
        }
    }

    private fun configureTitleViewHolder(titleViewHolder: RecyclerViewHeaderViewHolder, position: Int) {
        if (isValidPosition(position) && dataset[position] is String) {
            val title: String = dataset[position] as? String ?: ""
            // An empty title skips bind, so the holder keeps whatever text it was last bound with.
            if (!Utils.isStringNullOrEmpty(title)) {
                titleViewHolder.bind(title)
            }
        }
    }

    private fun configureOrcidIdPaperViewHolder(orcidIdPaperViewHolder: OrcidIdPaperViewHolder, position: Int) {
        if (isValidPosition(position) && dataset[position] is MyPapersWork) {
            val paper = dataset[position] as? MyPapersWork
            paper?.let {orcidIdPaperViewHolder.bind(context, paper, position, listener) }
        }
    }

    /**
     * Rejects NO_POSITION and any index at or past the end, so an empty dataset rejects every
     * position.
     */
    private fun isValidPosition(position: Int) : Boolean {
        return position != RecyclerView.NO_POSITION &&
                dataset.isNotEmpty() && dataset.size > position
    }

    override fun getItemCount(): Int {
        return dataset.size
    }

    /**
     * Returns null for a header position or for any position isValidPosition rejects, so a caller
     * can pass a holder's adapter position straight in.
     */
    fun getArticle(position: Int) : MyPapersWork? {
        return if (isValidPosition(position) && dataset[position] is MyPapersWork) {
            (dataset[position] as? MyPapersWork)
        } else {
            null
        }
    }
}
