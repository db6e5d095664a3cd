/*
 * Groups nullable lists of journals, each a PublicationModel, and PaperFilter objects;
 * PackageModel carries this in its data field.
 */
package io.raltanor.stackademia.data.models.packages

import io.raltanor.stackademia.data.models.onboarding.publication.PublicationModel
import io.raltanor.stackademia.data.realm.objects.PaperFilter

data class PackageDataModel (
    val journals : List<PublicationModel>?,
    val filters : List<PaperFilter>?
)
