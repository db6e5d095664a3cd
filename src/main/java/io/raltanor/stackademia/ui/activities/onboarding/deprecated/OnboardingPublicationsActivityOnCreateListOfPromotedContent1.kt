/*
 * Captures ArrayList<CampaignIdsObject> so Gson can rebuild campaign id objects from a JSON array.
 */
package io.raltanor.stackademia.ui.activities.onboarding.deprecated

import com.google.gson.reflect.TypeToken

import io.raltanor.stackademia.network.request.CampaignIdsObject

import java.util.ArrayList

class OnboardingPublicationsActivityOnCreateListOfPromotedContent1 : TypeToken<ArrayList<CampaignIdsObject>>()
