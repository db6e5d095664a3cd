package io.raltanor.stackademia.util

/**
 * Settings of the app's Adjust integration.
 */
object AdjustUtils {

    /**
     * The app's invite and campaign links are Adjust tracker links, so opened links are passed on
     * to Adjust for reattribution.
     */
    private const val USING_REATTRIBUTION = true

    @JvmStatic
    fun getUsingReattribution(): Boolean = USING_REATTRIBUTION
}
