/*
 * Checks the version check that onboarding and the main screen start, by setting the shared
 * backend's versionCode and forceUpdate and looking for the latest AlertDialog. A newer version
 * gives a dismissible dialog whose positive button opens the store page. A forced one gives a
 * dialog that can't be dismissed, and an equal version gives none. resetVersion puts the server
 * back after each test.
 */
package com.ixvetia

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.ixvetia.ui.MainActivity
import com.ixvetia.ui.auth.OnBoardActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 20: AppUpdater.start, from onboarding and the main screen, asks the server for the current version. */
@RunWith(RobolectricTestRunner::class)
class UpdateTest : AppTest() {

    /**
     * Null when no AlertDialog has been shown.
     */
    private fun updateDialog() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull()

    /**
     * Backend.server lives for all tests, so values set here would otherwise carry into the next
     * test.
     */
    @After
    fun resetVersion() {
        Backend.server.versionCode = 1
        Backend.server.forceUpdate = 0
    }

    @Test
    fun newerVersionOnOnboardingOffersTheStore() {
        Backend.server.versionCode = 2
        val onboarding = launch<OnBoardActivity>()
        idleUntil { updateDialog() != null }
        val dialog = updateDialog()!!
        assertTrue(shadowOf(dialog).isCancelable)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The positive button starts an activity for the app's store page.
        assertEquals("market://details?id=com.ixvetia", onboarding.nextActivity()?.data.toString())
    }

    @Test
    fun forcedUpdateOnMainCannotBeDismissed() {
        Backend.server.versionCode = 2
        Backend.server.forceUpdate = 1
        // The session is stored before launch so MainActivity starts signed in.
        signIn(Backend.newGroup(), MEMBER_PHONE)
        launch<MainActivity>()
        idleUntil { updateDialog() != null }
        assertFalse(shadowOf(updateDialog()!!).isCancelable)
    }

    @Test
    fun sameVersionShowsNothing() {
        signIn(Backend.newGroup(), MEMBER_PHONE)
        launch<MainActivity>()
        launch<OnBoardActivity>()
        // A dialog that never comes can't be waited for, so the looper keeps running for 1.5
        // seconds before the check.
        val end = System.currentTimeMillis() + 1500
        idleUntil { System.currentTimeMillis() > end }
        assertNull(updateDialog())
    }
}
