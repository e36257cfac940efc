/*
 * Pairs an Int image value with a text label, with no logic.
 */
package com.ixvetia.data.models

data class HomeItem(
    val img: Int,
    val label: String
)
