/*
 * Holds one user's profile as read-only fields, with dates kept as unparsed strings and isDeleted
 * stored as an Int rather than a Boolean.
 */
package com.ixvetia.data.models.auth

data class User(
    val createdAt: String,
    val dob: String,
    val firstName: String,
    val gender: String,
    val groupId: Int,
    val id: Int,
    val isDeleted: Int,
    val lastName: String,
    val nin: String,
    val payOrder: Int,
    val phone: String,
    val photo: String,
    val pin: String,
    val roleId: Int,
    val updatedAt: String,
    val roleName: String
)
