/*
 * Group totals: collected against expected amounts, overall, female and male member counts, plus
 * name and type.
 */
package com.ixvetia.data.models.group

data class GroupSummary(
    val collected: Double,
    val expected: Double,
    val female: Int,
    val male: Int,
    val members: Int,
    val name: String,
    val type: String,
    val isLoan: String?
)
