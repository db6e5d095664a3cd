/*
 * Captures ArrayList<PublicationsBucketsModel> so Gson can rebuild a list of buckets from a JSON
 * array.
 */
package io.raltanor.stackademia.ui.activities.onboarding.deprecated

import com.google.gson.reflect.TypeToken

import io.raltanor.stackademia.data.models.onboarding.publication.PublicationsBucketsModel

import java.util.ArrayList

class OnboardingPublicationsActivityOnCreateListOfBuckets1 : TypeToken<ArrayList<PublicationsBucketsModel>>()
