/*
 * Shows one loan request passed in the launching intent and lets the user act on it while it is
 * pending. onCreate starts collecting the view model's UI state before it wires the views, so the
 * result of any status change comes back through observeViewModel. A confirmed action disables
 * both buttons and sends a LoanStatusRequest through LoanViewModel. An Error state re-enables the
 * buttons, while a Success state shows the message and leaves the screen three seconds later.
 */
package com.ixvetia.ui.loans

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.ixvetia.R
import com.ixvetia.data.models.loan.LoanResponseItem
import com.ixvetia.data.models.loan.LoanStatusRequest
import com.ixvetia.data.viewmodel.LoanUiState
import com.ixvetia.data.viewmodel.LoanViewModel
import com.ixvetia.databinding.ActivityLoanBinding
import com.ixvetia.utils.PrefManager
import com.ixvetia.utils.capitalizeFirstCharRestLower
import com.ixvetia.utils.dismissLoader
import com.ixvetia.utils.hide
import com.ixvetia.utils.showConfirmDialog
import com.ixvetia.utils.showError
import com.ixvetia.utils.showLoader
import com.ixvetia.utils.showSuccess
import com.ixvetia.utils.toPrettyDateTime
import com.ixvetia.utils.ugx
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class LoanActivity : AppCompatActivity() {
    private var _binding: ActivityLoanBinding? = null
    /**
     * Non-null view of the binding, usable only after onCreate assigns _binding; reading it
     * earlier throws.
     */
    private val binding get() = _binding!!
    private val loanViewModel: LoanViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityLoanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        observeViewModel()
        setupViews()
    }

    private fun setupViews() {
        // The launching intent must carry a LoanResponseItem under the key "loan", and the value
        // is asserted non-null.
        val item = intent.getParcelableExtra<LoanResponseItem>("loan")!!
        binding.header.title.text = getString(R.string.loan_request)
        binding.header.back.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.name.text = getString(R.string.full_name, "", item.firstName, item.lastName)
        binding.amount.text = ugx(item.amount)
        binding.interest.text = "${item.interest}%"
        // Total repayment is the principal plus the interest percentage applied to that principal.
        binding.repayment.text = ugx(item.interest / 100 * item.amount + item.amount)
        binding.status.text = capitalizeFirstCharRestLower(item.status)
        // valueOf needs the upper-cased status to match a LOAN_STATUS constant exactly, otherwise
        // it throws IllegalArgumentException.
        binding.status.setTextColor(LoanSetupActivity.LOAN_STATUS.valueOf(item.status.uppercase()).color)
        binding.date.text = item.createdAt.toPrettyDateTime()

        // The buttons stay visible only for a pending loan, and the status is compared exactly
        // with the lowercase form of PENDING.
        if (item.status != LoanSetupActivity.LOAN_STATUS.PENDING.asLowerCase()) {
            binding.buttonSection.hide()
        } else if (PrefManager.getUser()!!.id == item.memberId) {
            // The requester can only cancel their own pending request
            binding.btnApprove.hide()
            // Here the reject button becomes the cancel action; its click handler repeats the same
            // member check to pick its dialog text and the status it sends.
            binding.btnReject.text = getString(R.string.cancel_request)
        }

        binding.btnApprove.setOnClickListener {
            this@LoanActivity.showConfirmDialog(
                getString(R.string.approve),
                getString(R.string.are_you_sure_loan, getString(R.string.approve))
            ) { isConfirmed ->
                if (isConfirmed) {
                   // Both buttons stay disabled until a result arrives, so a second tap cannot
                   // send another request.
                   listOf(binding.btnReject, binding.btnApprove).map { it.isEnabled = false }
                    loanViewModel.changeLoanStatus(LoanStatusRequest(item.id, "", LoanSetupActivity.LOAN_STATUS.APPROVED.asLowerCase()))
                }
            }
        }

        binding.btnReject.setOnClickListener {
            this@LoanActivity.showConfirmDialog(
                getString(
                    if (PrefManager.getUser()!!.id == item.memberId)
                        R.string.cancel_request
                    else
                        R.string.reject
                ),
                getString(
                    R.string.are_you_sure_loan,
                    getString(
                        if (PrefManager.getUser()!!.id == item.memberId)
                            R.string.cancel_request
                        else
                            R.string.reject
                    )
                ),
            ) { isConfirmed ->
                if (isConfirmed) {
                    listOf(binding.btnReject, binding.btnApprove).map { it.isEnabled = false }
                    // The requester's own request becomes cancelled, and anyone else's becomes
                    // declined.
                    val status =
                        (if (PrefManager.getUser()!!.id == item.memberId)
                            LoanSetupActivity.LOAN_STATUS.CANCELLED
                        else
                            LoanSetupActivity.LOAN_STATUS.DECLINED).asLowerCase()
                    loanViewModel.changeLoanStatus(
                        LoanStatusRequest(item.id, "", status)
                    )
                }
            }
        }
    }

    private fun observeViewModel() {
        lifecycleScope.launch {
            // collectLatest starts handling each new state and drops unfinished work for an older
            // one. The loader is shown only while Loading and is dismissed for every other state.
            loanViewModel.getUiState().collectLatest { state ->
                if (state is LoanUiState.Loading) {
                    showLoader()
                } else {
                    dismissLoader()
                }

                when (state) {
                    is LoanUiState.Success -> {
                        this@LoanActivity.showSuccess(state.message)
                        // The success message stays visible for three seconds before the screen
                        // goes back, and the buttons remain disabled until then.
                        Handler(Looper.getMainLooper()).postDelayed({
                            this@LoanActivity.onBackPressedDispatcher.onBackPressed()
                        }, 3000L) // 3000ms = 3 seconds
                    }
                    is LoanUiState.Error -> {
                        this@LoanActivity.showError(state.message)
                        // Only a failure re-enables the buttons, which lets the user try the same
                        // action again.
                        listOf(binding.btnReject, binding.btnApprove).map { it.isEnabled = true }
                    }
                    else -> {}
                }
            }
        }
    }
}
