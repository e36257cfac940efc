/*
 * Pairs a numeric role id with its role text, compared by value.
 */
package com.ixvetia.data.models.auth

data class Role(
    val id: Int,
    val role: String
)
