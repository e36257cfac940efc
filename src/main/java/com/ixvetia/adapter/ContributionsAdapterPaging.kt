/*
 * Renders paged contribution records in one of three layouts, fixed by the constructor's type for
 * every row. PagingDataAdapter supplies items from PagingData and uses CONTRIBUTION_COMPARATOR to
 * work out which rows changed between submitted pages. Rows that are not yet loaded come back as
 * null and get no binding. Loaded rows get a balance, a success or cancel background, a date or
 * name, and a click callback carrying the record.
 */
package com.ixvetia.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixvetia.R
import com.ixvetia.data.models.group.ContributionsResponse
import com.ixvetia.databinding.LayoutContributionBinding
import com.ixvetia.databinding.LayoutContributionByMemberBinding
import com.ixvetia.databinding.LayoutContributionMemberBinding
import com.ixvetia.utils.bindBalance
import com.ixvetia.utils.toPrettyDate
import com.ixvetia.utils.ugx

class ContributionsAdapterPaging(
    private val type: ContributionType,
    private val onContributionClick: (ContributionsResponse) -> Unit
) : PagingDataAdapter<ContributionsResponse, RecyclerView.ViewHolder>(CONTRIBUTION_COMPARATOR) {

    /**
     * Picked once per adapter; it alone decides the layout of every row.
     */
    enum class ContributionType {
        SUMMARY, DETAIL, MEMBER_BASED
    }

    /**
     * Returns one value for all positions, so any recycled holder fits any position.
     */
    override fun getItemViewType(position: Int): Int {
        return when (type) {
            ContributionType.SUMMARY -> TYPE_SUMMARY
            ContributionType.DETAIL -> TYPE_DETAIL
            ContributionType.MEMBER_BASED -> TYPE_MEMBER_BASED
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Unreachable else: getItemViewType yields only the three constants in the companion.
        return when (viewType) {
            TYPE_SUMMARY -> SummaryViewHolder(
                LayoutContributionBinding.inflate(inflater, parent, false)
            )
            TYPE_DETAIL -> DetailViewHolder(
                LayoutContributionMemberBinding.inflate(inflater, parent, false)
            )
            TYPE_MEMBER_BASED -> MemberBasedViewHolder(
                LayoutContributionByMemberBinding.inflate(inflater, parent, false)
            )
            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Besides reading the row, getItem tells the paging library which position is being shown,
        // which can trigger loading of nearby pages; it returns null for placeholders.
        val item = getItem(position)
        if (item == null) {
            // Placeholder items are left unbound
            return
        }

        val context = holder.itemView.context
        // Outstanding amount: a target of 20000 with 5000 paid gives 15000, and overpaying by 2000
        // gives -2000, passed on unchanged to bindBalance.
        val balance = item.totalAmountToCollect - item.contributedThisPeriod

        when (holder) {
            is SummaryViewHolder -> with(holder.binding) {
                holder.itemView.apply {
                    // Reset on each bind so recycled views report the record they currently show.
                    setOnClickListener { onContributionClick(item) }
                    bindBackground(this, item)
                }
                round.text = item.intervalNumber.toString()
                collected.text = item.contributedThisPeriod.ugx()
                bindBalance(this.balance, context, balance)
                date.text = item.formatDate()
            }

            is DetailViewHolder -> with(holder.binding) {
                holder.itemView.apply {
                    setOnClickListener { onContributionClick(item) }
                    bindBackground(this, item)
                }
                // An empty first argument goes to full_name, and trim removes whitespace left at
                // the ends of the result.
                name.text = context.getString(R.string.full_name, "", item.firstName, item.lastName).trim()
                collected.text = item.contributedThisPeriod.ugx()
                phone.text = item.phone
                bindBalance(this.balance, context, balance)
            }

            is MemberBasedViewHolder -> with(holder.binding) {
                holder.itemView.apply {
                    setOnClickListener { onContributionClick(item) }
                    bindBackground(this, item)
                }
                round.text = item.intervalNumber.toString()
                collected.text = item.contributedThisPeriod.ugx()
                bindBalance(this.balance, context, balance)
                date.text = item.formatDate()
            }
        }
    }

    private fun bindBackground(view: View, data: ContributionsResponse) {
        view.setBackgroundResource(
            if (data.contributedThisPeriod >= data.totalAmountToCollect) {
                R.drawable.success_btn
            } else {
                R.drawable.cancel_btn
            }
        )
    }

    private fun ContributionsResponse.formatDate(): String {
        // Exact, case-sensitive match: only "Daily" shows one date, and any other name such as
        // "daily" or "Weekly" shows a start-to-end range.
        return if (intervalName == "Daily") {
            intervalStartDate.toPrettyDate()
        } else {
            "${intervalStartDate.toPrettyDate()} to ${intervalEndDate.toPrettyDate()}"
        }
    }

    inner class SummaryViewHolder(val binding: LayoutContributionBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class DetailViewHolder(val binding: LayoutContributionMemberBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class MemberBasedViewHolder(val binding: LayoutContributionByMemberBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        private const val TYPE_SUMMARY = 0
        private const val TYPE_DETAIL = 1
        private const val TYPE_MEMBER_BASED = 2

        /**
         * DiffUtil pairs old and new rows by intervalNumber, then uses equals to decide whether a
         * paired row must be rebound.
         */
        val CONTRIBUTION_COMPARATOR = object : DiffUtil.ItemCallback<ContributionsResponse>() {
            override fun areItemsTheSame(
                oldItem: ContributionsResponse,
                newItem: ContributionsResponse
            ): Boolean = oldItem.intervalNumber == newItem.intervalNumber

            override fun areContentsTheSame(
                oldItem: ContributionsResponse,
                newItem: ContributionsResponse
            ): Boolean = oldItem == newItem
        }
    }
}
