/*
 * Holds the full generic type ArrayList<GuidanceContent> so Gson can rebuild that list from JSON.
 */
package io.raltanor.stackademia.ui.activities.onboarding.deprecated

import com.google.gson.reflect.TypeToken

import io.raltanor.stackademia.data.realm.objects.promoted.GuidanceContent

import java.util.ArrayList

class OnboardingPublicationsActivityOnActivityResultListOfPromotedContent2 : TypeToken<ArrayList<GuidanceContent>>()
