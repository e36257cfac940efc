/*
 * Describes one loan with its member's name, role and status. @Parcelize generates the Parcelable
 * code so it can be passed in a Bundle.
 */
package com.ixvetia.data.models.loan

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Guarantors is one String here, unlike the List<Int> in LoanRequest. Only approvedBy, approvedOn
 * and repaidOn may be null.
 */
@Parcelize
data class LoanResponseItem(
    val amount: Double,
    val approvedBy: String?,
    val approvedOn: String?,
    val createdAt: String,
    val firstName: String,
    val gender: String,
    val groupId: Int,
    val guarantors: String,
    val id: Int,
    val interest: Double,
    val isDeleted: Int,
    val lastName: String,
    val memberId: Int,
    val penalty: Int,
    val period: String,
    val reason: String,
    val repaidOn: String?,
    val roleName: String,
    val status: String,
    val updatedAt: String
): Parcelable
