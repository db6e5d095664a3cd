package io.raltanor.stackademia.data.models.onboarding.content_type

import io.raltanor.stackademia.data.realm.objects.Journal
import io.realm.RealmList

/**
 * A journal content type: its display name and its key. The list headers are built from those
 * two alone, so the other fields have defaults.
 */
data class ContentTypeModel(
    val name: String,
    val content_type: String,
    val image_url: String? = null,
    val selected_image_url: String? = null,
    val sort_index: Int = 0,
    val top_journals: RealmList<Journal>? = null
)
