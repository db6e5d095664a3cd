/*
 * Supplies ArrayList<GuidanceContent> as the full generic type for Gson list parsing.
 */
package io.raltanor.stackademia.ui.activities.onboarding.deprecated

import com.google.gson.reflect.TypeToken

import io.raltanor.stackademia.data.realm.objects.promoted.GuidanceContent

import java.util.ArrayList

class OnboardingPublicationsActivityOnCreateListOfPromotedContent3 : TypeToken<ArrayList<GuidanceContent>>()
