/*
 * Hosts a nested, flex-wrapped list of search terms for building a paper feed, and turns its
 * entries back into a PaperFilter. bind creates a fresh FlexboxLayoutManager and
 * CreateFeedAdapter, optionally loaded with an existing feed looked up by id. It must run before
 * the other methods, which all reach the adapter through it and mostly dereference it with !!.
 * fieldsValid checks that entries hold terms. getCreatedFilter walks the adapter items, skipping
 * String entries and turning each FilterCreationContext into a Terms row, and
 * getUpdatedPaperFilter and getPaperFilter lay an existing filter's identity and settings over
 * that result.
 */
package io.raltanor.stackademia.ui.viewholder.create_feed

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

import io.raltanor.stackademia.data.Database
import io.raltanor.stackademia.data.FilterCreationContext
import io.raltanor.stackademia.data.realm.database.FiltersQueries
import io.raltanor.stackademia.data.realm.objects.PaperFilter
import io.raltanor.stackademia.data.realm.objects.Terms
import io.raltanor.stackademia.databinding.ListItemCreatedTermsBinding
import io.raltanor.stackademia.ui.adapter.feed.CreateFeedAdapter
import io.raltanor.stackademia.ui.listeners.feed.FeedCreationListener
import io.realm.RealmList
import java.util.Locale

class CreatedTermsViewHolder(val binding: ListItemCreatedTermsBinding,val context: Context) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Replaced on every bind and null until the first bind.
     */
    var createFeedAdapter: CreateFeedAdapter? = null
    var layoutManager:FlexboxLayoutManager ?= null

    fun bind(filterId:Int?,listener: FeedCreationListener?,firstTerm:FilterCreationContext?) {
        // A null filterId leaves filter null, so the adapter starts without an existing feed.
        val filter = filterId?.let { FiltersQueries.getFeed(it) }
        layoutManager=FlexboxLayoutManager(context)
        // Terms flow left to right in rows, packed from the start.
        layoutManager!!.flexDirection=FlexDirection.ROW
        layoutManager!!.justifyContent=JustifyContent.FLEX_START
        createFeedAdapter= CreateFeedAdapter(context,listener,binding.recyclerView,filter)
        binding.recyclerView.adapter=createFeedAdapter
        binding.recyclerView.layoutManager = layoutManager

        // Prefills the adapter's first position with the caller's term.
        if (firstTerm != null) {
            createFeedAdapter?.updateTextFields(0,firstTerm)
        }
    }




    /**
     * Returns false when the adapter has no items, or when any filterMap entry at an index below
     * the adapter's item count is a FilterCreationContext with no terms; other entry types are
     * ignored. filterMap must be at least as long as the adapter's items, or the lookup throws.
     */
    fun fieldsValid(filterMap: List<Any?>): Boolean {
        var validState = createFeedAdapter!!.items.size != 0
        for (i in 0 until createFeedAdapter!!.items.size) {
            if (filterMap[i] is FilterCreationContext) {
                if (((filterMap[i]) as FilterCreationContext?)!!.terms
                        .size == 0
                ) {
                    validState = false
                }
            }
        }

        return validState
    }

    /**
     * Uses the feed the adapter was built with as the base, so editing keeps its id; with no such
     * feed the result is a new filter.
     */
    fun getPaperFilter():PaperFilter{
        return getUpdatedPaperFilter(createFeedAdapter?.paperFilter)
    }

    /**
     * Keeps the generated terms but restores id, sort position, open_only and all_journals from
     * old, which replaces the all_journals=true set by getCreatedFilter. The generated name wins
     * unless old was renamed, and excludes are copied only when old has some.
     */
    fun getUpdatedPaperFilter(old:PaperFilter?):PaperFilter{
        val returnFilter = getCreatedFilter()
        if (old != null) {
            returnFilter.id=old.id
            returnFilter.sort_index=old.sort_index
            returnFilter.open_only=old.open_only
            returnFilter.all_journals=old.all_journals
            if (old.isRenamed) {
                returnFilter.name=old.name
            }

            if (!old.excludes.isEmpty()) {
                returnFilter.excludes=old.getExcludesCopy()
            }
        }
        return returnFilter
    }

    fun getCreatedFilter(): PaperFilter {
        val filter_name = StringBuilder()

        val returnFilter = PaperFilter()
        val termsList:MutableList<Terms> = mutableListOf()

        // Places a new filter after all existing ones; getUpdatedPaperFilter overrides this for an
        // edited filter.
        returnFilter.sort_index=Database.getPaperFilters().size
        for(i in 0 until createFeedAdapter!!.items.size){
            // String items in the adapter produce no term.
            if(createFeedAdapter!!.items[i] is String)continue


            val filterCreationContext:FilterCreationContext?=createFeedAdapter!!.items[i]  as FilterCreationContext?
            if (i == 0) {
                val authorFlag=filterCreationContext?.match_field == "author"
                val termValues = RealmList<String>()

                val terms:MutableList<String> = filterCreationContext!!.terms
                termValues.addAll(terms)
                val term1 = Terms()
                term1.id="-1"
                term1.setTerm(termValues)
                term1.logic_flow="AND"
                term1.sort_index=i
                termsList.add(term1)
                // Any match_field other than author or topic is stored as abstract; the later-item
                // branch below does the same.
                if (filterCreationContext.match_field =="author") {
                    term1.match_field="author"
                } else if (filterCreationContext.match_field == "topic") {
                    term1.match_field="topic"
                } else   {
                    term1.match_field="abstract"
                }

                term1.match_type = filterCreationContext.match_type

                for (x in 0 until terms.size) {
                    val term: String = terms[x]
                    if (x == terms.size - 1) {
                        filter_name.append(term.uppercase(Locale.getDefault()))
                    } else {
                        filter_name.append(term.uppercase(Locale.getDefault())).append(" ")
                    }
                }
            } else  {
                // Later items take their own logic_flow, uppercased, so "or" becomes OR, and a
                // null item is skipped.
                val authorFlag=filterCreationContext?.match_field == "author"
                if (filterCreationContext != null) {

                    var authorTerm =filterCreationContext.terms
                    val logicFlow1: String = filterCreationContext.logic_flow
                    var position = 0
                    val termValues1 = RealmList<String>()

                    val term = Terms()
                    termValues1.addAll(authorTerm)
                    term.setTerm(termValues1)
                    term.id="-1"
                    term.logic_flow=logicFlow1.uppercase(Locale.getDefault())
                    // sort_index is the adapter position, so skipped String items leave gaps:
                    // items [author context, String, topic context] yield sort indices 0 and 2.
                    term.sort_index=i
                    termsList.add(term)
                    if (filterCreationContext.match_field == "author") {
                        term.match_field="author"
                    } else if (filterCreationContext.match_field == "topic") {
                        term.match_field ="topic"
                    } else {
                        term.match_field="abstract"
                    }

                    term.match_type=filterCreationContext.match_type
                    var index = 0
                    // Appends each term uppercased, with single spaces between them; position
                    // equals index here, so the last term gets no trailing space.
                    while (index < authorTerm.size) {
                        val author: String = authorTerm[index]
                        if (position == authorTerm.size - 1) {
                            filter_name.append(author.uppercase(Locale.getDefault()))
                            index++
                            continue
                        }
                        position++
                        filter_name.append(author.uppercase(Locale.getDefault())).append(" ")
                        index++
                    }
                }
            }
        }
        // Rebuilds each Terms as a fresh object, copying its list, sort index, match field, match
        // type and logic flow, but not its id of -1.
        val safeRealmTerms = RealmList<Terms>()

        for (term in termsList) {
            if (term.terms != null) {
                val realmTerm = Terms()
                realmTerm.setTerm(term.terms!!)
                realmTerm.sort_index=term.sort_index
                realmTerm.match_field=term.match_field
                realmTerm.match_type=term.match_type
                realmTerm.logic_flow=term.logic_flow
                safeRealmTerms.add(realmTerm)
            } else {
                // If any term has a null list, the filter is returned at once, without terms or a
                // generated name.
                return returnFilter
            }
        }

        returnFilter.terms=safeRealmTerms
        // The name is generated from the filter itself once its terms are set.
        returnFilter.name = returnFilter.generateDisplayableName().toString()

        returnFilter.all_journals = true

        return returnFilter
    }
}
