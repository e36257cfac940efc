package com.ixvetia.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import com.ixvetia.R
import java.util.Calendar

/**
 * One spinner entry: id is what the code keeps, label what the user sees.
 */
data class SelectItem(val id: String, val label: String)

object Constants {

    /**
     * Fills the spinner with the hint as its first row, then the items. Picking the hint reports
     * nothing; picking an item reports its position in items. The item whose id equals selectedId
     * starts selected, and is reported like a pick.
     */
    fun setupSpinner(
        activity: Activity,
        spinner: Spinner,
        items: List<SelectItem>,
        listener: SpinnerInterface,
        hint: String,
        selectedId: String? = null
    ) {
        spinner.adapter = ArrayAdapter(activity, R.layout.spinner_item, listOf(hint) + items.map { it.label })
            .apply { setDropDownViewResource(R.layout.spinner_item) }
        // No match gives -1, so the hint row stays selected.
        spinner.setSelection(items.indexOfFirst { it.id == selectedId } + 1)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (position == 0) return
                val item = items[position - 1]
                listener.selection(position - 1, item.id, item.label)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Opens WhatsApp's chat picker (no number is set).
     */
    fun openWhatsAppChat(activity: Activity) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/")))
    }

    /**
     * Morning before 12:00, afternoon before 17:00, evening after.
     */
    fun getGreetingMessage(context: Context): String {
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        return context.getString(
            when {
                hour < 12 -> R.string.good_morning
                hour < 17 -> R.string.good_afternoon
                else -> R.string.good_evening
            }
        )
    }

    /**
     * Pads to two digits, e.g. 7 gives "07".
     */
    fun attachZero(number: Long): String = number.toString().padStart(2, '0')

    fun attachZero(number: Int) = attachZero(number.toLong())
}
