package io.raltanor.stackademia.network.response.user

import io.raltanor.stackademia.data.models.user.UserModel

/**
 * Wrapper of the full user reply; data is null when the body has no "data" key.
 */
data class UserResponseData(
    val data: UserModel?
)
