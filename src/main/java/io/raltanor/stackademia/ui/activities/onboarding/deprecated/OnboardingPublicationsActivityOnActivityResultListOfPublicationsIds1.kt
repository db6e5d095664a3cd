/*
 * Gives Gson the type ArrayList<Long> for reading JSON id arrays.
 */
package io.raltanor.stackademia.ui.activities.onboarding.deprecated

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class OnboardingPublicationsActivityOnActivityResultListOfPublicationsIds1 : TypeToken<ArrayList<Long>>()
