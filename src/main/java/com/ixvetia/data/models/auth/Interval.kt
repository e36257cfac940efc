/*
 * Holds one interval entry; isDeleted is stored as an Int, not a Boolean.
 */
package com.ixvetia.data.models.auth

data class Interval(
    val daysInterval: Int,
    val description: String,
    val id: Int,
    val isDeleted: Int,
    val name: String
)
