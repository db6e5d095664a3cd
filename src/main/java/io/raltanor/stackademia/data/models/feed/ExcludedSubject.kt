/*
 * Pairs one ResearchArea with a list of Subject objects. Both properties can be replaced after
 * construction.
 */
package io.raltanor.stackademia.data.models.feed

import io.raltanor.stackademia.data.realm.objects.ResearchArea
import io.raltanor.stackademia.data.realm.objects.Subject

import java.util.ArrayList

class ExcludedSubject(var researchArea: ResearchArea, var subjects: ArrayList<Subject>)
