package com.ixvetia.utils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixvetia.R
import com.ixvetia.data.models.Language
import com.ixvetia.data.models.LanguagePicker

/**
 * Stores the language's code and switches the app to its locale.
 */
fun setAppLanguage(language: Language) {
    PrefManager.saveLanguage(language.code)
    AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(language.code))
}

/**
 * Lists LanguagePicker.languages; a tap hands the language to onSelected and closes the sheet.
 * The default lets the system recreate the sheet; a recreated one only closes.
 */
class LanguagePickerBottomSheet(private val onSelected: (Language) -> Unit = {}) : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bottomsheet_language_picker, container, false)
        view.findViewById<ListView>(R.id.languageListView).apply {
            adapter = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_list_item_1,
                LanguagePicker.languages.map { "${it.flagEmoji} ${it.name}" }
            )
            setOnItemClickListener { _, _, position, _ ->
                onSelected(LanguagePicker.languages[position])
                dismiss()
            }
        }
        return view
    }
}
