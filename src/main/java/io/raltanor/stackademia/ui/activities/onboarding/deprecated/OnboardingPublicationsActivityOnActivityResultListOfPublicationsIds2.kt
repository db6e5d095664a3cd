/*
 * Supplies ArrayList<Long> to Gson so JSON id arrays parse as longs.
 */
package io.raltanor.stackademia.ui.activities.onboarding.deprecated

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class OnboardingPublicationsActivityOnActivityResultListOfPublicationsIds2 : TypeToken<ArrayList<Long>>()
