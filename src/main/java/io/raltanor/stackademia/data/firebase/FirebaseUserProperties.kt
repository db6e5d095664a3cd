/*
 * Names the Firebase Analytics user properties that AnalyticsManager sets through
 * FirebaseManager.setValueForUserProperty.
 */
package io.raltanor.stackademia.data.firebase

object FirebaseUserProperties {
    const val OCCUPATION = "occupation"
    const val INSTITUTION = "institution"
    const val FILTERS = "filters"
    const val BOOKMARKS = "bookmarks"
    const val JOURNALS = "journals"
    const val TOOLS = "tools"
    const val NOTIFICATIONS = "notifications"
    const val TEST_USER = "test_user"
}
