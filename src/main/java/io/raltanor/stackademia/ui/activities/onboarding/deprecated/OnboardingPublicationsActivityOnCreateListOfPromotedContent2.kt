/*
 * Lets Gson read a JSON array as ArrayList<GuidanceContent> without losing the element type.
 */
package io.raltanor.stackademia.ui.activities.onboarding.deprecated

import com.google.gson.reflect.TypeToken

import io.raltanor.stackademia.data.realm.objects.promoted.GuidanceContent

import java.util.ArrayList

class OnboardingPublicationsActivityOnCreateListOfPromotedContent2 : TypeToken<ArrayList<GuidanceContent>>()
