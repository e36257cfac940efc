/*
 * Groups three integer values, one each for week, biweek and month.
 */
package com.ixvetia.data.models.loan

data class Interests(
    val biweek: Int,
    val month: Int,
    val week: Int
)
