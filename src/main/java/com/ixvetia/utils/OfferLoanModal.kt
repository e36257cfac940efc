package com.ixvetia.utils

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.ixvetia.R
import com.ixvetia.databinding.LayoutOfferLoansBinding

/**
 * Holds at most one loan-offer dialog; keeping the reference lets show() skip a second open while
 * one is visible. The reference is dropped when its activity is destroyed.
 */
object OfferLoanModal {
    private var dialog: Dialog? = null

    fun show(context: Context, onClose: ((Boolean) -> Unit)? = null) {
        // Avoid showing duplicate dialogs
        if (dialog?.isShowing == true) return

        val shown = Dialog(context)
        dialog = shown
        // Dismissed and dropped with its activity, so the destroyed window is not held and the next
        // activity can show the offer again.
        (context as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && dialog === shown) {
                shown.dismiss()
                dialog = null
            }
        })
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
