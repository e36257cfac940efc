/*
 * One member's collected and expected amounts, with complete and incomplete counts.
 */
package com.ixvetia.data.models.group

data class MemberSummary(
    val collected: Double,
    val complete: Int,
    val expected: Double,
    val firstName: String,
    val incomplete: Int,
    val lastName: String
)
