/*
 * Gives Gson the generic type ArrayList<Long> for id lists.
 */
package io.raltanor.stackademia.ui.activities.onboarding.deprecated

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class OnboardingPublicationsActivityOnCreateListOfPublicationsIds2 : TypeToken<ArrayList<Long>>()
