/*
 * Realm model for a content type, holding its image URLs, an ordering index and a list of top
 * journals, with a converter from the onboarding model.
 */
package io.raltanor.stackademia.data.realm.objects

import io.raltanor.stackademia.data.models.onboarding.content_type.ContentTypeModel
import io.realm.RealmList
import io.realm.RealmObject

open class ContentType : RealmObject() {

    var name: String? = null
    var content_type: String? = null
    var sort_index = 0
    var image_url: String? = null
    var selected_image_url: String? = null
    var top_journals: RealmList<Journal>? = null

    /**
     * Builds a new unmanaged object from the model; selected_image_url is not copied and stays
     * null.
     */
    fun createContentTypeObject(contentTypeModel: ContentTypeModel): ContentType {
        val contentType = ContentType()
        contentType.apply {
            name = contentTypeModel.name
            content_type = contentTypeModel.content_type
            image_url = contentTypeModel.image_url
            // The model's list is assigned by reference, not copied element by element.
            top_journals = contentTypeModel.top_journals
            sort_index = contentTypeModel.sort_index
        }
        return contentType
    }

}
