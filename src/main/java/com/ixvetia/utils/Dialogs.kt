package com.ixvetia.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import com.ixvetia.R

/**
 * Asks a yes/no question; onResult gets true for yes and false for no.
 */
fun Context.showConfirmDialog(title: String, message: String, onResult: (Boolean) -> Unit) {
    AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(R.string.yes) { _, _ -> onResult(true) }
        .setNegativeButton(R.string.no) { _, _ -> onResult(false) }
        .show()
}

/**
 * The one loading dialog the app shows at a time.
 */
private var loader: Dialog? = null

/**
 * Shows a spinner that can't be cancelled; does nothing while one is already showing.
 */
fun Context.showLoader() {
    if (loader?.isShowing == true) return
    loader = Dialog(this).apply {
        setContentView(ProgressBar(context))
        setCancelable(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        show()
    }
}

@JvmName("showLoaderOf")
fun showLoader(context: Context) = context.showLoader()

/**
 * Closes the loading dialog, if one is showing.
 */
fun Context.dismissLoader() {
    loader?.dismiss()
    loader = null
}

@JvmName("dismissLoaderOf")
fun dismissLoader(context: Context) = context.dismissLoader()
