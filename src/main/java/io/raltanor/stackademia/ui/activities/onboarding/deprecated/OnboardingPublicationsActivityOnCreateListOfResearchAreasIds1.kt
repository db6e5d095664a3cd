/*
 * Captures ArrayList<Long> so Gson can rebuild research area ids.
 */
package io.raltanor.stackademia.ui.activities.onboarding.deprecated

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class OnboardingPublicationsActivityOnCreateListOfResearchAreasIds1 : TypeToken<ArrayList<Long>>()
