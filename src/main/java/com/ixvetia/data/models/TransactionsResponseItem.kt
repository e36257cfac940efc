/*
 * Flat immutable record of one contribution: amount, dates, group, member and interval ids,
 * payment method, status and member names; notes is typed Any, so readers must check its runtime
 * type before use.
 */
package com.ixvetia.data.models

data class TransactionsResponseItem(
    val amount: Int,
    val contributionDate: String,
    val createdAt: String,
    val groupId: Int,
    val id: Int,
    val intervalEndDate: String,
    val intervalStartDate: String,
    val isDeleted: Int,
    val memberId: Int,
    val notes: Any,
    val paymentMethod: String,
    val recordedBy: Int,
    val status: String,
    val intervalNumber: Int,
    val firstName: String,
    val lastName: String,
    val intervalName: String
)
