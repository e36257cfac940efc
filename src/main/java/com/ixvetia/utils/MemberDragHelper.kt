/*
 * Adds drag-to-reorder to a member list through an ItemTouchHelper callback that allows only
 * vertical drags and no swipes. Each move swaps two adapter rows. The order from the last swap is
 * reported once, when the dragged row is released.
 */
package com.ixvetia.utils

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.ixvetia.adapter.GroupMemberAdapter
import com.ixvetia.data.models.Member

object MemberDragHelper {

    /**
     * Lets members be dragged up and down the list of members shown by adapter. When a drag that
     * moved someone ends, onReordered gets the new order.
     */
    fun attach(
        recyclerView: RecyclerView,
        adapter: GroupMemberAdapter,
        members: List<Member>,
        onReordered: (List<Member>) -> Unit
    ) {
        // The callback shares this across every move of one drag. It stays null when nothing was
        // swapped, so picking a row up and dropping it in place reports nothing.
        var reordered: List<Member>? = null
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                reordered = adapter.swapItems(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
                return true
            }

            // The swipe directions are 0, so this is never called.
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, viewHolder)
                reordered?.let(onReordered)
                // Reset so the next drag doesn't report this drag's order again.
                reordered = null
            }
        }).attachToRecyclerView(recyclerView)
    }
}
