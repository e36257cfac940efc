/*
 * Builds the settings screen from activity_settings and wires its rows. The header's back button
 * closes the activity. The theme, language and PIN rows open a theme selector, a language bottom
 * sheet and PinActivity.
 */
package com.ixvetia.ui.profile

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ixvetia.R
import com.ixvetia.utils.LanguagePickerBottomSheet
import com.ixvetia.utils.ThemeSwitcher
import com.ixvetia.utils.setAppLanguage

/**
 * Theme, language and PIN, opened from the drawer.
 */
class SettingsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)

        val header = findViewById<View>(R.id.header)
        // Searching inside header only keeps these back and title lookups from matching same-id
        // views elsewhere in the screen.
        header.findViewById<View>(R.id.back).setOnClickListener { finish() }
        header.findViewById<TextView>(R.id.title).text = getString(R.string.settings)

        findViewById<View>(R.id.themeSwitcher).setOnClickListener {
            ThemeSwitcher.showThemeSelector(this)
        }
        findViewById<View>(R.id.language).setOnClickListener {
            LanguagePickerBottomSheet { setAppLanguage(it) }
                .show(supportFragmentManager, "LanguagePickerBottomSheet")
        }
        findViewById<View>(R.id.pin).setOnClickListener {
            startActivity(Intent(this, PinActivity::class.java))
        }
    }
}
