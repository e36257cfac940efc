/*
 * Pages loan records into rows that show the borrower's name, amount, interest rate, status, total
 * repayment and creation date. The row background and the status text are tinted with the status
 * colour. Paging supplies the items, LOAN_COMPARATOR decides which rows changed, and a tap passes
 * the bound loan to onLoanClick.
 */
package com.ixvetia.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixvetia.R
import com.ixvetia.data.models.loan.LoanResponseItem
import com.ixvetia.databinding.LayoutLoanItemBinding
import com.ixvetia.ui.loans.LoanSetupActivity
import com.ixvetia.utils.capitalizeFirstCharRestLower
import com.ixvetia.utils.toPrettyDateTime
import com.ixvetia.utils.ugx

class LoansAdapter(
    private val onLoanClick: (LoanResponseItem) -> Unit
) : PagingDataAdapter<LoanResponseItem, LoansAdapter.LoanViewHolder>(LOAN_COMPARATOR) {

    companion object {
        private val LOAN_COMPARATOR = object : DiffUtil.ItemCallback<LoanResponseItem>() {
            // Loans with the same id count as the same row, and contents are compared with equals,
            // so any changed field rebinds the row.
            override fun areItemsTheSame(
                oldItem: LoanResponseItem,
                newItem: LoanResponseItem
            ): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: LoanResponseItem,
                newItem: LoanResponseItem
            ): Boolean = oldItem == newItem
        }
    }

    inner class LoanViewHolder(val binding: LayoutLoanItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoanViewHolder {
        return LoanViewHolder(
            LayoutLoanItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: LoanViewHolder, position: Int) {
        // getItem returns null for a row that is not loaded yet, and the holder then keeps
        // whatever it showed before.
        val loan = getItem(position) ?: return
        holder.binding.apply {
            val context = this.root.context
            // The title argument is blank, so no title goes before the borrower's name.
            name.text = context.getString(
                R.string.full_name,
                "",
                loan.firstName,
                loan.lastName
            )
            amount.text = ugx(loan.amount)
            interest.text = "${loan.interest}%"
            status.text = capitalizeFirstCharRestLower(loan.status)
            // Interest is treated as a percentage of amount, so the repayment shown is the amount
            // plus that share.
            repayment.text = ugx(loan.interest / 100 * loan.amount + loan.amount)
            // The status must match a LOAN_STATUS constant name after uppercasing, because valueOf
            // throws IllegalArgumentException for any other value.
            val  color = LoanSetupActivity.LOAN_STATUS.valueOf(loan.status.uppercase()).color
            main.setBackgroundColor(color)
            status.setTextColor(color)
            date.text = loan.createdAt.toPrettyDateTime()
            // The listener is set again on each bind, so it holds the loan this recycled holder
            // now shows.
            root.setOnClickListener {
                onLoanClick(loan)
            }
        }
    }
}
