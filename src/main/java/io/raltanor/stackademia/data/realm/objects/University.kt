/*
 * Realm record of a university, built from a UniversityModel. createUniversityFromModel fills a
 * new unmanaged object. getUpdatedUniversityFromModel finds the stored row by id, detaches it with
 * copyFromRealm and overwrites the name and both URLs. The changes stay off the database until the
 * copy is written back.
 */
package io.raltanor.stackademia.data.realm.objects

import io.raltanor.stackademia.data.models.UniversityModel
import io.raltanor.stackademia.util.Utils
import io.realm.Realm
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.Required

open class University : RealmObject() {

    fun hasAccess(): Boolean {
        return !Utils.isStringNullOrEmpty(ezproxy_url) || !Utils.isStringNullOrEmpty(oa_url)
    }

    @PrimaryKey
    @Required
    var id: Int? = null
    var name: String? = null
    var ezproxy_url: String? = null
    var oa_url: String? = null

    companion object {
        fun createUniversityFromModel(universityModel: UniversityModel?): University {
            val dbModel = University()
            // A null model yields an empty University whose id is still null.
            if (universityModel == null)
                return dbModel
            dbModel.id = universityModel.id
            dbModel.name = universityModel.name
            dbModel.ezproxy_url = universityModel.ezproxy_url
            dbModel.oa_url = universityModel.oa_url
            return dbModel
        }

        fun getUpdatedUniversityFromModel(universityModel: UniversityModel, realm: Realm): University? {
            val dbModel = realm.where(University::class.java).equalTo(Cols.ID, universityModel.id).findFirst()
            // No stored row with this id means there is nothing to update, so callers get null.
            if (dbModel == null)
                return null
            val dbModelCopy = realm.copyFromRealm(dbModel)
            dbModelCopy.name = universityModel.name
            dbModelCopy.ezproxy_url = universityModel.ezproxy_url
            dbModelCopy.oa_url = universityModel.oa_url
            return dbModelCopy
        }
    }

    interface Cols {
        companion object {
            val ID = "id"
            val Name = "name"
        }
    }
}
