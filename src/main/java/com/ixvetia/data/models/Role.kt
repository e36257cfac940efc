/*
 * Pairs a numeric id with a role string; data-class equality compares both fields.
 */
package com.ixvetia.data.models

data class Role(
    val id: Int,
    val role: String
)
