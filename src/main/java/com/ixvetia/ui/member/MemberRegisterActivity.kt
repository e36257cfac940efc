/*
 * Collects or edits one Member and hands it back to the calling activity as a result. onCreate
 * inflates the layout, and initViews wires every control. The role spinner, gender radio group,
 * date picker and image picker write straight into the shared member field as the user picks. The
 * add button validates the form, copies the text fields into member, sets addMember and then fires
 * a back press. The back callback always finishes with RESULT_OK, and it attaches the member only
 * when addMember is set.
 */
package com.ixvetia.ui.member

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.reflect.TypeToken
import com.ixvetia.R
import com.ixvetia.data.models.Member
import com.ixvetia.data.models.auth.Role
import com.ixvetia.databinding.ActivityMemberRegisterBinding
import com.ixvetia.utils.Constants
import com.ixvetia.utils.ImagePickerHelper
import com.ixvetia.utils.PhoneNumberValidator
import com.ixvetia.utils.PrefManager
import com.ixvetia.utils.SelectItem
import com.ixvetia.utils.SpinnerInterface
import com.ixvetia.utils.cleanText
import com.ixvetia.utils.showError
import java.util.Calendar

class MemberRegisterActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMemberRegisterBinding
    /**
     * This default is used unless editMember replaces it. Its second argument is a random integer
     * from 0 to 1000 inclusive.
     */
    private var member: Member = Member(
        0, (0..1000).random(), 0, "", "", "", "", "", "", "", "", null
    )
    /**
     * Set only after isValid passes. The back callback reads it to decide whether the member goes
     * into the result.
     */
    private var addMember = false
    private lateinit var imagePicker: ImagePickerHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMemberRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initViews(binding)
    }

    private fun initViews(binding: ActivityMemberRegisterBinding) {
        listOf(binding.header.title, binding.btnAddMember).forEach { it ->
            it.text = getString(R.string.add_member)
        }

        binding.header.back.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        // This runs before the spinner setup below, so the spinner's preselected value comes from
        // an incoming member's roleId.
        editMember()

        imagePicker = ImagePickerHelper(this, this) { uri ->
            binding.memberPhoto.setImageURI(uri)
            // The URI goes onto member at once, but it reaches the caller only if the add button
            // later succeeds.
            member.avatarUri = uri
        }

        binding.photo.setOnClickListener { imagePicker.pickImage() }

        binding.btnAddMember.setOnClickListener {
            if (isValid(binding)) {
                addMember = true
                member.apply {
                    firstName = cleanText(binding.firstName)
                    lastName = cleanText(binding.lastName)
                    phone = binding.countryCodePicker.fullNumber
                    nin = cleanText(binding.nin)
                }
                // Routes through the callback registered below, which builds the result intent and
                // finishes.
                onBackPressedDispatcher.onBackPressed()
            }
        }

        binding.countryCodePicker.registerCarrierNumberEditText(binding.phone)

        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val resultIntent = Intent()

                    // The header back arrow and the system back button also land here. In that
                    // case the result is RESULT_OK with no "selected_member" extra, so the caller
                    // has to check for the extra itself.
                    if (addMember) resultIntent.putExtra("selected_member", member)
                    setResult(RESULT_OK, resultIntent)
                    finish()
                }
            })

        val allRoles = PrefManager.getList<Role>(
            PrefManager.KEY_ROLES,
            object : TypeToken<List<Role>>() {}.type
        )

        // Roles whose ids arrive in the "roles" extra are dropped from the choices. A missing
        // extra filters nothing out.
        val existingRoleIds = intent.getIntArrayExtra("roles")?.toSet() ?: setOf()

        val filteredRoles = allRoles
            .filter { it.id !in existingRoleIds }
            .toMutableList()

        // Appended after the filter, so role 5 stays selectable even when its id is in the "roles"
        // extra.
        filteredRoles.add(Role(5, "Member"))
        Constants.setupSpinner(
            this, binding.role, filteredRoles.map { SelectItem(it.id.toString(), it.role) },
            object : SpinnerInterface {
                override fun selection(position: Int, id: String, label: String) {
                    // The spinner id is the role id turned into a string when the items were
                    // built, so toInt turns it back.
                    member.roleId = id.toInt()
                    member.roleName = label
                }

            },
            "Choose Role",
            member.roleId.toString()
        )

        // Handle gender selection manually
        binding.genderRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            member.gender = when (checkedId) {
                R.id.radioMale -> "male"
                R.id.radioFemale -> "female"
                else -> ""
            }
        }

        setupDatePicker()
    }

    private fun editMember() {
        intent.getParcelableExtra<Member>("member")?.let { member ->
            this.member = member

            listOf(binding.header.title, binding.btnAddMember).forEach { it ->
                it.text = getString(R.string.edit_member)
            }
            binding.apply {
                firstName.setText(member.firstName)
                lastName.setText(member.lastName)
                // Drops the first three characters of the stored phone before filling the number
                // field. A phone shorter than three characters throws
                // StringIndexOutOfBoundsException.
                phone.setText(member.phone.substring(3))
                nin.setText(member.nin)

                // Select the correct gender button
                when (member.gender.lowercase()) {
                    "male" -> genderRadioGroup.check(R.id.radioMale)
                    "female" -> genderRadioGroup.check(R.id.radioFemale)
                    else -> genderRadioGroup.clearCheck()
                }

                dateInput.setText(member.dob)
                memberPhoto.setImageURI(member.avatarUri)
            }
        }
    }

    private fun setupDatePicker() {
        binding.dateInput.setOnClickListener {
            val calendar = Calendar.getInstance()
            // The dialog opens on the date twelve years ago, and maxDate below caps the choice at
            // ten years ago. For example, if today is in 2030, it opens in 2018 and nothing after
            // 2020 can be picked.
            calendar.add(Calendar.YEAR, -12)

            val datePickerDialog = DatePickerDialog(
                this,
                android.R.style.Theme_Holo_Light_Dialog_MinWidth,
                { _, year, month, dayOfMonth ->
                    // Format the selected date with zero-padded month and day
                    val selectedDate =
                        getString(
                            R.string.selected_dob,
                            year, Constants.attachZero(month + 1), Constants.attachZero(dayOfMonth)
                        )
                    binding.dateInput.setText(selectedDate)
                    // The same formatted string is shown in dateInput and later checked by
                    // isValid. The month gets +1 because DatePicker months are zero-based, so
                    // March arrives as 2 and is formatted as 3.
                    member.dob = selectedDate
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            )

            datePickerDialog.datePicker.calendarViewShown = false
            val maxDateCalendar = Calendar.getInstance()
            maxDateCalendar.add(Calendar.YEAR, -10)
            datePickerDialog.datePicker.maxDate = maxDateCalendar.timeInMillis

            datePickerDialog.show()
        }
    }

    /**
     * The checks run in order and stop at the first failure, returning showError's result. The
     * function returns true only when every check passes. Gender and dob are read from member, not
     * from views, because only their listeners set them. For example, a first name of "Al" passes
     * the blank check but fails the length check.
     */
    private fun isValid(binding: ActivityMemberRegisterBinding): Boolean {
        if (member.roleId == 0) return showError(R.string.error_empty_role)
        if (cleanText(binding.firstName).isBlank())
            return showError(R.string.error_empty_first_name)
        if (cleanText(binding.firstName).length < 3)
            return showError(R.string.error_valid_first_name)
        if (cleanText(binding.lastName).isBlank())
            return showError(R.string.error_empty_last_name)
        if (cleanText(binding.lastName).length < 3)
            return showError(R.string.error_valid_last_name)
        if (cleanText(binding.phone).isBlank())
            return showError(R.string.error_empty_phone)
        if (!PhoneNumberValidator.validatePhoneNumber(binding.countryCodePicker))
            return showError(R.string.error_invalid_phone)
        if (member.gender.isBlank()) return showError(R.string.error_empty_gender)
        if (member.dob.isBlank()) return showError(R.string.error_empty_dob)

        return true
    }
}
