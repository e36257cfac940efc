/*
 * Holds group settings and a RegisterMember list; amounts and ids are Ints, while currency,
 * startDate and type are plain strings.
 */
package com.ixvetia.data.models.auth

data class RegisterRequest(
    val contributionAmount: Int,
    val groupName: String,
    val members: List<RegisterMember>,
    val photo: String,
    val currency: String,
    val roundIntervalId: Int,
    val startDate: String,
    val type: String
)
