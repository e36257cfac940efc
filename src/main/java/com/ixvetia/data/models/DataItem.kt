/*
 * Titled collection of DataItemDesc title/value entries, kept in list order.
 */
package com.ixvetia.data.models

data class DataItem(val title: String, val items: List<DataItemDesc>)
