/*
 * Pages transaction records into rows that show the payer's name, the round label, the period
 * dates, the amount collected, the payment method and the payment time. A tapped record goes to
 * onTransactionClick. DIFF_CALLBACK matches records by id and rebinds those whose contents differ.
 * The payer's name is visible only when PrefManager reports an admin user.
 */
package com.ixvetia.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixvetia.R
import com.ixvetia.data.models.TransactionsResponseItem
import com.ixvetia.databinding.LayoutTransactionBinding
import com.ixvetia.utils.PrefManager
import com.ixvetia.utils.hide
import com.ixvetia.utils.toPrettyDate
import com.ixvetia.utils.ugx

class TransactionsAdapter(
    private val onTransactionClick: (TransactionsResponseItem) -> Unit
) : PagingDataAdapter<TransactionsResponseItem, TransactionsAdapter.TransactionViewHolder>(DIFF_CALLBACK) {

    inner class TransactionViewHolder(val binding: LayoutTransactionBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
        return TransactionViewHolder(
            LayoutTransactionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        val item = getItem(position) ?: return // Skip if item is null
        holder.binding.apply {
            val context = this.root.context
            // For non-admins the name view is hidden but is still filled in below.
            if (!PrefManager.isAdmin()) {
                tvName.hide()
            }
            // The title argument is blank, and trim removes any leading or trailing whitespace
            // from the formatted name.
            tvName.text = context.getString(
                R.string.full_name,
                "",
                item.firstName,
                item.lastName
            ).trim()
            // For example, intervalName Weekly with intervalNumber 3 reads "Weekly (3)".
            tvRound.text = "${item.intervalName} (${item.intervalNumber})"
            // Only an interval named exactly "Daily" shows a single date. Any other name,
            // including other casings, shows a start-to-end range.
            date.text = if (item.intervalName == "Daily") {
                item.intervalStartDate.toPrettyDate()
            } else {
                "${item.intervalStartDate.toPrettyDate()} to ${item.intervalEndDate.toPrettyDate()}"
            }
            collected.text = ugx(item.amount)
            paymentMethod.text = item.paymentMethod
            // createdAt is shown as received, without the date formatting used above.
            paidOn.text = item.createdAt
            root.setOnClickListener {
                onTransactionClick(item)
            }
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<TransactionsResponseItem>() {
            // Records with the same id count as the same row, and contents are compared with
            // equals, so any changed field rebinds the row.
            override fun areItemsTheSame(oldItem: TransactionsResponseItem, newItem: TransactionsResponseItem): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: TransactionsResponseItem, newItem: TransactionsResponseItem): Boolean {
                return oldItem == newItem
            }
        }
    }
}
