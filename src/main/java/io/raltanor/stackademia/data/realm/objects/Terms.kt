/*
 * Realm row holding one search-filter term set, keyed by id. It records which field the terms
 * match, how they match, and where they sit in the filter's order. displayedName turns the stored
 * list into a label. updateForExclude clears everything except id, search_filter_id and
 * match_field.
 */
package io.raltanor.stackademia.data.realm.objects

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import io.raltanor.stackademia.util.Utils
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Locale

open class Terms : RealmObject() {
    @PrimaryKey
    var id: String? = null
    var search_filter_id: String? = null
    var match_field: String? = null
    var match_type: String? = null
    var ids: RealmList<Long>? = null
    var terms: RealmList<String>? = RealmList()
    var logic_flow: String? = ""
    var sort_index: Int? = 0

    /**
     * With one term, the label is the term itself, wrapped in double quotes for "exact" and single
     * quotes for "phrase". For an "author" field, all terms are joined with spaces. Otherwise
     * terms ["cell","dna","rna"] become "CELL +2", with bold running from index 0+4 to the end, so
     * only " +2" is bold. An empty or null list gives "".
     */
    val displayedName: CharSequence get() {
        if (terms != null && terms!!.size > 0) {
            val term = terms!![0]
            if (terms!!.size == 1 && term != null) {
                var res = term
                if (match_type == "exact") {
                    res = "\"$res\""
                } else if (match_type == "phrase") {
                    res = "'$res'"
                }
                return res
            }
            // A null first term in a multi-term list yields an empty label rather than a span.
            if (term == null)
                return ""

            if (!Utils.isStringNullOrEmpty(match_field) &&   match_field == "author") {
                return Utils.appendToString(terms!!, " ")
            }

            // First term followed by the count of the remaining terms, the count shown in bold
            val res = (term + " +" + (terms!!.size - 1)).toUpperCase(Locale.getDefault())
            val sb = SpannableString(res)
            sb.setSpan(StyleSpan(Typeface.BOLD),
                    res.indexOf(term, ignoreCase = true) + term!!.length,
                    res.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return sb
        }
        return ""
    }

    interface Cols {
        companion object {
            val Id = "id"
            val MatchField = "match_field"
            val MatchType = "match_type"
            val Ids = "ids"
            val Terms = "terms"
            val LogicFlow = "logic_flow"
        }
    }

    fun setTerm(terms: RealmList<String>) {
        this.terms = terms
    }  fun updateForExclude() {
        match_type = null
        terms = null
        ids = null
        sort_index = null
        logic_flow = null
    }
}
