/*
 * Captures ArrayList<String> so Gson can rebuild a list of strings.
 */
package io.raltanor.stackademia.ui.activities.onboarding.deprecated

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class OnboardingPublicationsActivityOnCreateListOfSelectedContentTypes1 : TypeToken<ArrayList<String>>()
