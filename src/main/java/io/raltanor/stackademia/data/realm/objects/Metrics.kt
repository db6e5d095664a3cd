/*
 * Realm object holding three optional counters (selected, bookmarked and viewed), each left null
 * when no value was given.
 */
package io.raltanor.stackademia.data.realm.objects

import io.realm.RealmObject

open class Metrics(
    open var selected_count: Int? = null,
    open var bookmarked_count: Int? = null,
    open var viewed_count: Int? = null
) : RealmObject() {

    /**
     * Each constant's text must match its property name exactly, so renaming a property means
     * changing its constant too.
     */
    interface Cols {
        companion object {
            const val selectedCount = "selected_count"
            const val bookmarkedCount = "bookmarked_count"
            const val viewed_count = "viewed_count"
        }
    }
}
