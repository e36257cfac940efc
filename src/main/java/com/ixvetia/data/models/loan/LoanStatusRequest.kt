/*
 * Request body that APIServices.loanStatus posts as JSON to loans/status.
 */
package com.ixvetia.data.models.loan

data class LoanStatusRequest(
    val id: Int,
    val reason: String,
    val status: String
)
