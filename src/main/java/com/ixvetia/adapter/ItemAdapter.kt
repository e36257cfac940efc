/*
 * Shows a fixed list of icon-and-label choices, with at most one highlighted as selected. A tap
 * moves the selection through setSelected and then reports the item to OnItemClick, and
 * getSelectedItem lets callers read the choice back. The selection lives only in selectedPosition,
 * and the highlight is redrawn by notifying the old and new rows.
 */
package com.ixvetia.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixvetia.R
import com.ixvetia.data.interfaces.OnItemClick
import com.ixvetia.data.models.HomeItem
import com.ixvetia.databinding.LayoutItemBinding

class ItemAdapter(
    private val items: List<HomeItem>,
    private val listener: OnItemClick
) : RecyclerView.Adapter<ItemAdapter.ItemViewHolder>() {

    /**
     * A value of -1 means nothing is selected, which getSelectedItem returns as null through
     * getOrNull.
     */
    private var selectedPosition = -1

    inner class ItemViewHolder(val binding: LayoutItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.setOnClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    // The selection changes before the listener runs, so the listener already sees
                    // the new item through getSelectedItem. Tapping the row that is already
                    // selected still calls the listener.
                    setSelected(position)
                    listener.onItemClicked(items[position])
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            LayoutItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val context = holder.itemView.context
        val item = items[position]
        holder.binding.apply {
            itemText.text = item.label
            iconImg.setImageDrawable(ContextCompat.getDrawable(context, item.img))
        }

        // Highlight the selected item
        if (position == selectedPosition) {
            holder.itemView.setBackgroundResource(R.drawable.main_btn)
            holder.binding.itemText.setTextColor(context.getColor(R.color.white))
        } else {
            holder.itemView.setBackgroundResource(R.drawable.gray_bg)
            holder.binding.itemText.setTextColor(context.getColor(R.color.text_color))
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    // Method to set selected item
    fun setSelected(position: Int) {
        // Choosing the current row again, or a position outside 0 until size, changes nothing and
        // triggers no redraw.
        if (position == selectedPosition || position < 0 || position >= items.size) return

        val previousPosition = selectedPosition
        selectedPosition = position
        // Notifying both rows clears the old highlight and draws the new one.
        notifyItemChanged(previousPosition)
        notifyItemChanged(selectedPosition)
    }

    // Method to get the selected item
    fun getSelectedItem(): HomeItem? {
        return items.getOrNull(selectedPosition)
    }
}
