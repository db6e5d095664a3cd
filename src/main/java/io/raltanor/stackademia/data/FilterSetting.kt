/*
 * Holds three filter options; reset restores them to null, 50 and false.
 */
package io.raltanor.stackademia.data

class FilterSetting {
    var openOnly: Boolean? = null;
    var topPapersType: Int? = 50
    var topPapersEnabled = false;

    fun reset() {
        openOnly = null;
        topPapersType = 50;
        topPapersEnabled = false;
    }
}
