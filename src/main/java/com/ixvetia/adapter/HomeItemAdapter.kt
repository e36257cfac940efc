/*
 * Shows home summary cards, each with a title and two labelled values read from the first two
 * entries of its inner list. setData replaces the whole list and redraws every card.
 */
package com.ixvetia.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvetia.data.models.DataItem
import com.ixvetia.databinding.LayoutHomeItemBinding

class HomeItemAdapter : RecyclerView.Adapter<HomeItemAdapter.ItemViewHolder>() {

    private var items: List<DataItem> = emptyList()

    inner class ItemViewHolder(val binding: LayoutHomeItemBinding) : RecyclerView.ViewHolder(binding.root)

    fun setData(newItems: List<DataItem>) {
        this.items = newItems.toMutableList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            LayoutHomeItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        holder.binding.apply {
            tvTitle.text = item.title
            // Each DataItem needs at least two entries in items, because indexes 0 and 1 are read
            // unchecked and a shorter list throws IndexOutOfBoundsException. Entries after the
            // second are not shown.
            tvTitleOne.text = item.items[0].title
            tvTitleTwo.text = item.items[1].title
            tvLabelOne.text = item.items[0].value
            tvLabelTwo.text = item.items[1].value
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
