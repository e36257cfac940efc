/*
 * Shows one contribution round passed in by the caller. The header totals and date come from the
 * parcelable round, and the member list is fetched through the view model and pushed into the
 * adapter when the observed state succeeds. Tapping a member with an unpaid balance opens the
 * contribute screen with that balance. A successful result refetches the same interval so the list
 * shows the payment.
 */
package com.ixvetia.ui.contributions

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvetia.R
import com.ixvetia.adapter.ContributionsAdapter
import com.ixvetia.data.models.group.ContributeRequest
import com.ixvetia.data.models.group.ContributionsResponse
import com.ixvetia.data.repository.DataRepository
import com.ixvetia.data.viewmodel.DataViewModel
import com.ixvetia.databinding.ActivityContributionsBinding
import com.ixvetia.utils.ResultState
import com.ixvetia.utils.VerticalSpaceItemDecoration
import com.ixvetia.utils.dismissLoader
import com.ixvetia.utils.showError
import com.ixvetia.utils.showLoader
import com.ixvetia.utils.showSuccess
import com.ixvetia.utils.toPrettyDate
import com.ixvetia.utils.ugx

class ContributionsActivity : AppCompatActivity() {

    /**
     * Created in initViews. The observer in observeViewModel uses it, which works because LiveData
     * delivers only once the activity is started, after onCreate has finished.
     */
    private lateinit var adapter: ContributionsAdapter
    private lateinit var binding: ActivityContributionsBinding
    /**
     * Copied from the round in initViews so the result callback can refetch the same interval.
     */
    private var intervalNumber = 0
    private val dataViewModel: DataViewModel by viewModels()
    /**
     * Registered as a field initializer, so registration happens before the activity is started,
     * as the activity result API requires.
     */
    private val contributeLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // There are no request codes
            val data: Intent? = result.data
            // Needs both RESULT_OK and a true "success" extra; a cancelled or failed contribution
            // leaves the list untouched.
            if (data?.getBooleanExtra("success", false) == true) {
                showSuccess(data.getStringExtra("message").toString())
                dataViewModel.getContributions(DataRepository.CONTRIBUTIONS.PER_INTERVAL, intervalNumber)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContributionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The observer is attached before initViews starts the first fetch, so the first state it
        // delivers reaches this screen.
        observeViewModel()
        initViews()
    }

    private fun initViews() {
        // Throws if the caller did not put a "contribution" extra.
        val round = intent.getParcelableExtra<ContributionsResponse>("contribution")!!

        adapter = ContributionsAdapter(ContributionsAdapter.ContributionType.DETAIL) { contribution ->

            val balance: Int = (contribution.totalAmountToCollect - contribution.contributedThisPeriod)

            // Only members with something left to pay open the contribute screen. For example,
            // 50000 to collect with 20000 paid prefills 30000, while 50000 paid gives 0 and the
            // tap does nothing.
            if (balance > 0) {

                val intent = Intent(this, ContributeActivity::class.java)
                intent.putExtra(
                    "contribute", ContributeRequest(
                        balance.toString(),
                        contribution.intervalStartDate,
                        contribution.memberId,
                        "", ""
                    )
                )
                contributeLauncher.launch(intent)
            }
        }


        binding.recyclerView.let {
            it.adapter = adapter

            binding.header.title.text =
                resources.getString(R.string.round_label, round.intervalNumber)

            binding.header.back.setOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }

            // Collected and balance describe the whole round; each adapter row computes its own
            // balance in the click handler above.
            binding.collected.text = ugx(round.contributedThisPeriod)
            binding.balance.text =
                ugx(round.totalAmountToCollect - round.contributedThisPeriod)

            // Daily rounds show a single start date; any other interval name shows "start - end".
            val start = if (round.intervalName == "Daily")
                toPrettyDate(round.intervalStartDate)
            else toPrettyDate(round.intervalStartDate) + " - " + toPrettyDate(
                round.intervalEndDate
            )
            binding.date.text = start

            it.layoutManager = LinearLayoutManager(this)
            it.isNestedScrollingEnabled = false

            val verticalSpaceItemDecoration =
                VerticalSpaceItemDecoration(it.resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._10sdp))
            it.addItemDecoration(verticalSpaceItemDecoration)
        }
        intervalNumber = round.intervalNumber

        dataViewModel.getContributions(DataRepository.CONTRIBUTIONS.PER_INTERVAL, round.intervalNumber)
    }




    private fun observeViewModel() {

        dataViewModel.contributionState.observe(this) { state ->

            if (state is ResultState.Loading) showLoader(this) else dismissLoader(this)

            if (state is ResultState.Success) {

                val data = state.data

                adapter.setData(data)

                // Called only after a success; an error state is left as it is once its message is
                // shown.
                dataViewModel.resetStates()
            } else if (state is ResultState.Error) {
                showError(state.message)
            }
        }

    }
}
