/*
 * Records one member's contribution for one period and returns the outcome to the calling screen.
 * The view model's states are observed first, then the views are built. Picking a member asks the
 * view model for that member's contributions, and the observed list fills the period spinner.
 * Picking a period sets the maximum amount and installs the amount watcher. The spinners and the
 * watcher all write into the shared contributeRequest, which the button checks, confirms and
 * submits. In "contribute_all" mode the period section is hidden and the maximum comes from the
 * request's own amount.
 */
package com.ixvetia.ui.contributions

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.reflect.TypeToken
import com.ixvetia.R
import com.ixvetia.data.models.Member
import com.ixvetia.data.models.group.ContributeRequest
import com.ixvetia.data.models.group.ContributionsResponse
import com.ixvetia.data.repository.DataRepository
import com.ixvetia.data.viewmodel.DataViewModel
import com.ixvetia.databinding.ActivityContributeBinding
import com.ixvetia.utils.Constants
import com.ixvetia.utils.PrefManager
import com.ixvetia.utils.ResultState
import com.ixvetia.utils.SelectItem
import com.ixvetia.utils.SpinnerInterface
import com.ixvetia.utils.cleanAmount
import com.ixvetia.utils.dismissLoader
import com.ixvetia.utils.hide
import com.ixvetia.utils.show
import com.ixvetia.utils.showConfirmDialog
import com.ixvetia.utils.showError
import com.ixvetia.utils.showLoader
import com.ixvetia.utils.toPrettyDate
import com.ixvetia.utils.ugx

class ContributeActivity : AppCompatActivity() {
    lateinit var binding: ActivityContributeBinding
    val dataViewModel: DataViewModel by viewModels()

    private var contributionsResponse: ContributionsResponse? = null
    /**
     * True when the intent asks for "contribute_all". It hides the period section, locks the
     * member spinner, and is passed along to contribute.
     */
    private var allContribution = false

    /**
     * Built up piece by piece from the intent, the spinners and the amount watcher. Empty strings
     * and memberId 0 mark unset fields, which isValid rejects.
     */
    var contributeRequest = ContributeRequest("", "", 0, "", "")
    var selectedMemberName = ""
    /**
     * Only used in the confirmation message.
     */
    private var selectedPeriodLabel = ""

    // Watcher enforcing the current maximum amount; replaced whenever the maximum changes
    private var amountWatcher: TextWatcher? = null

    override
    fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)
        binding = ActivityContributeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        observeViewModel()
        initViews(binding)
    }

    private
    fun initViews(
        binding: ActivityContributeBinding
    ) = with(binding) {
        header.back.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        header.title.text = getString(R.string.contribute)
        // Both the header back button and system back end here. The screen finishes with
        // success=false instead of simply closing.
        onBackPressedDispatcher.addCallback(this@ContributeActivity) {
            finishWithResult(success = false)
        }

        // A request passed in the intent prefills the screen; its memberId and contributionDate
        // preselect the matching spinner entries.
        intent.getParcelableExtra<ContributeRequest>("contribute")?.let {
            contributeRequest = it
        }

        // Runs after the prefill so the member spinner can preselect contributeRequest.memberId.
        setupGroupMembers(this)

        allContribution = intent.getBooleanExtra("contribute_all", false)
        if (allContribution) {
            roundSection.hide()
            // No period is chosen in this mode, so contributionsResponse stays null and the
            // maximum falls back to the prefilled amount, e.g. "50000" gives a 50000 cap.
            handleMaxInput()
            member.isEnabled = false
        }

        btnContribute.setOnClickListener {
            if (isValid()) {
                showConfirmDialog(
                    getString(R.string.confirm_contribution),
                    "Please confirm that $selectedMemberName is contributing ${contributeRequest.amount.toDouble().ugx()} for the period $selectedPeriodLabel using ${contributeRequest.paymentMethod}"
                ) {
                    // The contribution is sent only when the user confirms; a cancel does nothing.
                    if (!it) return@showConfirmDialog
                    dataViewModel.contribute(contributeRequest, allContribution)
                }
            }
        }
    }

    private
    fun setupGroupMembers(
        binding: ActivityContributeBinding
    ) = binding.run {
        others.hide()
        // Gson needs a TypeToken to read a generic List<Member>, because the element type is
        // erased at runtime.
        val type = object : TypeToken<List<Member>>() {}.type
        val members: List<Member> = PrefManager.getList(PrefManager.KEY_MEMBERS, type)
        // Each member id becomes the spinner id. The label fills the full_name format with an
        // empty first part and is trimmed.
        val memberItems = members.map {
            SelectItem(
                it.id.toString(),
                getString(
                    R.string.full_name, "",
                    it.firstName, it.lastName
                ).trim()
            )
        }

        val memberSelection = object : SpinnerInterface {
            override
            fun selection(
                position: Int,
                id: String,
                label: String
            ) {
                // Period details stay hidden until the selected member's periods have loaded.
                others.hide()
                contributeRequest.memberId = id.toInt()
                selectedMemberName = getString(
                    R.string.full_name, "",
                    members[position].firstName, members[position].lastName
                ).trim()
                dataViewModel.getContributions(
                    DataRepository.CONTRIBUTIONS.PER_MEMBER, id.toInt()
                )
            }
        }

        Constants.setupSpinner(
            this@ContributeActivity,
            member,
            memberItems,
            memberSelection,
            getString(
                R.string.choose_,
                getString(R.string.group_member)
            ),
            contributeRequest.memberId.toString()
        )

        // The ids are fixed English values stored in the request; only the labels are localized.
        val paymentMethods = listOf(
            SelectItem("Cash", getString(R.string.cash)),
            SelectItem("Mobile Money", getString(R.string.mobile_money)),
            SelectItem("Bank Transfer", getString(R.string.bank_transfer))
        )

        val paymentSelection = object : SpinnerInterface {
            override
            fun selection(
                position: Int,
                id: String,
                label: String
            ) {
                contributeRequest.paymentMethod = id
            }
        }

        Constants.setupSpinner(
            this@ContributeActivity,
            paymentMethod,
            paymentMethods,
            paymentSelection,
            getString(
                R.string.choose_,
                getString(R.string.payment_method)
            )
        )
    }

    private
    fun observeViewModel() = dataViewModel.run {
        contributionState.observe(this@ContributeActivity) { response ->
            handleLoader(response is ResultState.Loading)
            when (response) {
                is ResultState.Success -> {
                    // Drops periods already fully paid. A period with 20000 collected out of 20000
                    // disappears, while one with 5000 out of 20000 stays selectable.
                    val intervals = response.data.filter {
                        it.contributedThisPeriod != it.totalAmountToCollect
                    }
                    reloadData(intervals)
                }
                is ResultState.Error -> showError(response.message)
                else -> Unit
            }
        }

        contributeState.observe(this@ContributeActivity) { response ->
            val loading = response is ResultState.Loading
            handleLoader(loading)
            // The button stays disabled while a submission is loading, which blocks duplicate
            // taps.
            binding.btnContribute.isEnabled = !loading
            when (response) {
                is ResultState.Success -> {
                    finishWithResult(
                        success = true,
                        message = response.data?.message.toString()
                    )
                }
                is ResultState.Error -> showError(response.message)
                else -> Unit
            }
        }
    }

    private
    fun handleLoader(
        visible: Boolean
    ) {
        if (visible) showLoader() else dismissLoader()
    }

    private
    fun reloadData(
        intervals: List<ContributionsResponse>
    ) = binding.run {
        // Amount and notes are cleared because a new member's periods replace any earlier choice.
        amountEditText.setText("")
        notes.setText("")
        // An empty list means every period is paid, so the button is hidden and the all-paid
        // notice is shown.
        if (intervals.isEmpty()) {
            btnContribute.hide()
            allPaid.show()
            others.hide()
        } else {
            allPaid.hide()
            others.show()
            btnContribute.show()
        }
        // Daily intervals show just the start date; other intervals show "start - end" through the
        // full_name format.
        val periods = intervals.map {
            SelectItem(
                it.intervalStartDate,
                if (it.intervalName == "Daily") it.intervalStartDate.toPrettyDate()
                else getString(
                    R.string.full_name,
                    it.intervalStartDate.toPrettyDate(), "-",
                    it.intervalEndDate.toPrettyDate()
                ).trim()
            )
        }

        val periodSelection = object : SpinnerInterface {
            override
            fun selection(
                position: Int,
                id: String,
                label: String
            ) {
                // Picking a period stores its start date, label and totals, clears the amount, and
                // recomputes the maximum for it.
                contributeRequest.contributionDate = id
                selectedPeriodLabel = label
                contributionsResponse = intervals[position]
                binding.amountEditText.setText("")
                handleMaxInput()
            }
        }

        // Preselects the period whose start date matches a prefilled contributionDate.
        Constants.setupSpinner(
            this@ContributeActivity,
            binding.round,
            periods,
            periodSelection,
            getString(
                R.string.choose_,
                getString(R.string.round)
            ),
            contributeRequest.contributionDate
        )
    }

    private
    fun handleMaxInput() {
        // The remaining balance is total minus already contributed. For example, 30000 - 12000
        // gives a cap of 18000.
        val max = contributionsResponse?.let {
            it.totalAmountToCollect - it.contributedThisPeriod
        } ?: contributeRequest.amount.toInt()
        binding.contributeAmountLabel.text = getString(R.string.contribution_amount) +
                " (Max. ${max.toDouble().ugx()})"

        // Removes the previous watcher so that only the current maximum applies. Otherwise an
        // older watcher would keep clamping to a stale limit.
        amountWatcher?.let { binding.amountEditText.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                // No action needed
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // No action needed
            }

            override fun afterTextChanged(s: Editable?) {
                // Commas are stripped before parsing; text that is not a whole number counts as 0.
                val inputValue = s.toString().replace(",", "").toIntOrNull() ?: 0

                // Clamp the entered amount to the maximum allowed
                if (inputValue > max) {
                    // setText fires afterTextChanged again. On that pass the value equals max, so
                    // the clamp does not repeat. The cursor is then moved to the end.
                    binding.amountEditText.setText(max.toString())
                    binding.amountEditText.setSelection(binding.amountEditText.text?.length ?: 0)
                }

                // Runs on every change, so the request always holds the field's current cleaned
                // amount.
                contributeRequest.amount = binding.amountEditText.cleanAmount()
            }
        }
        amountWatcher = watcher
        binding.amountEditText.addTextChangedListener(watcher)
    }

    private
    /**
     * Checks fields in order: member, period, amount, then payment method. The first missing one
     * shows its error, and the method returns whatever showError returns.
     */
    fun isValid(): Boolean {
        if (contributeRequest.memberId == 0) {
            return showError(R.string.error_empty_member)
        }

        if (contributeRequest.contributionDate.isBlank()) {
            return showError(R.string.error_empty_round)
        }

        if (contributeRequest.amount.isBlank()) {
            return showError(R.string.error_empty_amount)
        }

        if (contributeRequest.paymentMethod.isBlank()) {
            return showError(R.string.error_empty_payment_method)
        }

        return true
    }

    private
    fun finishWithResult(
        success: Boolean,
        message: String = ""
    ) {
        val intent = Intent().apply {
            putExtra("success", success)
            putExtra("message", message)
        }
        // RESULT_OK is sent even on failure or back press. The caller tells the two apart by the
        // "success" extra.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
