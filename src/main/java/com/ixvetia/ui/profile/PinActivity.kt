/*
 * Shows the PIN screen. onCreate inflates the view binding and sets it as content, then initViews
 * makes the header's back control go through the back-press dispatcher and sets the title to the
 * pin string.
 */
package com.ixvetia.ui.profile

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ixvetia.R
import com.ixvetia.databinding.ActivityPinBinding

class PinActivity : AppCompatActivity() {
    private var _binding: ActivityPinBinding? = null
    /**
     * Throws if read before onCreate assigns _binding.
     */
    private val binding get() = _binding ?: throw IllegalStateException("Binding is null")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityPinBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews(binding)
    }

    private fun initViews(binding: ActivityPinBinding) {
        binding.header.back.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.header.title.text = getString(R.string.pin)
    }

}
