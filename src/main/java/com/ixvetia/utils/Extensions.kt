package com.ixvetia.utils

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ixvetia.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * The field's text without surrounding whitespace.
 */
fun EditText.cleanText(): String = text.toString().trim()

@JvmName("cleanTextOf")
fun cleanText(editText: EditText) = editText.cleanText()

/**
 * The field's digits without thousands separators or spaces, e.g. "5,000" gives "5000".
 */
fun EditText.cleanAmount(): String = text.toString().replace(",", "").replace(" ", "")

/**
 * Grouped whole number without a currency, e.g. 5000.0 gives "5,000"; decimals are rounded off.
 */
fun Double.amount(): String = String.format(Locale.US, "%,.0f", this)

fun Int.amount(): String = toDouble().amount()

/**
 * Money text, e.g. 5000 gives "UGX 5,000".
 */
fun Double.ugx(): String = "UGX ${amount()}"

fun Int.ugx(): String = toDouble().ugx()

fun ugx(amount: Number) = amount.toDouble().ugx()

/**
 * Server date "2026-12-17" as "17 Dec 2026"; text that doesn't parse comes back unchanged.
 */
fun String.toPrettyDate(): String = reformatDate("yyyy-MM-dd", "dd MMM yyyy")

@JvmName("toPrettyDateOf")
fun toPrettyDate(date: String) = date.toPrettyDate()

/**
 * Server timestamp "2026-12-17 14:05:00" as "17 Dec 2026, 14:05"; text that doesn't parse comes
 * back unchanged.
 */
fun String.toPrettyDateTime(): String = reformatDate("yyyy-MM-dd HH:mm:ss", "dd MMM yyyy, HH:mm")

private fun String.reformatDate(from: String, to: String): String = try {
    SimpleDateFormat(to, Locale.getDefault()).format(SimpleDateFormat(from, Locale.US).parse(this)!!)
} catch (e: ParseException) {
    this
}

/**
 * For example "PENDING" gives "Pending".
 */
fun capitalizeFirstCharRestLower(text: String): String = text.lowercase().replaceFirstChar { it.uppercase() }

/**
 * An owed balance shows as money in red; nothing owed shows "cleared" in green.
 */
fun TextView.bindBalance(context: Context, balance: Int) {
    if (balance > 0) {
        text = ugx(balance)
        setTextColor(ContextCompat.getColor(context, R.color.red_color))
    } else {
        text = context.getString(R.string.cleared)
        setTextColor(ContextCompat.getColor(context, R.color.success_color))
    }
}

@JvmName("bindBalanceOf")
fun bindBalance(textView: TextView, context: Context, balance: Int) = textView.bindBalance(context, balance)

/**
 * The stored user's first and last name, or "" when no user is stored.
 */
fun Context.loggedUserFullName(): String = PrefManager.getUser()?.let {
    getString(R.string.full_name, "", it.firstName, it.lastName).trim()
} ?: ""
