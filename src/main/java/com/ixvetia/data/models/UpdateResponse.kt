/*
 * Holds an app string with versionCode and forceUpdate, both stored as Int.
 */
package com.ixvetia.data.models

data class UpdateResponse(
    val app: String,
    val versionCode: Int,
    val forceUpdate: Int
)
