/*
 * Signs a user in with a group identity, phone number and password, and on success stores the
 * session and moves to MainActivity. initViews sets up the inputs and buttons, and isValid decides
 * whether a login request is sent. observeViewModel reacts to AuthViewModel's loginState by
 * showing a loader, showing errors or navigating. The group identity is refilled from PrefManager
 * each time the screen resumes. A language picker and a link to sign-up are also offered.
 */
package com.ixvetia.ui.auth

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.textfield.TextInputLayout
import com.ixvetia.R
import com.ixvetia.data.models.LanguagePicker
import com.ixvetia.data.models.auth.LoginRequest
import com.ixvetia.data.viewmodel.AuthViewModel
import com.ixvetia.databinding.ActivitySignInBinding
import com.ixvetia.ui.MainActivity
import com.ixvetia.utils.LanguagePickerBottomSheet
import com.ixvetia.utils.PhoneNumberValidator
import com.ixvetia.utils.PrefManager
import com.ixvetia.utils.ResultState
import com.ixvetia.utils.SessionManager
import com.ixvetia.utils.cleanText
import com.ixvetia.utils.dismissLoader
import com.ixvetia.utils.setAppLanguage
import com.ixvetia.utils.showError
import com.ixvetia.utils.showLoader

class SignInActivity : AppCompatActivity() {
    private var _binding: ActivitySignInBinding? = null
    /**
     * Throws once onDestroy has cleared _binding, so views must not be touched after destruction.
     */
    private val binding get() = _binding ?: error("Binding is null")
    private val viewModel: AuthViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivitySignInBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from SignUpActivity refills the field with the stored
        // identity and replaces whatever was typed.
        binding.groupIdentity.setText(PrefManager.getIdentity())
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    private fun initViews() {
        // Links the phone field to the picker, so fullNumber combines the chosen country code with
        // the typed digits.
        binding.countryCodePicker.registerCarrierNumberEditText(binding.phone)
        binding.textInput.apply { endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE }
        binding.loginButton.setOnClickListener {
            if (isValid()) {
                val identity = binding.groupIdentity.cleanText()
                val phoneNumber = binding.countryCodePicker.fullNumber
                val password = binding.passwordEditText.text.toString()
                viewModel.login(LoginRequest(identity, phoneNumber, password))
            }
        }
        // The label is set only when the stored code matches a known language, shown as the name
        // followed by the code in parentheses.
        LanguagePicker.getLanguageByCode(PrefManager.getLanguage())?.let {
            binding.language.setText("${it.name} (${it.code})")
        }
        binding.language.setOnClickListener {
            LanguagePickerBottomSheet { selectedLanguage ->
                setAppLanguage(selectedLanguage)
            }.show(supportFragmentManager, "LanguagePickerBottomSheet")
        }
        binding.registerButton.setOnClickListener {
            startActivity(Intent(this, SignUpActivity::class.java))
        }
    }

    private fun observeViewModel() {
        viewModel.loginState.observe(this) { state ->
            val isLoading = state is ResultState.Loading
            // Only Loading shows the loader and disables the button, which blocks a second login
            // while one is pending. Every other state restores both.
            if (isLoading) this.showLoader() else this.dismissLoader()
            binding.loginButton.isEnabled = !isLoading
            when (state) {
                is ResultState.Success -> {
                    SessionManager.login(
                        state.data.token,
                        state.data.user,
                        state.data.group
                    )
                    // Members are saved after the session is stored and before MainActivity
                    // starts.
                    PrefManager.saveList(PrefManager.KEY_MEMBERS, state.data.members)
                    // Start main activity and finish current activity
                    startActivity(Intent(this, MainActivity::class.java))
                    viewModel.resetStates()
                    // finish removes sign-in from the back stack, so Back from MainActivity does
                    // not return here.
                    finish()
                }

                is ResultState.Error -> this.showError(state.message)

                else -> {}
            }
        }
    }

    private fun isValid(): Boolean {
        // Checks run in order and stop at the first failure, and that showError result is
        // returned. For example, an empty identity reports only that error even if the phone is
        // also empty.
        return when {
            binding.groupIdentity.cleanText().isBlank() -> {
                this@SignInActivity.showError(R.string.error_empty_group_no)
            }

            binding.phone.cleanText().isBlank() -> {
                this@SignInActivity.showError(R.string.error_empty_phone)
            }

            // Reached only when the phone field is not blank, so this checks the number's format
            // through the picker.
            !PhoneNumberValidator.validatePhoneNumber(binding.countryCodePicker) -> {
                this@SignInActivity.showError(R.string.error_invalid_phone)
            }

            binding.passwordEditText.cleanText().isBlank() -> {
                this@SignInActivity.showError(R.string.error_empty_password)
            }

            else -> true
        }

    }
}
