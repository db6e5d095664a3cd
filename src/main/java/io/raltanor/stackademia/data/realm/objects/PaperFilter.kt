/*
 * Stores a paper filter as a Realm object that also appears in the feed, made of include terms and
 * a list of exclusion terms. Its label comes from generateDisplayableName, which splits the terms
 * into groups at each "or" and builds styled text, unless a stored name differs from that label.
 * Exclusions change through updateExclude, which merges an incoming Terms into the existing entry
 * with the same match_field or appends it. checkSubjectsInResearchAreas and
 * updateExcludeForSubjects keep subject and research-area exclusions consistent: they swap a fully
 * excluded area's subjects for the area id, and swap the area back for its remaining subjects.
 * unwrapTerms, excludeCount and getIds read the exclusions back for one field.
 */
package io.raltanor.stackademia.data.realm.objects

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import io.raltanor.stackademia.data.interfaces.FeedItem
import io.raltanor.stackademia.data.realm.database.GeneralQueries
import io.raltanor.stackademia.data.realm.database.JournalQueries
import io.raltanor.stackademia.util.Utils
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey

open class PaperFilter : RealmObject(), FeedItem {

    /**
     * Reads name; assignments through the feed interface are discarded, so renaming has to go
     * through name.
     */
    override var feedName: String?
        get() {return this.name}
        set(value) {}

    /**
     * Always reports 5 and ignores assignments.
     */
    override var type: Int
        get() {
            return 5
        }
        set(value) {}

    /**
     * Always true; assignments are ignored.
     */
    override var editable: Boolean
        get() {return true}
        set(value) {}

    @PrimaryKey
    var id: Int? = null

    var name: String? = null

    var open_only: Boolean = false

    var user_id: String? = null

    var pendingDeletion: Boolean = false

    var new_papers: Boolean? = null

    /**
     * Shows the stored name only when isRenamed says it differs from the generated label;
     * otherwise it shows the styled generated label.
     */
    val displayName: CharSequence
        get() {
            val autoCompleteDisplayName = generateDisplayableName()
            val isRenamedName = isRenamed
            return if (isRenamedName) this.name as CharSequence else autoCompleteDisplayName
        }

    /**
     * Compares the plain text of the generated label with name, ignoring case. A name that matches
     * the label except for letter case is not treated as a rename, so displayName keeps the styled
     * version.
     */
    val isRenamed: Boolean
        get() {
            val autoCompleteDisplayName = generateDisplayableName()
            return this.name != null && !autoCompleteDisplayName.toString().equals(this.name, ignoreCase = true)
        }

    var sort_index: Int? = 0

    var all_journals: Boolean = false

    /**
     * The setter stores a new RealmList holding the given elements rather than the passed list
     * instance.
     */
    var terms: RealmList<Terms> = RealmList()
        set(value) {
            field = RealmList()
            field.addAll(value)
        }

    var excludes: RealmList<Terms> = RealmList()
        set(value) {
            field = RealmList()
            field.addAll(value)
        }

    /**
     * Not persisted, so every loaded or newly created instance starts out true.
     */
    @Ignore
    var checked: Boolean = true

    /**
     * Builds the label with bold brackets and coloured names and logic words. For terms A(and),
     * B(and), C(or), D(and), the groups are [A,B] and [C,D], and the result reads "(A and B) or (C
     * and D)". A filter with no terms gives "N/A".
     */
    fun generateDisplayableName(): CharSequence {
        if (this.terms.size == 0) return SpannableString("N/A")
        val t = arrayListOf<List<Terms>>()
        var listt = arrayListOf<Terms>()

        // Split the terms into groups, a new group starts before each "or" term
        var i = 0
        val termsSize = this.terms.size
        // A term closes its group when the next term's logic_flow is "or", case-insensitively, so
        // every "or" term opens a new group. The last term always closes the final group.
        while (i < termsSize) {
            val term = this.terms[i++]
            if (i < this.terms.size) {
                val nextTerm = this.terms[i]!!
                if (nextTerm.logic_flow.equals("or", ignoreCase = true)) {
                    if (term != null) listt.add(term)
                    t.add(listt)
                    listt = arrayListOf<Terms>()
                } else if (term != null) listt.add(term)
            } else {
                if (term != null) listt.add(term)
                t.add(listt)
            }
        }

        if (t.size == 0) t.add(arrayListOf(*this.terms.toTypedArray()))

        // Brackets are only added when there is more than one group; a single group renders as "A
        // and B".
        val hasMultipleGroups = t.size > 1
        var result: CharSequence = StringBuffer()
        var groupIndex = 0

        while (groupIndex < t.size) {
            val group = t[groupIndex]
            var displayName: CharSequence = StringBuffer()
            var groupItemIndex = 0

            while (groupItemIndex < group.size) {
                val term = group[groupItemIndex]
                val name = term.displayedName
                val logicFlow = term.logic_flow

                val lb = SpannableString("(")
                lb.setSpan(StyleSpan(Typeface.BOLD), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                val rb = SpannableString(")")
                rb.setSpan(StyleSpan(Typeface.BOLD), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                val nameStr = SpannableString(name)
                // The name colour follows night mode so it stays readable on either background.
                nameStr.setSpan(ForegroundColorSpan(Color.parseColor(if (Utils.isNightMode()) "#eeeeee" else "#323232")), 0, name.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // For a term with a logic_flow, the " logic " separator is left out only for the
                // very first term. The opening bracket goes before the first term of each group
                // and the closing bracket after the last term, in both cases only when there are
                // several groups.
                val logicStr = if (logicFlow.isNullOrEmpty()) null else {
                    val spannableString = SpannableString(logicFlow)
                    spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#F94687")), 0, logicFlow.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    TextUtils.concat((if (groupItemIndex == 0 && groupIndex == 0) "" else TextUtils.concat(" ", spannableString, " ")),
                            if (groupItemIndex == 0 && hasMultipleGroups) lb else "",
                            nameStr, if (groupItemIndex == group.size - 1 && hasMultipleGroups) rb else "")
                }

                // A term without a logic_flow gets no separator. The first term overall is its
                // bare name. Any other such term gets an opening bracket at the start of its group
                // and a closing bracket after its name whenever there are several groups.
                if (logicStr == null) {
                    displayName = if (groupIndex == 0 && groupItemIndex == 0) {
                        TextUtils.concat(displayName, nameStr)
                    }
                    else {
                        TextUtils.concat(displayName, (if (groupItemIndex == 0 && hasMultipleGroups) lb else ""),
                                nameStr, if (hasMultipleGroups) rb else "")
                    }
                }
                else displayName = TextUtils.concat(displayName, logicStr)

                groupItemIndex++
            }
            result = TextUtils.concat(result, displayName)
            groupIndex++
        }
        return result
    }

    /**
     * Adds or removes excludedTerm within the first existing entry whose match_field matches. When
     * nothing absorbs it, an add appends it as a new entry and a removal does nothing. With an
     * empty list, only an add has any effect.
     */
    fun updateExclude(excludedTerm: Terms, addTerm: Boolean) {
        if (this.excludes.isEmpty()) {
            if (addTerm) {
                excludes.add(excludedTerm)
            }
            return
        }

        // The plain returns inside this inline forEach leave updateExclude entirely, so only the
        // first matching entry is changed. return@forEach only moves on to the next entry.
        this.excludes.forEach { term ->
            if (term.match_field == excludedTerm.match_field) {
                when(term.match_field) {

                    "topic",
                    "abstract" -> {
                        // Abstract entries with a different match_type are passed over, so the
                        // term can end up appended as a separate entry.
                        if (term.match_field == "abstract" && term.match_type != excludedTerm.match_type) return@forEach
                        if (addTerm) {
                            // Merges the new values and removes duplicates, keeping each value
                            // where it first appeared.
                            term.terms?.addAll(excludedTerm.terms!!)
                            val distinctExcludes = term.terms?.distinct()
                            term.terms?.clear()
                            term.terms?.addAll(distinctExcludes!!)
                        }
                        else {
                            // Removes the given values and drops the whole entry once it has no
                            // values left.
                            term.terms?.removeAll(excludedTerm.terms!!)
                            if (term.terms != null && term.terms!!.isNotEmpty()) return
                            this.excludes.remove(term)
                        }
                        return
                    }

                    "author" -> {
                        // Author entries are matched by trimmed displayedName. Adding an existing
                        // author does nothing, and removing one deletes that entry. A non-matching
                        // author lets the loop continue, so a new author is appended after it.
                        val termExists = termExists(term, excludedTerm, "author")
                        if (addTerm) {
                            if (termExists) {
                                return
                            }
                        }
                        else if (!addTerm && termExists) {
                            this.excludes.remove(term)
                            return
                        }
                    }

                    "research_area_id",
                    "subject_id",
                    "journal_id" -> {
                        if (addTerm) {
                            if (term.ids == null) {
                                term.ids = RealmList()
                            }
                            // Merges the new ids into the entry and removes duplicates, creating
                            // the id list first if it is missing.
                            term.ids?.addAll(excludedTerm.ids!!)
                            val distinctExcludes = term.ids!!.distinct()
                            term.ids?.clear()
                            term.ids?.addAll(distinctExcludes)
                            // After merging subject ids, any research area whose subjects are now
                            // all excluded is turned into an area exclusion.
                            if (term.match_field == "subject_id") {
                                checkSubjectsInResearchAreas(term.ids!!)
                            }
                        }
                        else {
                            term.ids?.removeAll(excludedTerm.ids!!)
                            if (term.ids != null && term.ids!!.isNotEmpty()) return
                            this.excludes.remove(term)
                        }
                        return
                    }

                }
            }
        }

        // Reached only when no entry took the term: no entry with the same field, an abstract
        // entry with a different match_type, or a new author.
        if (addTerm) {
            excludes.add(excludedTerm)
        }
    }

    /**
     * For each research area whose subjects all appear in excludedSubjectIds, adds the area id as
     * an exclusion and removes its subjects from the subject exclusion. For example, if area 7 has
     * subjects 1 and 2 and the excluded subjects are [1,2,5], area 7 becomes excluded and the
     * subject exclusion is left as [5].
     */
    fun checkSubjectsInResearchAreas(excludedSubjectIds: List<Long>) {
        val realmResearchAreas = GeneralQueries.getResearchAreas()
        val newResearchAreas = arrayListOf<Long>()
        val allSubjects = arrayListOf<Long>()
        // Research areas whose subjects are all excluded get excluded as a whole
        realmResearchAreas.forEach { ra ->
            val allSubjectsInArea = arrayListOf<Long>()
            var subjects = arrayListOf(*ra.subjects?.map { it.id }?.toTypedArray() ?: arrayOf())
            allSubjectsInArea.addAll(subjects)
            // Areas with no subjects are skipped, so they are never counted as fully excluded.
            if (allSubjectsInArea.isNullOrEmpty()) return@forEach
            subjects.removeAll(excludedSubjectIds)
            if (subjects.isNullOrEmpty()) {
                newResearchAreas.add(ra.id)
                allSubjects.addAll(allSubjectsInArea)
            }
        }

        if (newResearchAreas.isNotEmpty()) {
            val term = Terms()
            term.match_field = "research_area_id"
            val distinctResearchAreas = newResearchAreas.distinct()
            term.ids = RealmList()
            term.ids?.addAll(distinctResearchAreas)
            updateExclude(term, true)
        }

        if (allSubjects.isNotEmpty()) {
            val term = Terms()
            term.match_field = "subject_id"
            val distinctSubjects = allSubjects.distinct()
            term.ids = RealmList()
            term.ids?.addAll(distinctSubjects)
            // Removing these subjects goes through updateExclude's removal branch, which does not
            // call this method again.
            updateExclude(term, false)
        }
    }

    /**
     * Re-includes subjectIds that are covered by an excluded research area. It removes that area's
     * exclusion and excludes the area's other subjects instead. For example, if area 7 with
     * subjects 1, 2 and 3 is excluded and subject 2 is re-included, area 7 is removed and subjects
     * 1 and 3 become excluded.
     */
    fun updateExcludeForSubjects(subjectIds: List<Long>) {
        val activeResearchAreas = arrayListOf<Long>()
        this.excludes.forEach { term ->
            if (term.match_field == "research_area_id" && !term.ids.isNullOrEmpty()) {
                activeResearchAreas.addAll(term.ids!!)
            }
        }

        val subjectsToAdd = arrayListOf<Long>()
        val researchAreasToRemove = arrayListOf<Long>()
        // An excluded research area that contains one of these subjects is replaced by its other subjects
        if (activeResearchAreas.isNotEmpty()) {
            val subjects = GeneralQueries.getSubjectsForIds(subjectIds)
            subjects.forEach { subject ->
                subject.research_area_ids?.let {
                    if (it.isNotEmpty()) {
                        // Finds which of this subject's research areas are currently excluded.
                        val ra = commonElements(activeResearchAreas, subject.research_area_ids!!)
                        if (!ra.isNullOrEmpty()) {
                            researchAreasToRemove.addAll(ra)
                            val rs = GeneralQueries.getResearchAreasForIds(ra.toList())
                            for (researchArea in rs) {
                                subjectsToAdd.addAll(researchArea.subjects?.filterNot {
                                    // Only the subjects being re-included are left out; every other
                                    // subject of the area stays excluded.
                                    it.id in subjectIds
                                }?.map { it.id }.orEmpty())
                            }
                        }
                    }
                }
            }
        }

        if (researchAreasToRemove.isNotEmpty()) {
            val term = Terms()
            term.match_field = "research_area_id"
            val idList = researchAreasToRemove.distinct()
            term.ids = RealmList()
            term.ids?.addAll(idList)
            updateExclude(term, false)
        }

        if (subjectsToAdd.isNotEmpty()) {
            val term = Terms()
            term.match_field = "subject_id"
            val idList = subjectsToAdd.distinct()
            term.ids = RealmList()
            term.ids?.addAll(idList)
            // If a subject_id entry already exists, this merge also runs
            // checkSubjectsInResearchAreas. Because the re-included subjects are left out, the
            // area just removed does not come back fully excluded because of them.
            updateExclude(term, true)
        }
    }

    /**
     * Returns the values of list1 that also occur in list2, in list1 order. A duplicate in list1
     * appears once for each copy.
     */
    private fun commonElements(list1: ArrayList<Long>, list2: RealmList<Long>): ArrayList<Long> {
        val common = arrayListOf<Long>()
        list1.forEach { n1 ->
            for (n2 in list2) {
                if (n1 == n2) {
                    common.add(n1)
                    break
                }
            }
        }
        return common
    }

    /**
     * Topic and abstract terms match when their first values are equal after trimming, ignoring
     * case. Either side being empty or null gives false. Authors match on their trimmed
     * displayedName, and any other field gives false.
     */
    private fun termExists(term: Terms, matchTerm: Terms, matchField: String): Boolean {
        when (matchField) {
            "abstract",
            "topic" -> {
                if (!term.terms.isNullOrEmpty() && term.terms!!.size > 0 && !matchTerm.terms.isNullOrEmpty() && matchTerm.terms!!.size > 0) {

                    if (!Utils.isStringNullOrEmpty(term.terms!![0]) && !Utils.isStringNullOrEmpty(matchTerm.terms!![0])) {
                        return term.terms!![0]!!.trim().equals(matchTerm.terms!![0]!!.trim(), ignoreCase = true)
                    }
                }
            }
            "author" -> {
                return term.displayedName.trim() == matchTerm.displayedName.trim()
            }

        }

        return false
    }

    /**
     * Flattens the exclusions of one field into Terms that each hold a single value, for counting
     * or listing. A field that is not listed here gives an empty list.
     */
    fun unwrapTerms(matchField: String): ArrayList<Terms> {
        val result = arrayListOf<Terms>()
        val ts = this.excludes
        when(matchField) {
          "author" -> {
              // Produces one entry per author exclusion, built from its displayedName, not one per
              // stored value.
              for (term in ts) {
                  if (term.match_field == "author" && !term.terms.isNullOrEmpty()) {
                          val t = Terms()
                          t.match_field = "author"
                          t.terms = RealmList(term.displayedName.toString())
                          result.add(t)
                  }
              }
          }

          "topic" -> {
              for (term in ts) {
                  if (term.match_field == "topic" && !term.terms.isNullOrEmpty()) {
                      term.terms!!.forEach {
                          val t = Terms()
                          t.match_field = "topic"
                          t.terms = RealmList(it)
                          result.add(t)
                      }
                  }
              }
          }

          "abstract" -> {
              for (term in ts) {
                  if (term.match_field == "abstract" && !term.terms.isNullOrEmpty()) {
                      term.terms!!.forEach {
                          val t = Terms()
                          t.match_field = "abstract"
                          // Keeps match_type so each split abstract value keeps the same matching
                          // mode.
                          t.match_type = term.match_type
                          t.terms = RealmList(it)
                          result.add(t)
                      }
                  }
              }
          }

          "journal_id" -> {
              for (term in ts) {
                  if (term.match_field.equals(matchField, ignoreCase = false) && !term.ids.isNullOrEmpty()) {
                      term.ids!!.forEach {
                          // Only journal ids that getJournalLight resolves are kept, so the count
                          // can be lower than the number of stored ids.
                          val j = JournalQueries.getJournalLight(it)
                          if (j != null) {
                              val t = Terms()
                              t.match_field = term.match_field
                              t.ids = RealmList(it)
                              result.add(t)
                          }
                      }
                  }
              }
          }

          "research_area_id",
          "subject_id" -> {
              for (term in ts) {
                  if (term.match_field.equals(matchField, ignoreCase = false) && !term.ids.isNullOrEmpty()) {
                      term.ids!!.forEach {
                          val t = Terms()
                          t.match_field = term.match_field
                          t.ids = RealmList(it)
                          result.add(t)
                      }
                  }
              }
          }

        }
        return result
    }

    fun getSubjects() {
        var result = arrayListOf<Terms>()
        this.excludes.forEach { term ->
            if (term.match_field == "research_area_id" && (term.ids != null && !term.ids!!.isEmpty())) {

            }
        }
    }

    /**
     * Counts distinct subjects, including every subject of each excluded research area. For
     * example, a subject exclusion [1,5] plus area 7 with subjects 1 and 2 counts 3. Other fields
     * count the entries from unwrapTerms.
     */
    fun excludeCount(matchField: String): Int {
        if (matchField == "subject_id") {
            var subjectIds = arrayListOf<Long>()
            // Excluded research areas count with all of their subjects
            this.excludes.forEach { term ->
                if (term.match_field == "subject_id" && !term.ids.isNullOrEmpty()) {
                    subjectIds.addAll(term.ids!!)
                }
                else if (term.match_field == "research_area_id" && !term.ids.isNullOrEmpty()) {
                    val rs = GeneralQueries.getResearchAreasForIds(term.ids!!)
                    rs?.forEach { researchArea ->
                        val s = researchArea.subjects?.map { it.id }.orEmpty()
                        subjectIds.addAll(s)
                    }
                }
            }

            return subjectIds.distinct().size
        }

        return this.unwrapTerms(matchField).size
    }

    /**
     * Returns a new list holding the same Terms objects as excludes, with the default Realm
     * instance opened before the copy and closed after it.
     */
    fun getExcludesCopy(): RealmList<Terms> {
        val result = RealmList<Terms>()
        val ts = Realm.getDefaultInstance()
        result.addAll(this.excludes)
        ts.close()
        return result
    }

    /**
     * Returns the ids of the last entry with this match_field that has ids, not a union of all
     * such entries. Returns null when there is none.
     */
    fun getIds(matchField: String): List<Long>? {
        var array: RealmList<Long>? = null
        if (!this.excludes.isEmpty()) {
            for (term in this.excludes) {
                if (term.match_field == matchField && !term.ids.isNullOrEmpty()) {
                    array = term.ids
                }
            }
        }

        return array
    }

    /**
     * Field-name strings that match the persisted property names declared above.
     */
    interface Cols {
        companion object {
            val Id = "id"
            val Name = "name"
            val OpenOnly = "open_only"
            val Excludes = "excludes"
            val NewPapers = "new_papers"
            val SortIndex = "sort_index"
        }
    }
}
