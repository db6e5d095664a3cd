/*
 * Realm row of per-tool credentials and account details. Its key is a name that Tool's settings
 * setter copies in through setName before storing it.
 */
package io.raltanor.stackademia.data.realm.objects

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class ToolSetting : RealmObject() {
    @PrimaryKey
    private lateinit var name: String
    var user_id: Int? = null
    var oauth_token: String? = null
    var oauth_token_secret: String? = null
    var access_token: String? = null
    var refresh_token: String? = null
    var orcid_id: String? = null
    var user_name: String? = null

    fun setName(name: String) {
        this.name = name
    }
}
