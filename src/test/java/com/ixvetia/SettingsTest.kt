/*
 * Tests SettingsActivity's theme sheet and PIN row, then MainActivity's drawer. The drawer checks
 * cover the version title, the settings and help intents, and logout. Logout asks for confirmation
 * first, and on yes clears the token but keeps the identity and language. resetNightMode restores
 * follow-system after each test so dark mode does not leak into other tests.
 */
package com.ixvetia

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import com.google.android.material.navigation.NavigationView
import com.ixvetia.ui.MainActivity
import com.ixvetia.ui.auth.SignInActivity
import com.ixvetia.ui.profile.PinActivity
import com.ixvetia.ui.profile.SettingsActivity
import com.ixvetia.utils.PrefManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 18 (settings: theme, PIN) and job 19 (drawer: settings, logout, help, version). */
@RunWith(RobolectricTestRunner::class)
class SettingsTest : AppTest() {

    /**
     * Restores follow-system night mode after each test.
     */
    @After
    fun resetNightMode() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

    @Test
    fun darkThemeIsStoredAndAppliedAndPinRowOpensPinScreen() {
        val settings = launch<SettingsActivity>()
        settings.findViewById<View>(R.id.themeSwitcher).performClick()
        val sheet = latestDialog()!!
        // Choosing dark both stores MODE_NIGHT_YES and applies it, and the sheet closes.
        sheet.findViewById<RadioButton>(R.id.radioDark).performClick()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, PrefManager.getThemeMode())
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertFalse(sheet.isShowing)

        // The PIN row starts PinActivity.
        settings.findViewById<View>(R.id.pin).performClick()
        assertEquals(PinActivity::class.java.name, settings.nextActivity()?.component?.className)
    }

    @Test
    fun drawerOpensSettingsHelpShowsVersionAndLogoutKeepsIdentityAndLanguage() {
        val identity = Backend.newGroup()
        signIn(identity, ADMIN_PHONE)
        // A language is saved before logout so the test can check that logout keeps it.
        PrefManager.saveLanguage("fr")
        val main = launch<MainActivity>()
        val drawer = main.findViewById<NavigationView>(R.id.navView).menu
        assertEquals("Version 1.0", drawer.findItem(R.id.app_version).title.toString())

        // Each drawer item is run directly; settings starts SettingsActivity and help starts an
        // ACTION_VIEW intent at the host asserted below.
        drawer.performIdentifierAction(R.id.settings, 0)
        assertEquals(SettingsActivity::class.java.name, main.nextActivity()?.component?.className)
        drawer.performIdentifierAction(R.id.help, 0)
        main.nextActivity()!!.let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals("wa.me", it.data?.host)
        }

        // Answering no to the logout question keeps the token and starts nothing.
        drawer.performIdentifierAction(R.id.logout, 0)
        latestAlert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idleUntil { true }
        assertNotNull(PrefManager.getToken())
        assertNull(main.nextActivity())

        // Answering yes clears the token but keeps the identity and the language.
        drawer.performIdentifierAction(R.id.logout, 0)
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { true }
        assertNull(PrefManager.getToken())
        assertEquals(identity, PrefManager.getIdentity())
        assertEquals("fr", PrefManager.getLanguage())
        val next = main.nextActivity()!!
        assertEquals(SignInActivity::class.java.name, next.component?.className)
        // SignInActivity is started with FLAG_ACTIVITY_CLEAR_TASK, and the main screen finishes.
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(main.isFinishing)
    }
}
