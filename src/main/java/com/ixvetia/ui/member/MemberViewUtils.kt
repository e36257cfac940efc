/*
 * Shows one member's details, their contributions list and their collected and outstanding totals.
 * The three functions share state only through the caller. initMemberViews hides the pay button
 * and wires its click to read the debt through a lambda. setupRecyclerView returns the adapter
 * that observeContributions later fills. observeContributions sums each successful result, passes
 * the balance back through updateBalanceDebt so later pay clicks use it, and decides whether the
 * pay button shows.
 */
package com.ixvetia.ui.member

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ixvetia.R
import com.ixvetia.adapter.ContributionsAdapter
import com.ixvetia.data.models.Member
import com.ixvetia.data.models.group.ContributeRequest
import com.ixvetia.data.viewmodel.DataViewModel
import com.ixvetia.ui.contributions.ContributeActivity
import com.ixvetia.utils.PrefManager
import com.ixvetia.utils.ResultState
import com.ixvetia.utils.VerticalSpaceItemDecoration
import com.ixvetia.utils.ugx
import org.threeten.bp.LocalDate

object MemberViewUtils {
    /**
     * Initialize common member view components
     */
    fun initMemberViews(
        context: Context,
        member: Member,
        photoView: ImageView,
        titleView: TextView,
        nameView: TextView,
        phoneView: TextView,
        payButton: View,
        contributeLauncher: ActivityResultLauncher<Intent>?,
        balanceDebt: () -> Int
    ) {
        titleView.text = member.roleName
        // Stays hidden until observeContributions receives a Success with an admin user and a
        // positive balance.
        payButton.visibility = View.GONE

        // With an empty photo no load is started, so photoView keeps whatever image it already
        // had.
        if (member.photo.isNotEmpty()) {
            Glide.with(context)
                .load("https://app.example/uploads/" + member.photo)
                .into(photoView)
        }

        // The first format argument is an empty string, which can leave leading or trailing spaces
        // that the trim below removes.
        val fullName = context.getString(
            R.string.full_name,
            "",
            member.firstName,
            member.lastName
        )
        nameView.text = fullName.trim()
        phoneView.text = member.phone

        // balanceDebt is called on each click, not at setup, so it returns the balance most
        // recently stored through updateBalanceDebt, or 0 before any result.
        payButton.setOnClickListener {
            val intent = Intent(context, ContributeActivity::class.java)
            // Only this whole-balance path sets contribute_all; per-item clicks from
            // setupRecyclerView leave it out.
            intent.putExtra("contribute_all", true)
            // The amount is the whole outstanding debt as text, and the date is today in ISO form,
            // for example 2024-03-05 style yyyy-MM-dd.
            intent.putExtra("contribute", ContributeRequest(
                balanceDebt().toString(),
                LocalDate.now().toString(),
                member.id,
                "",
                ""
            ))
            // With a null launcher the click builds the intent but starts nothing.
            contributeLauncher?.launch(intent)
        }
    }

    /**
     * Setup RecyclerView with contributions adapter
     */
    fun setupRecyclerView(
        context: Context,
        recyclerView: RecyclerView,
        contributeLauncher: ActivityResultLauncher<Intent>?
    ): ContributionsAdapter {
        // Each item click asks for the unpaid remainder, for example 50000 to collect minus 30000
        // contributed gives "20000"; a remainder of zero or less does nothing.
        val adapter = ContributionsAdapter(
            ContributionsAdapter.ContributionType.MEMBER_BASED
        ) { item ->
            val amount = item.totalAmountToCollect - item.contributedThisPeriod
            if (amount > 0) {
                val intent = Intent(context, ContributeActivity::class.java)
                // Uses the item's own interval start date instead of today's date.
                intent.putExtra("contribute", ContributeRequest(
                    amount.toString(),
                    item.intervalStartDate,
                    item.memberId,
                    "",
                    ""
                ))
                contributeLauncher?.launch(intent)
            }
        }

        recyclerView.layoutManager = LinearLayoutManager(context)
        // The list does not run its own nested scrolling, so it scrolls along with its parent.
        recyclerView.isNestedScrollingEnabled = false
        val spaceHeight = context.resources.getDimensionPixelSize(
            com.intuit.sdp.R.dimen._10sdp
        )
        // Each call adds another decoration, so calling this twice on one RecyclerView doubles the
        // gaps.
        recyclerView.addItemDecoration(
            VerticalSpaceItemDecoration(spaceHeight)
        )
        recyclerView.adapter = adapter

        return adapter
    }

    /**
     * Observe contribution state and update UI
     */
    fun observeContributions(
        context: Context,
        lifecycleOwner: androidx.lifecycle.LifecycleOwner,
        dataViewModel: DataViewModel,
        adapter: ContributionsAdapter,
        collectedView: TextView,
        balanceView: TextView,
        payButton: View,
        updateBalanceDebt: (Int) -> Unit,
        showLoader: () -> Unit,
        dismissLoader: () -> Unit,
        showError: (String) -> Unit
    ) {
        dataViewModel.contributionState.observe(lifecycleOwner) { state ->
            if (context is Activity) {
                if (state is ResultState.Loading) {
                    showLoader()
                } else {
                    dismissLoader()
                }
            }

            when (state) {
                is ResultState.Success -> {
                    val contributions = state.data
                    // Items (10 of 30) and (20 of 20) give collected 30, total 50 and balance 20.
                    val collected = contributions.sumOf { it.contributedThisPeriod }
                    val total = contributions.sumOf { it.totalAmountToCollect }
                    val balance = total - collected

                    // Stores the balance for the pay button's click handler.
                    updateBalanceDebt(balance)

                    payButton.visibility =
                        if (PrefManager.isAdmin() && balance > 0) View.VISIBLE else View.GONE
                    collectedView.text = ugx(collected.toDouble())
                    balanceView.text = ugx(balance.toDouble())

                    adapter.setData(contributions)
                    // The state is reset only after a Success has been applied; Error states are
                    // passed to showError and not reset here.
                    dataViewModel.resetStates()
                }
                is ResultState.Error -> showError(state.message)
                else -> {}
            }
        }
    }
}
