/*
 * Callback that reports the chosen spinner item by position, id and label.
 */
package com.ixvetia.utils

interface SpinnerInterface {
    fun selection(position: Int, id: String, label: String)
}
