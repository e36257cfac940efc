package com.ixvetia

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.ixvetia.stub.StubServer
import com.ixvetia.ui.auth.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The README's start command: does the phone's part only. Robolectric creates WamuApp, this starts
 * the launcher activity, lets the splash delay pass, follows the activity the app starts and
 * prints the screen it reached. The stand-in backend runs on this machine.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val server = StubServer().start()
        System.setProperty("wamu.api.url", server.url)
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        var next: Intent? = shadowOf(activity).nextStartedActivity
        while (next != null) {
            activity = Robolectric.buildActivity(
                Class.forName(next.component!!.className).asSubclass(Activity::class.java), next
            ).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(activity).nextStartedActivity
        }
        println("Screen reached: ${activity.javaClass.simpleName}")
        server.stop()
    }
}
