/*
 * Click callback that hands the selected HomeItem to the implementer.
 */
package com.ixvetia.data.interfaces

import com.ixvetia.data.models.HomeItem

interface OnItemClick {
    fun onItemClicked(item: HomeItem)
}
