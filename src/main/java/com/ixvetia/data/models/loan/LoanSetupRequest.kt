package com.ixvetia.data.models.loan

/**
 * interest_rate holds the week, biweek and month rates in that order.
 */
data class LoanSetupRequest(
    val interest_rate: List<Double>,
    val guarantors_required: Int,
    val penalty_percentage: Double
)
