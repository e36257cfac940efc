/*
 * Binds group members into rows that show a titled name, role, phone, date of birth and, during a
 * cash round, a pay order number taken from the row's position. The list lives in items and is
 * replaced by setData, and the cash-round flag is set through isCashRound; both redraw every row.
 * swapItems reorders the same list in place for drag moves. Row taps reach OnMemberClickListener
 * only when the adapter was built in edit or view mode.
 */
package com.ixvetia.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvetia.R
import com.ixvetia.data.models.Member
import com.ixvetia.databinding.LayoutMemberBinding
import com.ixvetia.utils.hide
import com.ixvetia.utils.show
import kotlin.math.abs

class GroupMemberAdapter(
    private val listener: OnMemberClickListener,
    private val isEdit: Boolean = true,
    private val isView: Boolean = false
) : RecyclerView.Adapter<GroupMemberAdapter.ViewHolder>() {

    /**
     * Row order here is the pay order. setData and swapItems change it and also notify the
     * RecyclerView.
     */
    var items: MutableList<Member> = mutableListOf()
    var isCashRound = false

    inner class ViewHolder(val binding: LayoutMemberBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                val position = bindingAdapterPosition
                if ((isEdit || isView) && position != RecyclerView.NO_POSITION) {
                    // Taps reach the listener only in edit or view mode, and only for a row the
                    // adapter still knows.
                    listener.onMemberClick(items[position])
                }
            }
        }

    }

    interface OnMemberClickListener {
        fun onMemberClick(member: Member)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutMemberBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context = holder.itemView.context
        val item = items[position]
        holder.binding.apply {
            role.text = item.roleName
            // Any gender other than exactly "male" gets the R.string.mrs title.
            name.text = context.getString(
                R.string.full_name,
                context.getString(if (item.gender == "male") R.string.mr else R.string.mrs),
                item.firstName,
                item.lastName
            )
            phone.text = item.phone
            dob.text = item.dob
            // The number is the position plus one, so the first row reads 1.
            payOrder.text = (position + 1).toString()
            // The edit icon is only ever hidden, never shown again, and isEdit is fixed at
            // construction, so every row of one adapter looks the same here.
            if (!isEdit) {
                edit.hide()
            }
            if (!isCashRound) {
                payOrder.hide()
            } else {
                payOrder.show()
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setData(newItems: List<Member>) {
        this.items = newItems.toMutableList()
        notifyDataSetChanged()
    }

    fun isCashRound(isCashRound: Boolean){
        this.isCashRound = isCashRound
        notifyDataSetChanged()
    }


    // Function to swap items in the list and notify adapter of the change
    fun swapItems(fromPosition: Int, toPosition: Int): MutableList<Member> {
        // Removing and then inserting shifts the rows in between. For example, moving from 1 to 3
        // in A,B,C,D,E gives A,C,D,B,E, and rows 1 to 3 get new numbers.
        val item = items.removeAt(fromPosition)
        items.add(toPosition, item)
        // Only the two-argument onBindViewHolder is overridden, so rows notified with the payload
        // are still bound in full, which rewrites payOrder.
        notifyItemMoved(fromPosition, toPosition)
        // The rows between take new pay order numbers; the payload keeps the dragged row's holder.
        notifyItemRangeChanged(minOf(fromPosition, toPosition), abs(fromPosition - toPosition) + 1, "payOrder")
        // The returned list is the adapter's own list, so later changes a caller makes to it reach
        // the adapter with no notify.
        return items
    }
}
