/*
 * Runs the loan request screen: the member picks a repayment period, enters an amount and a
 * reason, and chooses guarantors from the stored member list, then the form is checked and sent to
 * the view model. Loan limits and interest labels come from the stored summary's loan, and the
 * member list comes from preferences. The dialog, the selected list and the validator all share
 * the selectedGuarantors set. The submit button is disabled while a request is in flight, and the
 * view model's state decides whether it is enabled again or the screen closes.
 */
package com.ixvetia.ui.loans

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.gson.reflect.TypeToken
import com.ixvetia.R
import com.ixvetia.data.models.Member
import com.ixvetia.data.models.loan.LoanDetail
import com.ixvetia.data.models.loan.LoanRequest
import com.ixvetia.data.viewmodel.LoanUiState
import com.ixvetia.data.viewmodel.LoanViewModel
import com.ixvetia.databinding.ActivityLoanRequestBinding
import com.ixvetia.utils.Constants
import com.ixvetia.utils.PrefManager
import com.ixvetia.utils.SelectItem
import com.ixvetia.utils.SpinnerInterface
import com.ixvetia.utils.cleanAmount
import com.ixvetia.utils.dismissLoader
import com.ixvetia.utils.hide
import com.ixvetia.utils.show
import com.ixvetia.utils.showError
import com.ixvetia.utils.showLoader
import com.ixvetia.utils.showSuccess
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class LoanRequestActivity : AppCompatActivity() {
    private var _binding: ActivityLoanRequestBinding? = null
    /**
     * Throws if read before onCreate or after onDestroy, because _binding is null outside that
     * span.
     */
    private val binding get() = _binding!!
    /**
     * Resolved on first use (the guarantor check in setupViews), so a missing summary or loan
     * crashes the screen at start-up.
     */
    private val loan: LoanDetail by lazy { PrefManager.getSummary()?.loan ?: throw IllegalStateException("Loan data is missing") }
    private val viewModel: LoanViewModel by lazy { LoanViewModel() }

    private var selectedPeriod: String? = null
    /**
     * The set keeps insertion order, which fixes the numbering in updateSelectedGuarantorsUI and
     * the order of ids sent with the request.
     */
    private val selectedGuarantors = mutableSetOf<Int>() // store member IDs
    private var guarantorMembers: List<Member>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityLoanRequestBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupViews()
        observeViewModel()
    }

    private fun observeViewModel() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each state hides or shows the loader, so a single Loading state leaves the
                // loader up until a later state replaces it.
                viewModel.getUiState().collectLatest { state ->
                    when {
                        state is LoanUiState.Loading -> showLoader()

                        else -> dismissLoader()
                    }
                    when (state) {
                        is LoanUiState.Success -> {
                            showSuccess(state.message)
                            // Leave the screen once the success banner has been shown
                            Handler(Looper.getMainLooper()).postDelayed({
                                // Runs three seconds after success and leaves the screen.
                                onBackPressedDispatcher.onBackPressed()
                            }, 3000)
                        }
                        is LoanUiState.Error -> {
                            showError(state.message)
                            // Enables the button again, since the submit click disabled it to
                            // block duplicate requests.
                            binding.btnRequest.isEnabled = true
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    private fun setupViews() {
        binding.header.apply {
            back.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
            title.setText(R.string.loan_request)
        }

        // When no guarantors are required, the picker views are hidden, and the guarantor check in
        // isValid passes.
        if (loan.guarantors < 1) {
            listOf(binding.tvGuarantor, binding.tvGuarantors, binding.selectedListLayout).forEach { it.hide() }
        }
        binding.tvGuarantor.text = getString(R.string.choose_at_least_guarantors, loan.guarantors)

        // Other members (excluding the current user) mapped to display names for the dialog (id -> name)
        val type = object : TypeToken<List<Member>>() {}.type
        // Drops the signed-in user, so the member cannot pick themselves as a guarantor.
        guarantorMembers = PrefManager.getList<Member>(PrefManager.KEY_MEMBERS, type)
            .filter { it.id != PrefManager.getUser()?.id }
        // Built once per onCreate; the dialog and the selected list both look up names by member
        // id from this map.
        val guarantorNameMap = guarantorMembers!!.associate {
            it.id to getString(R.string.full_name, "", it.firstName, it.lastName)
        }

        listOf(binding.tvGuarantors, binding.selectedListLayout).forEach {
            it.setOnClickListener { showGuarantorDialog(guarantorNameMap) }
        }

        setupSpinner()

        binding.btnRequest.setOnClickListener {
            if (isValid()) {
                // Only the Error state turns this back on.
                binding.btnRequest.isEnabled = false
                viewModel.requestLoan(LoanRequest(
                    amount = binding.amountEditText.cleanAmount().toDouble(),
                    period = selectedPeriod.toString(),
                    guarantors = selectedGuarantors.toList(),
                    reason = binding.reason.text.toString()
                ))
            }
        }
    }

    private fun setupSpinner() {
        val items = listOf(
            SelectItem("week", getString(R.string.in_a_week, loan.interests.week)),
            SelectItem("biweek", getString(R.string.in_2_weeks, loan.interests.biweek)),
            SelectItem("month", getString(R.string.in_a_month, loan.interests.month))
        )
        Constants.setupSpinner(this, binding.period, items, object : SpinnerInterface {
            override fun selection(position: Int, id: String, label: String) {
                // Stores the item id ("week", "biweek" or "month"), and this id is what the
                // request sends as its period.
                selectedPeriod = id
            }
        }, getString(R.string.choose_option))
    }

    private fun showGuarantorDialog(guarantorData: Map<Int, String>) {
        // Keys and values come from the same map, so index i in memberIds and displayNames refers
        // to the same member.
        val memberIds = guarantorData.keys.toIntArray()
        val displayNames = guarantorData.values.toTypedArray()
        // Pre-checks members chosen earlier, so reopening the dialog shows the current selection.
        val checkedItems = BooleanArray(displayNames.size) {
            memberIds[it] in selectedGuarantors
        }

        AlertDialog.Builder(this)
            .setTitle(getString(R.string.choose_at_least_guarantors, loan.guarantors))
            .setMultiChoiceItems(displayNames, checkedItems) { _, which, isChecked ->
                val selectedId = memberIds[which]
                // The shared set changes on every toggle, so Cancel closes the dialog without
                // undoing those changes.
                if (isChecked) selectedGuarantors.add(selectedId) else selectedGuarantors.remove(selectedId)
            }
            .setPositiveButton("OK") { dialog, _ ->
                if (selectedGuarantors.size < loan.guarantors) {
                    binding.tvGuarantors.requestFocus()
                    showError(getString(R.string.please_select_atleast, loan.guarantors))
                } else updateSelectedGuarantorsUI(guarantorData)
                dialog.dismiss()
            }
            .setNegativeButton("Cancel", null)
            .show()
    }

    private fun updateSelectedGuarantorsUI(guarantorData: Map<Int, String>) {
        binding.tvGuarantors.hide()
        binding.selectedListLayout.show()
        binding.selectedListLayout.removeAllViews()

        // Rebuilds the list from scratch as "1. name", "2. name" and so on, and an id with no name
        // in the map shows an empty name.
        selectedGuarantors.forEachIndexed { index, id ->
            val name = guarantorData[id] ?: ""
            val textView = TextView(this).apply {
                text = "${index + 1}. $name"
                textSize = 16f
                setPadding(8, 8, 8, 8)
            }
            binding.selectedListLayout.addView(textView)
        }
    }

    /**
     * Checks run in order, and only the first failure focuses its view and shows its message; the
     * result then comes from showError.
     */
    private fun isValid(): Boolean = with(binding) {
        data class Validation(val view: View, val isValid: Boolean, val errorMessage: String)

        // For example, a reason of "  abc " passes the non-empty check but fails the next one,
        // because its trimmed length is 3, below 5.
        val validations = listOf(
            Validation(period, !selectedPeriod.isNullOrEmpty(), getString(R.string.please_select_repayment_period)),
            Validation(amountEditText, amountEditText.cleanAmount().toDoubleOrNull() != null, getString(R.string.please_enter_loan_amount)),
            Validation(tvGuarantors, loan.guarantors <= 0 || selectedGuarantors.size >= loan.guarantors, getString(R.string.please_select_atleast, loan.guarantors)),
            Validation(reason, reason.text.toString().trim().isNotEmpty(), getString(R.string.please_provide_loan_reason)),
            Validation(reason, reason.text.toString().trim().length >= 5, getString(R.string.loan_reason_too_short))
        )

        for (validation in validations) {
            if (!validation.isValid) {
                validation.view.requestFocus()
                return showError(validation.errorMessage)
            }
        }
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the binding so the destroyed activity's views are no longer referenced.
        _binding = null
    }
}
