/*
 * Holds a groupId, a message and an identity, where identity is an Int, unlike LoginRequest's
 * String.
 */
package com.ixvetia.data.models.auth

data class RegisterResponse(
    val groupId: Int,
    val message: String,
    val identity: Int
)
