/*
 * Describes a member's contribution state within one numbered interval, alongside profile fields
 * that may be null.
 */
package com.ixvetia.data.models.group

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so instances can be passed through a Bundle or Intent.
 */
@Parcelize
data class ContributionsResponse(
    val contributedThisPeriod: Int,
    val memberId: Int,
    val firstName: String?,
    val lastName: String?,
    val phone: String?,
    val gender: String?,
    val photo: String?,
    val roleName: String?,
    val intervalEndDate: String,
    val intervalName: String,
    val intervalNumber: Int,
    val intervalStartDate: String,
    val totalAmountToCollect: Int,
): Parcelable
