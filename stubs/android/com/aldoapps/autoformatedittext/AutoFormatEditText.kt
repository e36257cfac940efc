// Stand-in for the AutoFormatEditText library, written for this app: an EditText for amounts that
// keeps digits only and groups them with commas as they are typed (1234567 shows 1,234,567), with
// the cursor at the end. The app's cleanAmount strips the commas again.
package com.aldoapps.autoformatedittext

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import java.util.Locale

class AutoFormatEditText : AppCompatEditText {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable) {
                val digits = s.filter(Char::isDigit)
                val grouped = if (digits.isEmpty()) "" else "%,d".format(Locale.US, digits.toString().toBigInteger())
                // Text that is already grouped is left alone, so the edit below calls back only once.
                if (grouped == s.toString()) return
                // The field's filters (inputType="number" adds a digits-only one) would strip the
                // commas again, so they are set aside for this edit.
                val filters = s.filters
                s.filters = emptyArray()
                s.replace(0, s.length, grouped)
                s.filters = filters
                setSelection(text?.length ?: 0)
            }
        })
    }
}
