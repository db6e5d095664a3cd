/*
 * Collects a filter's terms and match options while it is being composed and derives its label;
 * reset restores every field to its starting value.
 */
package io.raltanor.stackademia.data

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import io.raltanor.stackademia.util.Utils

class FilterCreationContext {
    var terms:ArrayList<String> = ArrayList()
    var logic_flow: String = "OR";
    var match_type: String = "default";
    var match_field:String = "abstract"
    var bracket_type = 0;

    fun reset() {
        terms = ArrayList()
        logic_flow = "OR"
        match_field = "abstract";
        match_type = "default";
        bracket_type = 0;
    }

    val displayedName: CharSequence get() {
        // No terms gives an empty label; a single term is quoted for exact or phrase matching,
        // e.g. cell becomes "cell" or 'cell'.
        if(terms.size <= 0)
            return ""
        var term = terms[0];
        if(terms.size == 1) {
            if(match_type == "exact")
                term = "\"$term\""
            else if(match_type == "phrase")
                term = "'$term'"

            return term
        }
        else {
            if(match_field == "author")
                return Utils.appendToString(terms, " ");

            val firstTerm = term
            // With terms gene, rna and dna the text is "gene +2", and the bold span starts just
            // after "gene" so it covers " +2"; no quoting is applied in this branch.
            term += " +" + (terms.size - 1);
            val spannable = SpannableString(term);
            // Bold the "+N" suffix that follows the first term
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                term.indexOf(firstTerm) + firstTerm.length,
                term.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            return spannable;
        }
    }
}
