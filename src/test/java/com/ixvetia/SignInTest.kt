/*
 * Signs a member in through SignInActivity against the backend started by Backend, then checks the
 * next screen and what PrefManager holds. Each test builds its group with Backend.newGroup,
 * launches the activity and fills it with fill. It then runs the main looper with idleUntil until
 * the answer has been handled, since the backend answers on other threads.
 */
package com.ixvetia

import android.widget.Button
import android.widget.EditText
import com.google.gson.reflect.TypeToken
import com.ixvetia.data.models.Member
import com.ixvetia.ui.MainActivity
import com.ixvetia.ui.auth.SignInActivity
import com.ixvetia.utils.PrefManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 4: sign in with group number, phone and PIN. */
@RunWith(RobolectricTestRunner::class)
class SignInTest : AppTest() {

    /**
     * Types the phone and PIN and presses the sign-in button. The group field keeps whatever the
     * activity filled in or a test set.
     */
    private fun SignInActivity.fill(phone: String, pin: String) {
        findViewById<EditText>(R.id.phone).setText(phone)
        findViewById<EditText>(R.id.passwordEditText).setText(pin)
        findViewById<Button>(R.id.loginButton).performClick()
    }

    @Test
    fun registeredMemberOpensMainWithSessionStored() {
        // newGroup registers three members whose phones end in 001, 002 and 003, so 772000003
        // below is the third of them, at index 2.
        val identity = Backend.newGroup()
        PrefManager.saveIdentity(identity)
        val signIn = launch<SignInActivity>()
        assertEquals(identity, signIn.findViewById<EditText>(R.id.groupIdentity).text.toString())
        signIn.fill("772000003", "1234")
        // The activity finishes only after the server's answer has come back and been handled on
        // the main looper.
        idleUntil { signIn.isFinishing }
        assertEquals(MainActivity::class.java.name, signIn.nextActivity()?.component?.className)
        assertEquals(Backend.server.groupByIdentity(identity)!!.members[2].id, PrefManager.getUser()?.id)
        assertEquals(identity, PrefManager.getGroup()?.identity)
        assertEquals(identity, PrefManager.getIdentity())
        // The TypeToken carries the List<Member> type that Gson needs to read the stored list
        // back.
        assertEquals(3, PrefManager.getList<Member>(PrefManager.KEY_MEMBERS, object : TypeToken<List<Member>>() {}.type).size)
        assertEquals(true, PrefManager.getToken()?.isNotEmpty())
    }

    @Test
    fun eachEmptyOrInvalidFieldShowsItsErrorAndSendsNothing() {
        val signIn = launch<SignInActivity>()
        val identity = signIn.findViewById<EditText>(R.id.groupIdentity)
        // No identity was saved in this test, so the group field starts blank and the group number
        // error is the one expected here.
        signIn.fill("", "")
        identity.setText(Backend.newGroup())
        signIn.fill("", "")
        signIn.fill("12345", "")
        signIn.fill("772000003", "")
        // A condition that holds at once makes idleUntil run the looper a single time.
        idleUntil { true }
        assertEquals(
            listOf(R.string.error_empty_group_no, R.string.error_empty_phone, R.string.error_invalid_phone, R.string.error_empty_password)
                .map { signIn.getString(it) },
            signIn.banners()
        )
        // No dialog, no started activity and no token show that none of the four presses went
        // further than its error banner.
        assertNull(latestDialog())
        assertNull(signIn.nextActivity())
        assertNull(PrefManager.getToken())
    }

    @Test
    fun wrongPinShowsTheServersMessageAndNoServerShowsCheckInternet() {
        PrefManager.saveIdentity(Backend.newGroup())
        val signIn = launch<SignInActivity>()
        // 772000001 is the chairperson of the group newGroup made. The server's message for the
        // wrong PIN is shown as the banner.
        signIn.fill("772000001", "9999")
        idleUntil { signIn.banners().isNotEmpty() }
        assertEquals(listOf("Invalid PIN"), signIn.banners())

        // Port 1 on this machine is where the second activity's request can't connect.
        // pointAtBackend sets the real address again before the next test.
        System.setProperty("wamu.api.url", "http://localhost:1/")
        val offline = launch<SignInActivity>()
        offline.fill("772000001", "1234")
        idleUntil { offline.banners().isNotEmpty() }
        assertEquals(listOf("Please check your internet"), offline.banners())
        assertNull(PrefManager.getToken())
    }
}
