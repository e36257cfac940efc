/*
 * Runs the app's opening screens: a three-slide pager of welcome pages, a language picker shown on
 * first launch, and a background fetch of reference data. onCreate sets up the pager, the Next,
 * Previous and Skip buttons and a page listener. Each of these calls toggleButtons, so the buttons
 * always match the current slide. The fetched intervals and roles are written to PrefManager once
 * the view model reports success. Pressing Next on the last slide opens SignInActivity and closes
 * this one.
 */
package com.ixvetia.ui.auth

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.ixvetia.R
import com.ixvetia.adapter.OnBoardAdapter
import com.ixvetia.data.models.OnBoardModel
import com.ixvetia.data.viewmodel.DataViewModel
import com.ixvetia.databinding.ActivityOnBoardBinding
import com.ixvetia.utils.AppUpdater
import com.ixvetia.utils.LanguagePickerBottomSheet
import com.ixvetia.utils.PrefManager
import com.ixvetia.utils.ResultState
import com.ixvetia.utils.setAppLanguage
import com.ixvetia.utils.showError

class OnBoardActivity : AppCompatActivity() {

    private lateinit var binding: ActivityOnBoardBinding
    private val dataViewModel: DataViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnBoardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AppUpdater.start(this)
        // The observer is attached before allData is requested, so observeViewModel handles the
        // view model's state for this request.
        observeViewModel()
        dataViewModel.allData()
        if (PrefManager.isFirstLaunch()) {
            LanguagePickerBottomSheet { selectedLanguage ->
                setAppLanguage(selectedLanguage)
            }.show(supportFragmentManager, "LanguagePickerBottomSheet")
        }
        val onBoardModels = listOf(
            OnBoardModel(
                getString(R.string.welcome_to_wamu),
                R.drawable.bg_1,
                getString(R.string.savings_tagline)
            ),
            OnBoardModel(
                getString(R.string.why_choose_wamu),
                R.drawable.bg_2,
                getString(R.string.wamu_description)
            ),
            OnBoardModel(
                getString(R.string.pool_funds),
                R.drawable.bg_3,
                getString(R.string.savings_invitation)
            )
        )


        val onBoardAdapter = OnBoardAdapter(this, onBoardModels)
        binding.viewPager.adapter = onBoardAdapter

        binding.btnNext.setOnClickListener {
            // count - 1 is the last index. With three slides, Next moves from 0 to 1 to 2, and a
            // press on index 2 goes to sign-in instead.
            if (binding.viewPager.currentItem < onBoardAdapter.count - 1) {
                binding.viewPager.currentItem += 1
            } else {
                startActivity(Intent(this, SignInActivity::class.java))
                finish()
            }
            toggleButtons(binding.viewPager.currentItem, onBoardAdapter.count)
        }

        binding.btnPrevious.setOnClickListener {
            if (binding.viewPager.currentItem > 0) {
                binding.viewPager.currentItem -= 1
            }
            toggleButtons(binding.viewPager.currentItem, onBoardAdapter.count)
        }

        binding.btnSkip.setOnClickListener {
            // Skip jumps to the last slide instead of leaving, so the user still presses Finish to
            // reach sign-in.
            binding.viewPager.currentItem = onBoardAdapter.count - 1
            toggleButtons(binding.viewPager.currentItem, onBoardAdapter.count)
        }

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Called on every scroll frame with the page at the left edge, so swiping updates
                // the buttons just as taps do.
                toggleButtons(position, onBoardAdapter.count)
            }

            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // Sets the starting state: at position 0, Previous is hidden, Skip is shown and the label
        // reads next.
        toggleButtons(binding.viewPager.currentItem, onBoardAdapter.count)
    }

    /**
     * With totalSlides 3 and currentPosition 2, Previous is visible, Skip is gone and the label
     * reads finish. Only the last index hides Skip and changes the label.
     */
    private fun toggleButtons(currentPosition: Int, totalSlides: Int) {
        binding.btnPrevious.visibility = if (currentPosition > 0) View.VISIBLE else View.GONE
        binding.btnSkip.visibility =
            if (currentPosition >= totalSlides - 1) View.GONE else View.VISIBLE
        binding.tvNext.text =
            getString(if (currentPosition == totalSlides - 1) R.string.finish else R.string.next)
    }

    private fun observeViewModel() {
        dataViewModel.dataState.observe(this) { state ->
            when (state) {
                is ResultState.Success -> {
                    // Intervals and roles are stored under their keys, and resetStates runs only
                    // after both are saved.
                    PrefManager.saveList(PrefManager.KEY_INTERVAL, state.data.intervals)
                    PrefManager.saveList(PrefManager.KEY_ROLES, state.data.roles)
                    dataViewModel.resetStates()
                }

                is ResultState.Error -> {
                    this.showError(state.message)
                }

                else -> {}
            }
        }
    }
}
