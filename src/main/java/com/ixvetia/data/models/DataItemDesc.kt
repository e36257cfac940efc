/*
 * Plain pair of non-null strings: a title and its value.
 */
package com.ixvetia.data.models

data class DataItemDesc(val title: String, val value: String)
