package io.raltanor.stackademia.network.request

import io.raltanor.stackademia.data.realm.objects.PaperFilter
import io.raltanor.stackademia.data.realm.objects.Terms

/**
 * A feed (paper filter) to create or replace: the fields of the stored filter the server keeps,
 * with its include terms and exclude terms.
 */
class PaperFilterRequest(filter: PaperFilter) {
    val name: String? = filter.name
    val open_only: Boolean = filter.open_only
    val all_journals: Boolean = filter.all_journals
    val sort_index: Int? = filter.sort_index
    /**
     * Copies are taken when the request is built, so later changes to the filter's lists don't
     * reach it.
     */
    val terms: List<Terms> = ArrayList(filter.terms)
    val excludes: List<Terms> = ArrayList(filter.excludes)
}
