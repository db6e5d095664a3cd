/*
 * Orders GuidanceContent items by ascending campaign_id through compareValues, which ranks a null
 * value below any non-null one.
 */
package io.raltanor.stackademia.ui.activities.onboarding.deprecated

import io.raltanor.stackademia.data.realm.objects.promoted.GuidanceContent

import java.util.Comparator

class OnboardingPublicationsActivityAreGuidanceArraysTheSameCompareBy1 : Comparator<GuidanceContent> {
    override fun compare(a: GuidanceContent, b: GuidanceContent): Int {
        return compareValues(a.campaign_id, b.campaign_id)
    }
}
