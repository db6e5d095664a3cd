package io.raltanor.stackademia.data.realm.objects.onbording

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Realm model classes must be open. Rows are keyed by the topic string, so saving an existing
 * topic overwrites that row.
 */
open class OnboardingTopic : RealmObject() {

    @PrimaryKey
    var topic: String? = null  // ✅ Unique topic identifier (Primary Key)

    var selected: Boolean = false  // ✅ True if selected

    var subject_ids: RealmList<Long>? = null // ✅ Stores multiple subject IDs

    var research_area_ids: RealmList<Long>? = null // ✅ Stores multiple research area IDs

    /**
     * These strings are used in Realm queries and must match the property names exactly.
     */
    interface Cols {
        companion object {
            const val Topic = "topic"
            const val Selected = "selected"
            const val SubjectIds = "subject_ids"
            const val ResearchAreaIds = "research_area_ids"
        }
    }
}
