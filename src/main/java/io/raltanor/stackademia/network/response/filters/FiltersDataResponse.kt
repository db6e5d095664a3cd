package io.raltanor.stackademia.network.response.filters

import io.raltanor.stackademia.data.realm.objects.PaperFilter

/**
 * The user's feeds, read straight into stored filters as UserResponse does; null when the reply
 * carries no list.
 */
class FiltersDataResponse {
    /**
     * The filters keep the order the reply lists them in.
     */
    var filters: ArrayList<PaperFilter>? = null
}
