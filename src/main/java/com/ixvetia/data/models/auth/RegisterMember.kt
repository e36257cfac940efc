/*
 * Describes one member inside RegisterRequest; dob and gender are plain strings, roleId an Int.
 */
package com.ixvetia.data.models.auth

data class RegisterMember(
    val dob: String,
    val firstName: String,
    val gender: String,
    val lastName: String,
    val nin: String,
    val phone: String,
    val photo: String,
    val roleId: Int
)
