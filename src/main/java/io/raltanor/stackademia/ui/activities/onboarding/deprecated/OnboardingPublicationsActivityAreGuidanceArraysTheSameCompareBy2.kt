/*
 * Sorts GuidanceContent items by campaign_id using compareValues, so equal ids compare as 0 and a
 * null id comes first.
 */
package io.raltanor.stackademia.ui.activities.onboarding.deprecated

import io.raltanor.stackademia.data.realm.objects.promoted.GuidanceContent

import java.util.Comparator

class OnboardingPublicationsActivityAreGuidanceArraysTheSameCompareBy2 : Comparator<GuidanceContent> {
    override fun compare(a: GuidanceContent, b: GuidanceContent): Int {
        return compareValues(a.campaign_id, b.campaign_id)
    }
}
