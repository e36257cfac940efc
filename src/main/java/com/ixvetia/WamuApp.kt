/*
 * Application start-up: initializes the preference, session and ThreeTen helpers, then applies the
 * stored night mode and any recognized stored language.
 */
package com.ixvetia

import android.app.Application
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import com.jakewharton.threetenabp.AndroidThreeTen
import com.ixvetia.data.models.LanguagePicker
import com.ixvetia.utils.PrefManager
import com.ixvetia.utils.SessionManager
import com.ixvetia.utils.setAppLanguage

class WamuApp : Application() {


    override fun onCreate() {
        super.onCreate()

        PrefManager.init(this)
        SessionManager.init(this)
        AndroidThreeTen.init(this)

        AppCompatDelegate.setDefaultNightMode(PrefManager.getThemeMode())

        // If the stored code matches no language, setAppLanguage is skipped.
        LanguagePicker.getLanguageByCode(PrefManager.getLanguage())?.let { setAppLanguage(it) }
    }
}
