/*
 * Describes a user record that mixes plain values, stored-object types and lists, with Gson
 * mapping the JSON keys journal_ids and journal_content_types onto journalIds and
 * journalContentTypes.
 */
package io.raltanor.stackademia.data.models.user

import com.google.gson.annotations.SerializedName
import io.raltanor.stackademia.data.realm.objects.ContentType
import io.raltanor.stackademia.data.realm.objects.Journal
import io.raltanor.stackademia.data.realm.objects.MyPapersWork
import io.raltanor.stackademia.data.realm.objects.Occupation
import io.raltanor.stackademia.data.realm.objects.PaperFilter
import io.raltanor.stackademia.data.realm.objects.Tool
import io.raltanor.stackademia.data.realm.objects.University
import io.raltanor.stackademia.data.realm.objects.user.Country
import io.raltanor.stackademia.data.realm.objects.user.Engagements
import io.realm.RealmList

/**
 * Only id is non-nullable, and only journalIds has a default, so code that builds this must pass
 * every other property explicitly, even as null. filters is the one var, so it can be replaced
 * after construction, and journalContentTypes is a RealmList rather than a plain List.
 */
data class UserModel(
        val id: Long,
        val name: String?,
        val image_url: String?,
        val email: String?,
        val auth_type: String?,
        val country: Country?,
        val occupation: Occupation?,
        val university: University?,
        val works: List<MyPapersWork>?,
        val engagements: Engagements?,
        val tools: List<Tool>?,
        @SerializedName("journal_ids")
        val journalIds: ArrayList<Long>? = null,
        val journals: ArrayList<Journal>?,
        var filters: List<PaperFilter>?,
        @SerializedName("journal_content_types")
        val journalContentTypes: RealmList<ContentType>?
)
