// Stand-in for part of the MPAndroidChart library, written for this app: the colour helper it calls.
package com.github.mikephil.charting.utils

object ColorTemplate {
    /** "#RRGGBB" to an opaque colour int. */
    fun rgb(hex: String): Int = (0xFF000000L or hex.removePrefix("#").toLong(16)).toInt()
}
