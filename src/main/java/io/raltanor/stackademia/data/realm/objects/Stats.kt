/*
 * Builds Realm usage counters, either from a StatsModel or from UserMetrics. Every counter starts
 * at zero, so any field a builder does not set stays zero instead of null. createStats copies all
 * six fields, while createStatsFromUserMetrics sets only four counters and leaves invitees_count
 * and updated at zero.
 */
package io.raltanor.stackademia.data.realm.objects

import io.raltanor.stackademia.data.models.StatsModel
import io.raltanor.stackademia.data.models.user.metrics.UserMetrics
import io.realm.RealmObject
import io.realm.annotations.Required

open class Stats : RealmObject(){
    interface Cols {
        companion object {
            val FiltersCount = "filters_count"
            val BookmarksCount = "bookmarks_count"
            val JournalsCount = "journals_count"
            val InviteesCount = "invitees_count"
            val PapersViewedCount = "papers_viewed_count"
            val Updated = "updated"
        }
    }

    var filters_count : Int? = 0

    var bookmarks_count : Int? = 0

    var journals_count : Int? = 0

    var invitees_count : Int? = 0

    var papers_viewed_count : Int? = 0

    /**
     * Marked required, so Realm rejects null here even though the Kotlin type allows it.
     */
    @Required
    var updated : Int? = 0

    companion object {
        fun createStats(statsModel: StatsModel?): Stats {
            val stats = Stats()
            // A null model gives zero for every counter and for updated, not nulls.
            if(statsModel == null){
                return stats
            }
            stats.filters_count = statsModel.filters_count
            stats.bookmarks_count = statsModel.bookmarks_count
            stats.journals_count = statsModel.journals_count
            stats.invitees_count = statsModel.invitees_count
            stats.papers_viewed_count = statsModel.papers_viewed_count
            stats.updated = statsModel.updated
            return stats
        }
        /**
         * A null metric keeps its default zero; a present one is converted with toInt().
         */
        fun createStatsFromUserMetrics(userMetrics: UserMetrics): Stats{
            val stats = Stats()
            userMetrics.filtersCount?.let {
                stats.filters_count = it.toInt()
            }
            userMetrics.bookmarkedCount?.let {
                stats.bookmarks_count = it.toInt()
            }
            userMetrics.journalsCount?.let {
                stats.journals_count = it.toInt()
            }
            userMetrics.viewedCount?.let {
                stats.papers_viewed_count = it.toInt()
            }
            return stats
        }
    }
}
