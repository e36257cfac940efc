/*
 * Shows a bottom sheet for picking a light, dark or system theme. It pre-checks the saved mode,
 * and when a choice is made it applies that mode app-wide, saves it and closes the sheet.
 */
package com.ixvetia.utils

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDelegate
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixvetia.R
import com.ixvetia.databinding.BottomsheetThemeSelectorBinding

object ThemeSwitcher {

    fun showThemeSelector(context: Context) {
        val dialog = BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme)
        val binding = BottomsheetThemeSelectorBinding.inflate(LayoutInflater.from(context))

        dialog.setContentView(binding.root)

        // Load saved preference and set selected radio
        when (PrefManager.getThemeMode()) {
            // Any other stored value, including the follow-system default, checks the system
            // option.
            AppCompatDelegate.MODE_NIGHT_NO -> binding.radioLight.isChecked = true
            AppCompatDelegate.MODE_NIGHT_YES -> binding.radioDark.isChecked = true
            else -> binding.radioSystem.isChecked = true
        }

        // The listener is attached after pre-checking, so the initial check does not apply a mode
        // or dismiss the sheet.
        binding.themeRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            val mode = when (checkedId) {
                binding.radioLight.id -> AppCompatDelegate.MODE_NIGHT_NO
                binding.radioDark.id -> AppCompatDelegate.MODE_NIGHT_YES
                else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }

            // This changes night mode for the whole app, and started activities may be recreated.
            AppCompatDelegate.setDefaultNightMode(mode)
            PrefManager.setThemeMode(mode)
            dialog.dismiss()
        }

        dialog.show()
    }
}
