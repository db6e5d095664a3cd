/*
 * Captures the type ArrayList<GuidanceContent> so Gson can turn a JSON array into GuidanceContent
 * elements.
 */
package io.raltanor.stackademia.ui.activities.onboarding.deprecated

import com.google.gson.reflect.TypeToken

import io.raltanor.stackademia.data.realm.objects.promoted.GuidanceContent

import java.util.ArrayList

class OnboardingPublicationsActivityOnActivityResultListOfPromotedContent1 : TypeToken<ArrayList<GuidanceContent>>()
