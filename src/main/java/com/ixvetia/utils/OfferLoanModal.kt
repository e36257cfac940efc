package com.ixvetia.utils

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import com.ixvetia.R
import com.ixvetia.databinding.LayoutOfferLoansBinding

/**
 * Holds at most one loan-offer dialog; keeping the reference lets show() skip a second open while
 * one is visible.
 */
object OfferLoanModal {
    private var dialog: Dialog? = null

    fun show(context: Context, onClose: ((Boolean) -> Unit)? = null) {
        // Avoid showing duplicate dialogs
        if (dialog?.isShowing == true) return

        dialog = Dialog(context)
        val binding = LayoutOfferLoansBinding.inflate(LayoutInflater.from(context))

        dialog?.setContentView(binding.root)
        // Back and outside taps can't close it, so onClose only fires from Yes or a confirmed No.
        dialog?.setCancelable(false)

        // 1️⃣ Click “Yes” → trigger callback & close
        binding.yes.setOnClickListener {
            dialog?.dismiss()
            // Cleared so the next show() builds a fresh dialog.
            dialog = null
            onClose?.invoke(true)
        }

        // 2️⃣ Click “No” → confirm action
        binding.no.setOnClickListener {
            val title = context.getString(R.string.are_you_sure)
            val desc = context.getString(R.string.no_loan_desc)

            context.showConfirmDialog(
                title,
                desc
            ) { confirmed ->
                if (confirmed) {
                    dialog?.dismiss()
                    dialog = null
                    onClose?.invoke(false)
                }
            }
        }

        dialog?.show()
    }
}
