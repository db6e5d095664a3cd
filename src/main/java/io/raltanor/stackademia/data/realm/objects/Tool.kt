package io.raltanor.stackademia.data.realm.objects

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Tool : RealmObject() {
    @PrimaryKey
    var name: String? = null
    // Settings take the tool's name and are only stored once the tool has a name
    var settings: ToolSetting? = null
        set(value) {
            // Settings assigned before the name is set are dropped and any earlier value is kept;
            // null is stored once a name exists.
            if (name != null) {
                value?.setName(name!!)
                field = value
            }
        }
    var authenticated: Boolean? = null

    interface Cols {
        companion object {
            val Name = "name"
            val OLD_ValidAuth = "valid_auth"
            val Authenticated = "authenticated"
        }
    }
}
