/*
 * Maps the user payload: auth tokens and their expiry, profile fields, preferences, permissions,
 * stats, filters, tools, works and journal IDs. Properties marked with @SerializedName read the
 * snake_case key named there, and the others are matched by their own names. Every field except
 * userId is nullable and starts as null, so callers must null-check each one. The token fields,
 * filters and works are var and can be reassigned after parsing.
 */
package io.raltanor.stackademia.network.response

import com.google.gson.annotations.SerializedName
import io.raltanor.stackademia.data.models.StatsModel
import io.raltanor.stackademia.data.models.user.preferences.PreferenceObject
import io.raltanor.stackademia.data.realm.objects.MyPapersWork
import io.raltanor.stackademia.data.realm.objects.Occupation
import io.raltanor.stackademia.data.realm.objects.PaperFilter
import io.raltanor.stackademia.data.realm.objects.Tool
import io.raltanor.stackademia.data.realm.objects.University
import io.realm.RealmList

class UserResponse {


    @SerializedName("auth_type")
    val authType: String? = null
    @SerializedName("access_token")
    var accessToken: String? = null
    @SerializedName("refresh_token")
    var refreshToken: String? = null
    @SerializedName("access_token_expiry")
    var accessTokenExpiry: Long? = null
    val preferences: ArrayList<PreferenceObject>? = null
    val permissions: ArrayList<PreferenceObject>? = null
    val stats: StatsModel? = null
    val name: String? = null
    val email: String? = null
    @SerializedName("occupation_id")
    val occupationId: Int? = null
    @SerializedName("university_id")
    val universityId: Int? = null

    var filters: ArrayList<PaperFilter>? = null
    val university: University? = null
    val occupation: Occupation? = null
    val tools: ArrayList<Tool>? = null
    var works: RealmList<MyPapersWork>? = null

    @SerializedName("image_url")
    val imageUrl: String? = null

    @SerializedName("created_at")
    val createdAt: String? = null

    @SerializedName("new_user")
    val newUser: Boolean? = null

    /**
     * Non-null with a default of 0, so a payload with no user_id gives 0 rather than null.
     */
    @SerializedName("user_id")
    val userId: Long = 0

    @SerializedName("journal_ids")
    val journalIds:ArrayList<Long>? = null
}
