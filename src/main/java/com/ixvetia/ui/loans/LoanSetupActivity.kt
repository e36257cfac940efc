/*
 * Lets a user set weekly, biweekly and monthly interest percentages, a late-repayment penalty and
 * an optional guarantor count, then submits them as a LoanSetupRequest through LoanViewModel.
 * Input filters block edits that would push a field out of range, and isFormValid rechecks every
 * field when Continue is tapped. proceedWithLoanSetup builds the request only after that check
 * passes. observeViewModel collects the view model's UI state while the activity is started: it
 * shows a loader during Loading, closes the screen three seconds after Success and re-enables
 * Continue on Error.
 */
package com.ixvetia.ui.loans

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.google.gson.reflect.TypeToken
import com.ixvetia.R
import com.ixvetia.data.models.Member
import com.ixvetia.data.models.loan.LoanSetupRequest
import com.ixvetia.data.viewmodel.LoanUiState
import com.ixvetia.data.viewmodel.LoanViewModel
import com.ixvetia.databinding.ActivityLoanSetupBinding
import com.ixvetia.utils.PrefManager
import com.ixvetia.utils.cleanAmount
import com.ixvetia.utils.dismissLoader
import com.ixvetia.utils.showError
import com.ixvetia.utils.showLoader
import com.ixvetia.utils.showSuccess

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class LoanSetupActivity : AppCompatActivity() {
    companion object {
        /**
         * Read once, when the companion is first initialized, so the guarantor cap below is the
         * size of the stored member list at that moment.
         */
        val members =
            PrefManager.getList<Member>(PrefManager.KEY_MEMBERS, object : TypeToken<List<Member>>() {}.type)
        private const val MAX_PERCENTAGE = 100.0
        private var MAX_GUARANTOR_COUNT = members.size
    }

    private val binding by lazy { ActivityLoanSetupBinding.inflate(layoutInflater) }
    private val viewModel by lazy { LoanViewModel() }

    /**
     * Each status carries a parsed ARGB color, and asLowerCase turns a name such as APPROVED into
     * "approved".
     */
    enum class LOAN_STATUS(val color: Int){
        PENDING(Color.parseColor("#FFA500")),
        APPROVED(Color.parseColor("#4CAF50")),
        DECLINED(Color.parseColor("#F44336")),
        CANCELLED(Color.parseColor("#9E9E9E")),
        PAID(Color.parseColor("#2196F3"))
        ;
        fun asLowerCase(): String {
            return this.name.lowercase()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupViews()
        observeViewModel()
    }

    private fun setupViews() {
        binding.header.title.setText(R.string.group_loans)
        binding.header.back.setOnClickListener {
            finish()
        }


        // Setup guarantor visibility toggle
        binding.switchGuarantorsRequired.setOnCheckedChangeListener { _, isChecked ->
            binding.guarantorCountContainer.isVisible = isChecked
        }

        binding.btnContinue.setOnClickListener {
            // Disabling first stops repeated taps from submitting twice. The button is re-enabled
            // here if validation fails, otherwise only when an Error state arrives.
            it.isEnabled = false
            if (isFormValid()) proceedWithLoanSetup() else it.isEnabled = true
        }

        // Apply input filters
        listOf(binding.week, binding.biweek, binding.month, binding.penalty).forEach { editText ->
            applyInputFilter(editText, isPercentage = true, maxValue = MAX_PERCENTAGE)
        }

        // Guarantor input is parsed as an integer and capped at the member count, so with 5 stored
        // members typing "6" is rejected.
        binding.etGuarantorCount.let { editText ->
            applyInputFilter(editText, isPercentage = false, maxValue = MAX_GUARANTOR_COUNT.toDouble())
        }
    }

    private fun applyInputFilter(editText: EditText, isPercentage: Boolean, maxValue: Double) {
        // Rebuilds the text the edit would produce: the part before dstart, the inserted source
        // slice, then the part after dend. For example, with "5" shown, typing "0" gives "50",
        // which is accepted, and a further "0" gives "500", which is over 100. Returning "" drops
        // the edit and null keeps it as typed.
        editText.filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
            val newValue = dest.subSequence(0, dstart).toString() +
                    source.subSequence(start, end) +
                    dest.subSequence(dend, dest.length).toString()

            val numericValue = if (isPercentage) newValue.toDoubleOrNull()
            else newValue.toIntOrNull()?.toDouble()

            if (numericValue == null || numericValue !in 0.0..maxValue)
                "" else null // Reject invalid values
        })
    }
    private fun isFormValid(): Boolean {
        // Validate percentage inputs
        val percentageFields = listOf(
            binding.week to R.string.week,
            binding.biweek to R.string.biweek,
            binding.month to R.string.month,
            binding.penalty to R.string.penalty_for_late_loan_repayment
        )

        // Because forEach is inline, the return exits isFormValid itself. The first failing field
        // gets focus and the later fields are not checked.
        percentageFields.forEach { (editText, labelRes) ->
            val value = editText.cleanAmount()
            if (value.isBlank()) {
                editText.requestFocus()
                return showError(getString(R.string.error_empty_input, getString(labelRes)))
            }

            val number = value.toDoubleOrNull()
            // The range is inclusive, so both 0 and 100 pass.
            if (number == null || number !in 0.0..MAX_PERCENTAGE) {
                editText.requestFocus()
                return showError(getString(R.string.error_invalid_percentage, getString(labelRes), MAX_PERCENTAGE))
            }
        }

        // The guarantor field is checked only while the switch is on; a hidden value is ignored.
        if (binding.switchGuarantorsRequired.isChecked) {
            val guarantorValue = binding.etGuarantorCount.cleanAmount()
            if (guarantorValue.isBlank()) {
                binding.etGuarantorCount.requestFocus()
                showError(getString(R.string.error_empty_input, getString(R.string.guarantor_number)))
                return false
            }

            val count = guarantorValue.toIntOrNull()
            // The range is inclusive at both ends, so with no stored members only 0 passes.
            if (!(count != null && count in 0..MAX_GUARANTOR_COUNT)) {
                binding.etGuarantorCount.requestFocus()
                showError(getString(R.string.error_invalid_count,
                    getString(R.string.guarantor_number), MAX_GUARANTOR_COUNT))
                return false
            }
        }

        return true
    }

    private fun proceedWithLoanSetup() {

        val interestRates = listOf(
            binding.week.cleanAmount().toDouble(),
            binding.biweek.cleanAmount().toDouble(),
            binding.month.cleanAmount().toDouble()
        )
        val penalty = binding.penalty.cleanAmount().toDouble()
        // With the switch off, 0 guarantors is sent whatever the field holds.
        val guarantorCount = if (binding.switchGuarantorsRequired.isChecked) {
           binding.etGuarantorCount.cleanAmount().toInt()
        } else 0


        val request = LoanSetupRequest(
            interest_rate = interestRates,
            guarantors_required = guarantorCount,
            penalty_percentage = penalty
        )

        viewModel.submitLoanSetup(request)
    }

    private fun observeViewModel() {
        lifecycleScope.launch {
            // Collection stops when the activity falls below STARTED and starts again when it
            // returns.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels handling of a state still in progress when a newer state
                // arrives.
                viewModel.getUiState().collectLatest { state ->
                    if (state is LoanUiState.Loading) showLoader(this@LoanSetupActivity) else dismissLoader(this@LoanSetupActivity)
                    when (state) {
                        is LoanUiState.Success -> {
                            this@LoanSetupActivity.showSuccess(state.message)
                            // The Handler is not tied to the lifecycle, so the back press runs
                            // 3000 ms later and closes the screen.
                            Handler(Looper.getMainLooper()).postDelayed({
                                onBackPressedDispatcher.onBackPressed()
                            }, 3000)
                        }
                        is LoanUiState.Error -> {
                            this@LoanSetupActivity.showError(state.message)
                            // Restores the button that was disabled on tap so the user can retry.
                            binding.btnContinue.isEnabled = true
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}
