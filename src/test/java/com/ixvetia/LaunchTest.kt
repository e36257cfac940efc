/*
 * Checks where the splash screen routes by advancing Robolectric's paused main looper by set
 * amounts. With no stored session it opens onboarding; with a signed-in member it opens the main
 * screen.
 */
package com.ixvetia

import android.os.Looper
import com.ixvetia.ui.MainActivity
import com.ixvetia.ui.auth.OnBoardActivity
import com.ixvetia.ui.auth.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job 1: the splash routes after 3 s by the stored session. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest : AppTest() {

    @Test
    fun noSessionOpensOnboardingAfterThreeSeconds() {
        val splash = launch<SplashActivity>()
        // 2,900 ms is just under the 3-second delay, so nothing has started yet; the next 200 ms
        // crosses it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900))
        assertNull(splash.nextActivity())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(OnBoardActivity::class.java.name, splash.nextActivity()?.component?.className)
    }

    @Test
    fun storedSessionOpensMain() {
        signIn(Backend.newGroup(), MEMBER_PHONE)
        val splash = launch<SplashActivity>()
        // Exactly 3 seconds is enough for the delayed routing to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(MainActivity::class.java.name, splash.nextActivity()?.component?.className)
    }
}
