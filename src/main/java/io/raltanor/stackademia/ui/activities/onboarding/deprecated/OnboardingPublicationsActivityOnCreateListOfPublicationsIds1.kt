/*
 * Captures ArrayList<Long> so Gson parses JSON ids as longs.
 */
package io.raltanor.stackademia.ui.activities.onboarding.deprecated

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class OnboardingPublicationsActivityOnCreateListOfPublicationsIds1 : TypeToken<ArrayList<Long>>()
