/*
 * Captures ArrayList<Long> so Gson can rebuild subject ids.
 */
package io.raltanor.stackademia.ui.activities.onboarding.deprecated

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class OnboardingPublicationsActivityOnCreateListOfSubjectsIds1 : TypeToken<ArrayList<Long>>()
