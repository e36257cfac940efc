/*
 * Holds a Group, a User, a token, a message and a Member list together as one value.
 */
package com.ixvetia.data.models.auth

import com.ixvetia.data.models.Group
import com.ixvetia.data.models.Member

data class LoginResponse(
    val group: Group,
    val message: String,
    val token: String,
    val user: User,
    val members: List<Member>
)
