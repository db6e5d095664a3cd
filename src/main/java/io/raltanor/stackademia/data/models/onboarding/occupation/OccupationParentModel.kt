package io.raltanor.stackademia.data.models.onboarding.occupation

import io.raltanor.stackademia.data.realm.objects.Occupation

/**
 * A group of occupations ("what kind of research") with the roles it contains.
 */
data class OccupationParentModel(
    val id: Int,
    val name: String,
    val children: List<Occupation>
)
