/*
 * Wraps an optional UserExistsDataModel under data, which is null unless supplied, so callers must
 * check it before reading the flags.
 */
package io.raltanor.stackademia.data.models.user

data class UserExistsModel(
        val data: UserExistsDataModel? = null
)
