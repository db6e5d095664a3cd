/*
 * Captures ArrayList<ContentTypeModel> so Gson can rebuild a list of content types from JSON.
 */
package io.raltanor.stackademia.ui.activities.onboarding.deprecated

import com.google.gson.reflect.TypeToken

import io.raltanor.stackademia.data.models.onboarding.content_type.ContentTypeModel

import java.util.ArrayList

class OnboardingPublicationsActivityOnCreateListOfContentTypes1 : TypeToken<ArrayList<ContentTypeModel>>()
