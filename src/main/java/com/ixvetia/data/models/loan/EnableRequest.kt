/*
 * Holds one Boolean flag saying whether something should be enabled.
 */
package com.ixvetia.data.models.loan

data class EnableRequest (
    val enable: Boolean
)
