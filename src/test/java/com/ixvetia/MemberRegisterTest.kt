/*
 * One test walks MemberRegisterActivity's checks in the order the form makes them. Each field is
 * fixed one at a time, so every save shows the next message. It ends by checking the Member the
 * form hands back as its result. The form helpers come from WizardTest.
 */
package com.ixvetia

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.ixvetia.data.models.Member
import com.ixvetia.ui.member.MemberRegisterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

/** Job 6: the member form's checks, each with its own message, then a valid member comes back. */
@RunWith(RobolectricTestRunner::class)
class MemberRegisterTest : WizardTest() {

    @Test
    fun eachCheckShowsItsErrorThenTheMemberReturns() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MemberRegisterActivity::class.java)
            .putExtra("roles", intArrayOf(1, 3))
        val form = launch<MemberRegisterActivity>(intent)
        // The role choices offered for this roles extra are checked before any field is filled.
        assertEquals(listOf("Vice Chairperson", "Secretary", "Member"), form.roles())
        // Clicks save and checks that the newest banner is the expected message.
        fun save(banner: String) {
            form.click(R.id.btnAddMember)
            assertEquals(banner, form.lastBanner())
        }
        save("Please choose a role")
        form.pick(R.id.role, "Secretary")
        save("Please enter the first name")
        // Al, at two letters, fails the length check; the padded " Grace " passes and comes back
        // trimmed as Grace.
        form.type(R.id.first_name, "Al")
        save("The first name must have at least 3 letters")
        form.type(R.id.first_name, " Grace ")
        form.type(R.id.last_name, "Ok")
        save("The last name must have at least 3 letters")
        form.type(R.id.last_name, "Auma")
        save("Please enter the phone number")
        // 7721 is refused as invalid. The spaced 772 100 009 is accepted and returned as
        // 256772100009, with its spaces removed and 256 added in front.
        form.type(R.id.phone, "7721")
        save("Please enter a valid phone number")
        form.type(R.id.phone, "772 100 009")
        save("Please choose the gender")
        form.click(R.id.radioFemale)
        save("Please choose the date of birth")

        // The date of birth picker stops ten years back.
        form.pickDate(R.id.dateInput, LocalDate.now().minusYears(2).toString())
        assertEquals(LocalDate.now().minusYears(10).toString(), form.findViewById<EditText>(R.id.dateInput).text.toString())
        form.pickDate(R.id.dateInput, "1988-07-09")
        form.type(R.id.nin, "CF1234")
        form.click(R.id.btnAddMember)

        // A valid save finishes the form with RESULT_OK and the member as the selected_member
        // Parcelable.
        assertTrue(form.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
        val member = shadowOf(form).resultIntent.getParcelableExtra<Member>("selected_member")!!
        // Secretary comes back with role id 4.
        assertEquals(listOf("4", "Secretary", "Grace", "Auma", "256772100009", "female", "1988-07-09", "CF1234"),
            member.run { listOf("$roleId", roleName, firstName, lastName, phone, gender, dob, nin) })
    }
}
