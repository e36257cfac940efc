/*
 * Carries the identity, phone and pin strings together as one immutable request value.
 */
package com.ixvetia.data.models.auth

data class LoginRequest(
    val identity: String,
    val phone: String,
    val pin: String
)
