/*
 * Bundles an Interval list and a Role list into one immutable value.
 */
package com.ixvetia.data.models.auth

data class DataResponse(
    val intervals: List<Interval>,
    val roles: List<Role>
)
