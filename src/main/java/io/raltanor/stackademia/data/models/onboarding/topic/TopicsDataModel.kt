/*
 * Holds a nullable list of onboarding topics, carried inside TopicsModel's nullable data field.
 */
package io.raltanor.stackademia.data.models.onboarding.topic

import io.raltanor.stackademia.data.realm.objects.onbording.OnboardingTopic

data class TopicsDataModel(
    val topics : List<OnboardingTopic>?
)
