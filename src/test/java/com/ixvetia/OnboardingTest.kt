/*
 * Tests OnBoardActivity's three slides and the buttons that move between them, and the intervals
 * and roles it caches into PrefManager. They also test the language sheet it shows on first
 * launch. The picked code is stored and applied at once, and the app's onCreate applies it again
 * on the next start. resetLocales runs after each test so that one test's language does not carry
 * into the next.
 */
package com.ixvetia

import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.google.gson.reflect.TypeToken
import com.ixvetia.data.models.Role
import com.ixvetia.data.models.auth.Interval
import com.ixvetia.databinding.ActivityOnBoardBinding
import com.ixvetia.ui.auth.OnBoardActivity
import com.ixvetia.ui.auth.SignInActivity
import com.ixvetia.utils.LanguagePickerBottomSheet
import com.ixvetia.utils.PrefManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 2 (onboarding slides, cached intervals and roles) and job 3 (choosing the language). */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest : AppTest() {

    /**
     * Clears the app locales after each test.
     */
    @After
    fun resetLocales() = AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())

    /**
     * Binds the generated binding to the root the activity already inflated, to reach its views.
     */
    private fun OnBoardActivity.views() = ActivityOnBoardBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))

    @Test
    fun nextTwiceThenFinishOpensSignInAndCachesIntervalsAndRoles() {
        val onboard = launch<OnBoardActivity>()
        val v = onboard.views()
        // Waits until the intervals are cached; the roles must be stored by then too.
        idleUntil { PrefManager.getList<Interval>(PrefManager.KEY_INTERVAL, object : TypeToken<List<Interval>>() {}.type).isNotEmpty() }
        assertTrue(PrefManager.getList<Role>(PrefManager.KEY_ROLES, object : TypeToken<List<Role>>() {}.type).isNotEmpty())
        // The previous button is hidden on the first slide.
        assertEquals(View.GONE, v.btnPrevious.visibility)
        v.btnNext.performClick()
        v.btnNext.performClick()
        // On the last slide the next button reads Finish, skip is hidden and nothing has been
        // started yet.
        assertEquals(2, v.viewPager.currentItem)
        assertEquals("Finish", v.tvNext.text.toString())
        assertEquals(View.GONE, v.btnSkip.visibility)
        assertNull(onboard.nextActivity())
        // Only the third press starts SignInActivity and finishes onboarding.
        v.btnNext.performClick()
        assertEquals(SignInActivity::class.java.name, onboard.nextActivity()?.component?.className)
        assertTrue(onboard.isFinishing)
    }

    @Test
    fun skipJumpsToTheLastSlideAndPreviousGoesBack() {
        val v = launch<OnBoardActivity>().views()
        // Skip jumps straight to the last slide; previous goes back one slide and brings back Next
        // and skip.
        v.btnSkip.performClick()
        assertEquals(2, v.viewPager.currentItem)
        assertEquals("Finish", v.tvNext.text.toString())
        v.btnPrevious.performClick()
        assertEquals(1, v.viewPager.currentItem)
        assertEquals("Next", v.tvNext.text.toString())
        assertEquals(View.VISIBLE, v.btnSkip.visibility)
    }

    @Test
    fun pickedLanguageIsStoredAndAppliedAtNextStartUnknownCodeLeavesDefault() {
        val onboard = launch<OnBoardActivity>()
        // On first launch the sheet is shown under this tag.
        val sheet = onboard.supportFragmentManager.findFragmentByTag("LanguagePickerBottomSheet") as LanguagePickerBottomSheet
        val list = sheet.requireView().findViewById<ListView>(R.id.languageListView)
        // Row 1 stores sw and applies it to the app at once.
        list.performItemClick(list, 1, 1)
        assertEquals("sw", PrefManager.getLanguage())
        assertEquals("sw", AppCompatDelegate.getApplicationLocales().toLanguageTags())

        // Next start: WamuApp applies the stored code.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
        RuntimeEnvironment.getApplication().onCreate()
        assertEquals("sw", AppCompatDelegate.getApplicationLocales().toLanguageTags())

        // The sheet shows on the first launch only.
        val again = launch<OnBoardActivity>()
        // The second launch finds no language sheet.
        assertNull(again.supportFragmentManager.findFragmentByTag("LanguagePickerBottomSheet"))

        // With a code the app does not know stored, onCreate leaves the locale list empty.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
        PrefManager.saveLanguage("xx")
        RuntimeEnvironment.getApplication().onCreate()
        assertTrue(AppCompatDelegate.getApplicationLocales().isEmpty)
    }
}
