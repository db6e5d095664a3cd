/*
 * Captures ArrayList<PublicationModel> so Gson can rebuild a publication list from JSON.
 */
package io.raltanor.stackademia.ui.activities.onboarding.deprecated

import com.google.gson.reflect.TypeToken

import io.raltanor.stackademia.data.models.onboarding.publication.PublicationModel

import java.util.ArrayList

class OnboardingPublicationsActivityOnCreateListOfPublications1 : TypeToken<ArrayList<PublicationModel>>()
