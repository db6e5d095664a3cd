/*
 * Lets Gson read a JSON array as ArrayList<Long>.
 */
package io.raltanor.stackademia.ui.activities.onboarding.deprecated

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class OnboardingPublicationsActivityOnCreateListOfPublicationsIds3 : TypeToken<ArrayList<Long>>()
