/*
 * Shows a full-screen splash for three seconds, then reads the login flag and opens either the
 * main screen or onboarding, finishing itself in both cases.
 */
package com.ixvetia.ui.auth

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.ixvetia.databinding.ActivitySplashBinding
import com.ixvetia.ui.MainActivity
import com.ixvetia.utils.PrefManager
import com.ixvetia.utils.SessionManager

class SplashActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // inflate layout and get view
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initViews()
    }

    private fun initViews() {
        // FLAG_LAYOUT_NO_LIMITS lets the window lay out beyond the screen decorations for a
        // full-bleed splash.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
        )

        // simple handler to go to next activity
        Handler(Looper.getMainLooper()).postDelayed({
            // The observer is attached only after the 3000 ms delay and is bound to this
            // activity's lifecycle; the value it receives chooses the destination.
            SessionManager.isLoggedIn.observe(this) { isLoggedIn ->
                if (isLoggedIn) {
                    PrefManager.getUser()
                    PrefManager.getState()
                    startActivity(Intent(this, MainActivity::class.java))
                } else {
                    // user is not logged in
                    startActivity(Intent(this, OnBoardActivity::class.java))
                }
                // Finishing removes the splash from the back stack, so back does not return to it.
                finish()
            }
        }, 3_000)
    }
}
