/*
 * Shows the group dashboard: greeting, profile, group name and identity, balances, the current
 * round card, a two-slice pie chart and a two-column grid of summary cards. Views are first filled
 * from the user, group and summary cached in PrefManager. They are then redrawn each time
 * DataViewModel's summary request succeeds, and that summary is cached for the next start. The
 * admin flag decides whether figures come from the group totals or from the member's own totals.
 * Loan enabling goes through LoanViewModel, whose UI state drives the loader and the success or
 * error messages.
 */
package com.ixvetia.ui.dashboard

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.utils.ColorTemplate
import com.ixvetia.R
import com.ixvetia.adapter.HomeItemAdapter
import com.ixvetia.data.models.DataItem
import com.ixvetia.data.models.DataItemDesc
import com.ixvetia.data.models.Member
import com.ixvetia.data.models.group.ContributionsResponse
import com.ixvetia.data.models.group.SummaryResponse
import com.ixvetia.data.models.loan.EnableRequest
import com.ixvetia.data.viewmodel.DataViewModel
import com.ixvetia.data.viewmodel.LoanUiState
import com.ixvetia.data.viewmodel.LoanViewModel
import com.ixvetia.databinding.FragmentHomeBinding
import com.ixvetia.ui.contributions.ContributionsActivity
import com.ixvetia.ui.loans.LoanSetupActivity
import com.ixvetia.ui.member.MemberActivity
import com.ixvetia.utils.Constants
import com.ixvetia.utils.GridSpacingItemDecoration
import com.ixvetia.utils.OfferLoanModal
import com.ixvetia.utils.PrefManager
import com.ixvetia.utils.ResultState
import com.ixvetia.utils.amount
import com.ixvetia.utils.bindBalance
import com.ixvetia.utils.dismissLoader
import com.ixvetia.utils.loggedUserFullName
import com.ixvetia.utils.showError
import com.ixvetia.utils.showLoader
import com.ixvetia.utils.showSuccess
import com.ixvetia.utils.toPrettyDate
import com.ixvetia.utils.ugx
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class HomeFragment : Fragment() {

    /**
     * Backing field for the view binding, set in onCreateView and cleared in onDestroyView;
     * reading binding outside that window throws because of the non-null assertion.
     */
    private var _binding: FragmentHomeBinding? = null
    private val dataViewModel: DataViewModel by viewModels()
    private val loanViewModel: LoanViewModel by viewModels()
    /**
     * Read from PrefManager on first access and then kept for this instance, so a later change to
     * the stored flag is not seen until a new fragment is created.
     */
    private val isAdmin: Boolean by lazy { PrefManager.isAdmin() }
    private val binding get() = _binding!!
    /**
     * One adapter per fragment instance, reused if the view is recreated; setData replaces its
     * contents instead of creating a new adapter.
     */
    private val adapter: HomeItemAdapter by lazy { HomeItemAdapter() }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentHomeBinding.inflate(inflater, container, false)

        // Cached data is drawn first, then the observers are attached, then a fresh summary is
        // requested.
        setupViews()
        observeViewModel()
        dataViewModel.getSummary()

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Requested again on every resume, so a first display sends two requests, one from
        // onCreateView and one from here.
        dataViewModel.getSummary()
    }

    private fun setupViews() {

        binding.welcome.text = Constants.getGreetingMessage(requireContext())

        PrefManager.getUser()?.let { member ->

            binding.name.text = requireContext().loggedUserFullName()

            // With an empty photo name no request is made and the layout's default image stays.
            if (member.photo.isNotEmpty()) {
                Glide.with(requireContext())
                    .load("https://app.example/uploads/" + member.photo)
                    .into(binding.photo)
            }

            // The profile area and the photo both open the member screen with the same Member
            // built from the cached user.
            setOf(binding.profile, binding.photo).forEach {
                it.setOnClickListener {
                    startActivity(
                        Intent(requireContext(), MemberActivity::class.java)
                            .putExtra(
                                "member", Member(
                                    member.id,
                                    member.id,
                                    member.roleId,
                                    member.roleName,
                                    member.firstName,
                                    member.lastName,
                                    member.gender,
                                    member.dob,
                                    member.phone,
                                    member.nin,
                                    member.photo,
                                    null,
                                )
                            )
                    )
                }
            }
        }

        PrefManager.getGroup()?.let {
            binding.groupName.text = it.name
            binding.tvIdentity.text = getString(R.string.id, it.identity)
        }

        setupRecyclerView()

        // Draws the last cached summary at once so the dashboard is filled while the request runs;
        // skipped when nothing has been cached yet.
        PrefManager.getSummary()?.let {
            setData(it)
        }
    }

    private fun setData(summary: SummaryResponse) {

        // Prompt only for admins of a Savings group whose loan setting is still null: accepting
        // opens loan setup, declining sends enableLoan(false). Since setData runs for the cached
        // summary and for each fresh one, the prompt appears on each of those calls while isLoan
        // stays null.
        if (summary.group.type == "Savings"
            && summary.group.isLoan == null
            && isAdmin
        ) {
            //Loan Modal
            OfferLoanModal.show(requireContext()) { isAccepted ->
                if (isAccepted)
                    startActivity(Intent(requireContext(), LoanSetupActivity::class.java))
                else
                    loanViewModel.enableLoan(EnableRequest(false))
            }
        }
        binding.groupName.text = summary.group.name

        // Remaining is expected minus collected, for example 500000 expected and 320000 collected
        // give 180000; it goes negative when collected exceeds expected.
        if (isAdmin) {
            binding.tvBalance.text = summary.group.collected.ugx()
            binding.tvRemaining.text = (summary.group.expected - summary.group.collected).ugx()

            // With no round in the summary, the round card keeps whatever it showed before.
            summary.round?.let { round -> currentRound(round) }
        } else {
            binding.tvBalance.text = summary.member.collected.ugx()
            binding.tvRemaining.text = (summary.member.expected - summary.member.collected).ugx()

            summary.memberRound?.let { round -> currentRound(round) }
        }

        setupGroupChart(summary)

        val list = arrayListOf<DataItem>()

        // Admins get personal and member-count cards ahead of the completed-round card; other
        // users get only the completed-round card.
        if (isAdmin) {
            listOf(
                DataItem(
                    title = getString(R.string.personal),
                    items = mutableListOf(
                        DataItemDesc(
                            title = getString(R.string.paid),
                            value = summary.member.collected.amount()
                        ),
                        DataItemDesc(
                            title = getString(R.string.in_debt),
                            value = (summary.member.expected - summary.member.collected).amount()
                        ),
                    )
                ),
                DataItem(
                    title = getString(R.string.group_members),
                    items = mutableListOf(
                        DataItemDesc(title = getString(R.string.male), value = summary.group.male.toString()),
                        DataItemDesc(title = getString(R.string.female), value = summary.group.female.toString()),
                    )
                )
            ).also { items ->
                list.addAll(items)
            }

            // Inserted at index 1, so the admin grid reads Personal, Current round, Group members,
            // then Completed round, which is appended below.
            if (summary.memberRound != null) {
                list.add(
                    1, DataItem(
                        title = getString(R.string.current_round),
                        items = mutableListOf(
                            DataItemDesc(
                                title = getString(R.string.round),
                                value = summary.memberRound.intervalNumber.toString()
                            ),
                            DataItemDesc(
                                title = getString(R.string.amount),
                                value = summary.memberRound.contributedThisPeriod.amount()
                            )
                        )
                    )
                )
            }
        }

        // Added for every user, always last in the list.
        list.add(
            DataItem(
                title = getString(R.string.completed_round),
                items = mutableListOf(
                    DataItemDesc(title = getString(R.string.paid), value = summary.member.complete.toString()),
                    DataItemDesc(title = getString(R.string.unpaid), value = summary.member.incomplete.toString()),
                )
            )
        )
        // Replaces the whole card list on each call.
        adapter.setData(list)
    }

    private fun currentRound(round: ContributionsResponse) {
        binding.tvRoundInterval.text = "${round.intervalName} Round (${round.intervalNumber})"
        binding.tvRoundDate.text = getString(
            R.string.full_name,
            round.intervalStartDate.toPrettyDate(), "to", round.intervalEndDate.toPrettyDate()
        ).trim()
        binding.tvRoundContribution.text = round.contributedThisPeriod.ugx()
        // Passes the amount still owed this round, target minus contributed, to bindBalance.
        binding.tvRoundBalance.bindBalance(
            requireContext(),
            round.totalAmountToCollect - round.contributedThisPeriod
        )
        // Reaching or passing the target marks the round as met, for example 50000 contributed of
        // 50000 gives the success background and 49000 gives the cancel background.
        if (round.contributedThisPeriod >= round.totalAmountToCollect)
            binding.currentRound.setBackgroundResource(R.drawable.success_btn)
        else
            binding.currentRound.setBackgroundResource(R.drawable.cancel_btn)

        // Only admins can tap the card to open contributions; the listener is set again on each
        // call, replacing the earlier one.
        if (isAdmin) {
            binding.currentRound.setOnClickListener {
                startActivity(
                    Intent(requireContext(), ContributionsActivity::class.java)
                        .putExtra(
                            "contribution", ContributionsResponse(
                                round.contributedThisPeriod,
                                round.intervalNumber,
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                round.intervalEndDate,
                                round.intervalName,
                                round.intervalNumber,
                                round.intervalStartDate,
                                round.totalAmountToCollect,
                            )
                        )
                )
            }
        }

    }

    private fun setupGroupChart(summary: SummaryResponse) {

        // Two slices, collected and remaining, taken from the same group or member source as the
        // balance texts, so the chart matches them.
        val entries = mutableListOf<PieEntry>()

        entries.add(
            PieEntry(
                if (isAdmin) summary.group.collected.toFloat() else summary.member.collected.toFloat(),
                "Collected"
            )
        )

        entries.add(
            PieEntry(
                if (isAdmin) {
                    (summary.group.expected - summary.group.collected).toFloat()
                } else {
                    (summary.member.expected - summary.member.collected).toFloat()
                }, "Remaining"
            )
        )

        val dataSet = PieDataSet(entries, "Group Progress")
        dataSet.colors = listOf(ColorTemplate.rgb("#45E288"), ColorTemplate.rgb("#FF0000"))
        // A zero value text size, together with the disabled entry labels and legend, leaves the
        // chart showing only the coloured proportions.
        dataSet.valueTextSize = 0f

        val pieData = PieData(dataSet)
        binding.chartGroupProgress.apply {
            data = pieData
            description.isEnabled = false
            setDrawEntryLabels(false)
            legend.isEnabled = false
            holeRadius = 55f
            transparentCircleRadius = 70f
            setHoleColor(Color.TRANSPARENT)
            setExtraOffsets(0f, 0f, 0f, 0f)
            // Redraws the chart with the new data.
            invalidate()
        }
    }

    //Render Home Dashboard RecyclerView
    private fun setupRecyclerView() {

        binding.recyclerView.apply {
            adapter = this@HomeFragment.adapter
            // Two columns; the spacing decoration below uses the same span count so its gaps line
            // up with the grid.
            layoutManager = GridLayoutManager(requireContext(), 2)
            // Nested scrolling is off, so the grid does not dispatch nested scroll events to a
            // scrolling parent.
            isNestedScrollingEnabled = false

            addItemDecoration(
                GridSpacingItemDecoration(
                    spanCount = 2,
                    spacing = resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._10sdp),
                    includeEdge = false
                )
            )
        }
    }

    private fun observeViewModel() {

        // LiveData observation is registered before collectLatest because collecting suspends this
        // coroutine while the flow runs, and code placed after it would not run in the meantime;
        // the coroutine is cancelled with the view lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            dataViewModel.summaryState.observe(viewLifecycleOwner) {
                when (it) {
                    is ResultState.Success -> {
                        // The data is asserted non-null; it is drawn first and then cached so the
                        // next creation starts from it.
                        setData(it.data!!)
                        PrefManager.saveSummary(it.data)
                    }
                    is ResultState.Error -> {
                        this@HomeFragment.showError(it.message)
                    }
                    else -> {}
                }
            }

            // Loading shows the loader; every other state dismisses it, and Success and Error also
            // show their message.
            loanViewModel.getUiState().collectLatest { state ->
                when (state) {
                    is LoanUiState.Loading -> requireContext().showLoader()
                    is LoanUiState.Success -> {
                        requireContext().dismissLoader()
                        this@HomeFragment.showSuccess(state.message)
                    }
                    is LoanUiState.Error -> {
                        requireContext().dismissLoader()
                        this@HomeFragment.showError(state.message)
                    }
                    else -> {
                        // Any other state only hides the loader.
                        requireContext().dismissLoader()
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding because the fragment can outlive its view, and holding it would keep
        // the destroyed views in memory.
        _binding = null
    }

    companion object {
        /**
         * Takes no arguments; everything the fragment shows comes from PrefManager and the view
         * models.
         */
        @JvmStatic
        fun newInstance() = HomeFragment()
    }
}
