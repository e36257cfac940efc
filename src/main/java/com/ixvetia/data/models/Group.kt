/*
 * Immutable group record where dates and identifiers are plain strings and isDeleted is an Int.
 */
package com.ixvetia.data.models

/**
 * As a data class, equals, hashCode and copy cover all thirteen constructor properties.
 */
data class Group (val contributionAmount: Int,
                  val createdAt: String,
                  val id: Int,
                  val identity: String,
                  val currency: String,
                  val isDeleted: Int,
                  val name: String,
                  val photo: String,
                  val roundIntervalId: Int,
                  val startDate: String,
                  val interval: String,
                  val type: String,
                  val updatedAt: String)
