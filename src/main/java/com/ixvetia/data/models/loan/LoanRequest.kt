/*
 * Carries the amount, period, reason and guarantor ids for a loan.
 */
package com.ixvetia.data.models.loan

data class LoanRequest(
    val amount: Double,
    val period: String,
    val guarantors: List<Int>,
    val reason: String
)
