/*
 * Holds loan settings with a nested Interests object; timestamps are plain strings and isDeleted
 * is an Int.
 */
package com.ixvetia.data.models.loan

data class LoanDetail(
    val createdAt: String,
    val groupId: Int,
    val guarantors: Int,
    val id: Int,
    val interests: Interests,
    val isDeleted: Int,
    val penalty: Int,
    val updatedAt: String
)
