/*
 * Holds a nullable mutable ArrayList of University objects, carried inside UniversitiesModel's
 * data field.
 */
package io.raltanor.stackademia.data.models.onboarding.university

import io.raltanor.stackademia.data.realm.objects.University

class UniversitiesDataModel(
    val universities: ArrayList<University>?
)
