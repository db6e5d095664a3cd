/*
 * Supplies a suggestion dropdown that fills as the user types. Each filter pass answers at once
 * with the typed text alone, which only keyword fields show, and starts a server request whose
 * reply later replaces the rows through reply and show. mData holds the rows, and subjects and
 * journals hold the parsed objects at the same positions; getView uses journals to load each
 * journal's cover. answeredText links the two paths: once the reply for a text is shown, the quick
 * result for that same text is dropped.
 */
package io.raltanor.stackademia.ui.adapter.feed

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.models.onboarding.publication.PublicationModel
import io.raltanor.stackademia.data.models.onboarding.subject.SubjectModel
import io.raltanor.stackademia.data.models.onboarding.university.UniversitiesModel
import io.raltanor.stackademia.data.models.search.SearchListModel
import io.raltanor.stackademia.network.ResearcherAPI
import io.raltanor.stackademia.network.response.thesaurus.AutocompleteDataResponse
import io.raltanor.stackademia.ui.listeners.ResearcherGeneralListener
import io.raltanor.stackademia.ui.listeners.feed.AutoCompleteListener
import io.raltanor.stackademia.util.Utils

/**
 * The most suggestions asked for at a time.
 */
private const val LIMIT = 20

/**
 * Suggestions for a search field, fetched as the user types. type picks what is searched:
 * 0 thesaurus terms (keywords, or topics when matchField is "topic"; author fields get none),
 * 1 universities, 2 subjects, 3 journals. The found universities, subjects, topics or journals are
 * also handed to the listener, in the same order as the rows, so a screen can map a picked row
 * back to its object. For keyword fields (matchField "abstract", or typedTextFirst) the typed text
 * itself is the first row, so it can be picked as free text.
 *
 * Screens subclass it to style the rows; every row holds a text view android.R.id.text1 (from the
 * given layout) and an image R.id.image, which only journal rows show. The class has no companion
 * object on purpose: `this` in the constructor call of a subclassing object expression would
 * resolve to it instead of to the screen.
 */
open class AutoCompleteAdapter(
    context: Context?,
    private val textViewResourceId: Int,
    private val type: Int,
    private val listener: AutoCompleteListener,
    val matchField: String? = null,
    /** Whether the field adds an exclusion; the suggestions are the same either way. */
    val isExclude: Boolean? = null,
    private val typedTextFirst: Boolean = false
) : ArrayAdapter<String>(context!!, textViewResourceId), Filterable {

    /**
     * The rows shown, in order. show and clear replace the whole list rather than change it, and
     * getCount and getItem read from it, not from the ArrayAdapter's own list.
     */
    private var mData: ArrayList<String> = ArrayList()

    /**
     * The subjects behind the rows while subjects are searched (type 2), in row order.
     */
    val subjects = ArrayList<Any>()

    /** The journals behind the rows while journals are searched (type 3), in row order. */
    private val journals = ArrayList<PublicationModel>()

    /** The text of the last reply shown, so the quick typed-text result cannot replace it. */
    private var answeredText: String? = null

    private val suggestionsFilter = object : Filter() {
        /**
         * Runs off the main thread: the typed text (when shown) is the immediate result, and the
         * request started here publishes the full list when its reply arrives.
         */
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // A null constraint counts as empty, and trimming means "  ab " is searched as "ab".
            val text = constraint?.toString()?.trim() ?: ""
            val typed = ArrayList<String>()
            // Empty text gives an empty result, so the dropdown empties when the field is cleared.
            if (text.isNotEmpty() && showsTypedText()) {
                typed.add(text)
            }
            // One character is never searched: "a" shows at most the typed row, while "ab" starts
            // a request. The request starts here, on the filter's thread, and its rows arrive
            // through reply.
            if (text.length > 1) {
                search(text)
            }
            return FilterResults().apply {
                values = typed
                count = typed.size
            }
        }

        // Runs on the main thread after performFiltering returns, and by then the reply for this
        // text may already be shown.
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            val text = constraint?.toString()?.trim() ?: ""
            // Example: for "cell" the reply arrives first and sets answeredText to "cell", so the
            // later quick result ["cell"] is dropped. Had the user typed on to "cells", its quick
            // result would show until that reply came.
            if (text == answeredText) return
            @Suppress("UNCHECKED_CAST")
            show(results?.values as? List<String> ?: emptyList())
        }
    }

    /**
     * The same Filter is returned every time, so a new filter call replaces one still pending on
     * it.
     */
    override fun getFilter(): Filter = suggestionsFilter

    override fun getCount(): Int = mData.size

    /**
     * getOrNull gives null for a position past the rows, and getView shows that as empty text.
     */
    override fun getItem(position: Int): String? = mData.getOrNull(position)

    /**
     * Empties the dropdown and the objects behind it.
     */
    override fun clear() {
        // The lists are emptied together, so no row is left pointing at an old subject or journal.
        mData = ArrayList()
        subjects.clear()
        journals.clear()
        notifyDataSetChanged()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Only rows built by createRow are LinearLayouts here, so any other recycled view is
        // replaced by a new row.
        val row = convertView as? LinearLayout ?: createRow(parent)
        row.findViewById<TextView>(android.R.id.text1).text = getItem(position) ?: ""
        val image = row.findViewById<ImageView>(R.id.image)
        // Covers are matched to rows by position. This holds because journals and mData are filled
        // from the same list.
        val imageUrl = if (type == 3) journals.getOrNull(position)?.cover_image_url else null
        // A reused row may still show an earlier cover, so the image is hidden again when there is
        // none.
        if (imageUrl.isNullOrEmpty()) {
            image.visibility = View.GONE
        } else {
            image.visibility = View.VISIBLE
            Utils.loadImageFromURL(imageUrl, image)
        }
        return row
    }

    private fun createRow(parent: ViewGroup): LinearLayout {
        return LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            // A 40 dp square image comes first, then the inflated text view takes the rest of the
            // width (width 0, weight 1).
            val size = Utils.dpToPx(40f)
            addView(AppCompatImageView(context).apply { id = R.id.image }, LinearLayout.LayoutParams(size, size))
            addView(LayoutInflater.from(context).inflate(textViewResourceId, parent, false),
                LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    /**
     * Example: a type 0 adapter with matchField "abstract" shows the typed row, and so does any
     * type 0 adapter with typedTextFirst; types 1 to 3 never do.
     */
    private fun showsTypedText(): Boolean = type == 0 && (typedTextFirst || matchField == "abstract")

    /**
     * Only the newest request of each kind counts, so older ones are cancelled first.
     */
    private fun search(text: String) {
        when (type) {
            0 -> {
                // Author fields start no request, so their rows are only what performFiltering
                // gave.
                if (matchField == "author") return
                val topic = matchField == "topic"
                ResearcherAPI.cancelAllRequests("autocomplete")
                ResearcherAPI.getAutocomplete(text, if (topic) "topic" else null, reply(text) { data ->
                    val terms = (data as? AutocompleteDataResponse)?.terms?.mapNotNull { it.term } ?: emptyList()
                    // Topic fields also hand every term to the listener. A reply that is not an
                    // AutocompleteDataResponse, or that has no terms, gives an empty list.
                    if (topic) listener.addTopics(terms)
                    val rows = ArrayList<String>()
                    if (showsTypedText()) rows.add(text)
                    // Example: typed "RNA" with terms ["rna", "RNA-seq"] gives rows ["RNA",
                    // "RNA-seq"]. The term matching the typed text in any case is dropped, so it
                    // is not listed twice.
                    terms.filterTo(rows) { !showsTypedText() || !it.equals(text, ignoreCase = true) }
                    rows
                })
            }
            1 -> {
                ResearcherAPI.cancelAllRequests("universities")
                ResearcherAPI.getUniversities(null, text, LIMIT, reply(text) { data ->
                    val universities = (data as? UniversitiesModel)?.data?.universities ?: arrayListOf()
                    listener.addUniversities(universities)
                    universities.map { it.name ?: "" }
                })
            }
            2, 3 -> {
                // Types 2 and 3 share the "search" tag, so a subject search and a journal search
                // cancel each other's pending requests.
                ResearcherAPI.cancelAllRequests("search")
                ResearcherAPI.search(text, LIMIT, reply(text) { data ->
                    val found = data as? SearchListModel
                    if (type == 2) {
                        // Entries without an id are dropped first, so the rows, subjects and the
                        // listener's list keep the same length and order.
                        val list = found?.subjects?.mapNotNull { s -> s.id?.let { SubjectModel(it, s.name ?: "") } } ?: emptyList()
                        // subjects is refilled in place because it is a public list that others
                        // may hold.
                        subjects.clear()
                        subjects.addAll(list)
                        listener.addSubjects(list)
                        list.map { it.name }
                    } else {
                        val list = found?.journals?.mapNotNull { j -> j.id?.let { PublicationModel(it, j.name ?: "", j.image_url) } } ?: emptyList()
                        journals.clear()
                        journals.addAll(list)
                        // The listener gets a copy, so whatever it does to its list leaves
                        // journals unchanged.
                        listener.addJournals(ArrayList(list))
                        list.map { it.name }
                    }
                })
            }
        }
    }

    /**
     * A failed request leaves the rows as they are.
     */
    private fun reply(text: String, rowsOf: (Any?) -> List<String>) = object : ResearcherGeneralListener {
        override fun onComplete(success: Boolean, message: String, data: Any?) {
            // A failure also leaves answeredText alone, so the quick result for this text can
            // still be shown.
            if (!success) return
            // Set before the rows change, so a quick result for the same text that is published
            // after this is ignored.
            answeredText = text
            show(rowsOf(data))
        }
    }

    private fun show(rows: List<String>) {
        mData = ArrayList(rows)
        if (mData.isEmpty()) notifyDataSetInvalidated() else notifyDataSetChanged()
    }
}
