/*
 * Walks the sign-up wizard, the member form and the sign-in that follows as a user would, then
 * reads back what the backend registered. WizardTest caches intervals and roles before each test.
 * Its helpers type, click and pick spinner entries and dates, draining the main looper after each
 * action so views are current before the next assertion. form links the wizard and
 * MemberRegisterActivity: it captures the intent the wizard starts for a result, builds the form
 * from it, lets a test fill it and delivers the form's result back. SignUpTest checks each step's
 * validation, editing, recreation, a parcelled summary and a dragged Cash Round pay order.
 */
package com.ixvetia

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.Parcel
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.ixvetia.data.repository.DataRepository
import com.ixvetia.ui.MainActivity
import com.ixvetia.ui.auth.SignInActivity
import com.ixvetia.ui.auth.SignUpActivity
import com.ixvetia.ui.group.GroupSummaryFragment
import com.ixvetia.ui.member.MemberRegisterActivity
import com.ixvetia.utils.PrefManager
import com.ixvetia.utils.ResultState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.time.Duration
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.Locale
import javax.imageio.ImageIO

/** Drives the registration wizard and the member form as a user does. */
abstract class WizardTest : AppTest() {

    /** Intervals and roles cached as the app's own fetch does (GroupSetupFragment reads them once). */
    @Before
    fun cacheData() {
        // The cast fails the test at once if the fetch did not succeed, before any wizard screen
        // reads the cached lists.
        val data = (runBlocking { DataRepository().allData() } as ResultState.Success).data
        PrefManager.saveList(PrefManager.KEY_INTERVAL, data.intervals)
        PrefManager.saveList(PrefManager.KEY_ROLES, data.roles)
    }

    /**
     * Runs every message now due on the main looper, so work posted by a click or a result is done
     * before the test looks.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    fun Activity.lastBanner() = banners().last()

    /**
     * Selects the first adapter position whose item equals the label. first throws if no entry has
     * that label, which fails the test.
     */
    fun Activity.pick(id: Int, label: String) = findViewById<Spinner>(id).run {
        setSelection((0 until adapter.count).first { adapter.getItem(it) == label })
        idle()
    }

    fun Activity.pickDate(id: Int, date: String) {
        click(id)
        // For "2026-01-05" this gives y=2026, m=1, d=5. The picker counts months from zero, so
        // January is passed as 0 below.
        val (y, m, d) = date.split("-").map { it.toInt() }
        (latestDialog() as DatePickerDialog).apply {
            updateDate(y, m - 1, d)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        idle()
    }

    /**
     * Idles first so the list has laid out and bound its rows. The !! fails the test if no view
     * holder exists at that position.
     */
    fun RecyclerView.row(position: Int): View {
        idle()
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Fills the member form (blank values are left untouched) and presses its save button. */
    fun MemberRegisterActivity.save(role: String?, first: String, last: String, phone: String, gender: Int?, dob: String?) {
        // A null role, gender or date leaves that field as the form showed it, which is how
        // editing keeps a member's earlier values.
        role?.let { pick(R.id.role, it) }
        type(R.id.first_name, first)
        type(R.id.last_name, last)
        type(R.id.phone, phone)
        // gender is the id of the radio button to press, for example R.id.radioFemale.
        gender?.let { click(it) }
        dob?.let { pickDate(R.id.dateInput, it) }
        click(R.id.btnAddMember)
    }

    /** Opens the member form from the wizard (add button or a member's row), fills it and hands its result back. */
    fun SignUpActivity.form(open: View, fill: MemberRegisterActivity.() -> Unit): MemberRegisterActivity {
        open.performClick()
        idle()
        // The click must have started an activity for a result. Its intent is kept so the result
        // below is matched to that request.
        val started = shadowOf(this).nextStartedActivityForResult
        // The form is built from the wizard's own intent, so a form opened from a row gets that
        // member's data.
        val form = Robolectric.buildActivity(MemberRegisterActivity::class.java, started.intent).setup().get()
        form.fill()
        // Hands the form's result code and data back to the wizard as if the form had finished.
        shadowOf(this).receiveResult(started.intent, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        idle()
        return form
    }

    /**
     * Every member added this way is female and born on 1990-01-01. The registered members are
     * checked against these values later.
     */
    fun SignUpActivity.addMember(role: String, first: String, last: String, phone: String) =
        form(findViewById(R.id.btnAddMember)) { save(role, first, last, phone, R.id.radioFemale, "1990-01-01") }

    /**
     * Lists the spinner's entries from position 1, leaving the first one out.
     */
    fun Activity.roles() = findViewById<Spinner>(R.id.role).adapter.run { (1 until count).map { getItem(it) } }

    fun SignUpActivity.step() = findViewById<View>(R.id.header).findViewById<TextView>(R.id.title).text.toString()

    fun SignUpActivity.members() = findViewById<RecyclerView>(R.id.recyclerView)

    /** GROUP and INTERVAL steps with good input. */
    fun SignUpActivity.groupSteps(name: String, type: String) {
        type(R.id.group_name, name)
        type(R.id.amount, "20000")
        // Row 0 of the type list is Savings. Any other type, such as Cash Round, picks row 1.
        findViewById<RecyclerView>(R.id.recyclerView).row(if (type == "Savings") 0 else 1).performClick()
        click(R.id.btnNext)
        pick(R.id.roundInterval, "Weekly")
        // 2026-01-05 is the start date from which the dashboard test counts weeks.
        pickDate(R.id.dateInput, "2026-01-05")
        click(R.id.btnNext)
    }
}

@RunWith(RobolectricTestRunner::class)
class SignUpTest : WizardTest() {

    /** Job 5: a Savings group of three registers; sign-in opens with the new identity. */
    @Test
    fun savingsGroupRegistersAndSignInOpensWithIdentity() {
        // The controller is kept so the activity can be recreated like a rotation below.
        val controller = Robolectric.buildActivity(SignUpActivity::class.java).setup()
        var wizard = controller.get()
        wizard.groupSteps("Tusubira", "Savings")
        assertEquals("Group Members", wizard.step())
        wizard.addMember("Chairperson", "Agnes", "Nakato", "772100001")
        wizard.addMember("Treasurer", "Peter", "Okello", "772100002")
        wizard.addMember("Member", "Ruth", "Namono", "772100003")
        // A rotation keeps the step and what was entered.
        wizard = controller.recreate().get()
        assertEquals("Group Members", wizard.step())
        assertEquals(3, wizard.members().adapter!!.itemCount)
        wizard.click(R.id.btnNext)
        assertEquals("Group Summary", wizard.step())

        // The summary's data reached it through its arguments Bundle; restore the fragment from a
        // parcelled copy, as the system does after the process is killed, and finish with that.
        val summary = wizard.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!
        // Writing the arguments into a Parcel and reading them back means the summary below sees
        // only data that survives parcelling.
        val parcel = Parcel.obtain()
        parcel.writeBundle(summary.requireArguments())
        parcel.setDataPosition(0)
        // The class loader lets readBundle find the classes of any Parcelable values in the
        // arguments.
        val restored = GroupSummaryFragment().apply { arguments = parcel.readBundle(javaClass.classLoader) }
        // The bundle has already been read out, so the Parcel can go back to its pool.
        parcel.recycle()
        // commitNow runs the replacement at once, so the restored fragment's views exist for the
        // checks that follow.
        wizard.supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, restored).commitNow()
        assertEquals("Tusubira", wizard.findViewById<TextView>(R.id.groupName).text)
        assertEquals(3, wizard.members().adapter!!.itemCount)

        wizard.click(R.id.btnNext)
        idleUntil { wizard.isFinishing }
        val identity = PrefManager.getIdentity()
        val group = Backend.server.groupByIdentity(identity)!!
        // Weekly is stored as round interval 2, and the currency is UGX although no step here
        // chose one.
        assertEquals(listOf("Tusubira", "Savings", 20000, 2, "2026-01-05", "UGX"), group.group.run {
            listOf(name, type, contributionAmount, roundIntervalId, startDate, currency) })
        // Each typed phone is stored with 256 in front. Chairperson, Treasurer and Member are
        // stored as role ids 1, 3 and 5.
        assertEquals(listOf("Agnes Nakato 256772100001 1 female 1990-01-01", "Peter Okello 256772100002 3 female 1990-01-01",
            "Ruth Namono 256772100003 5 female 1990-01-01"),
            group.members.map { "${it.firstName} ${it.lastName} ${it.phone} ${it.roleId} ${it.gender} ${it.dob}" })

        val next = wizard.nextActivity()!!
        assertEquals(SignInActivity::class.java.name, next.component?.className)
        // The intent the wizard started is passed on, so the sign-in screen reads what the wizard
        // put in it.
        val signIn = launch<SignInActivity>(next)
        assertEquals(identity, signIn.findViewById<EditText>(R.id.groupIdentity).text.toString())

        // The chairperson signs in with the starting PIN; the dashboard shows the server's figures.
        signIn.type(R.id.phone, "772100001")
        signIn.type(R.id.passwordEditText, "1234")
        signIn.click(R.id.loginButton)
        idleUntil { signIn.isFinishing }
        val main = launch<MainActivity>(signIn.nextActivity())
        // Rounds counts the start week itself. On 2026-01-19 two whole weeks have passed, so
        // rounds is 3.
        val rounds = ChronoUnit.WEEKS.between(LocalDate.parse("2026-01-05"), LocalDate.now()) + 1
        // The expected figure is 3 members times 20000 per round. With 3 rounds that shows "UGX
        // 180,000".
        idleUntil { main.findViewById<TextView>(R.id.tvRemaining).text == "UGX %,d".format(Locale.US, 60000 * rounds) }
    }

    /** GROUP and INTERVAL checks each stop Next with their message; back on the first step asks first. */
    @Test
    fun groupAndIntervalChecksStopNext() {
        val wizard = launch<SignUpActivity>()
        // Each press of Next must stay on the step and show this message as the latest banner.
        fun next(banner: String) {
            wizard.click(R.id.btnNext)
            assertEquals(banner, wizard.lastBanner())
        }
        // The checks come in this order, so each one is reached only after the fields before it
        // are filled.
        next("Please enter the group name")
        wizard.type(R.id.group_name, "Tusubira")
        next("Please enter the contribution amount")
        wizard.type(R.id.amount, "4999")
        // 4999 is one below the 5,000 minimum the message names.
        next("The amount must be at least 5,000")
        wizard.type(R.id.amount, "5000")
        next("Please choose the group type")
        assertEquals("Group Setup", wizard.step())
        // Row 1 picks the second group type. The type is the last check on this step.
        wizard.findViewById<RecyclerView>(R.id.recyclerView).row(1).performClick()
        wizard.click(R.id.btnNext)
        assertEquals("Group Interval", wizard.step())
        next("Please choose the round interval")
        wizard.pick(R.id.roundInterval, "Monthly")
        // Choosing an interval fills in its description before the start date is checked.
        assertEquals("Every month", wizard.findViewById<TextView>(R.id.description).text)
        next("Please choose the start date")
        assertEquals("Group Interval", wizard.step())

        // Back to the first step keeps what was typed; back there asks before leaving.
        wizard.click(R.id.btnPrevious)
        assertEquals("Tusubira", wizard.findViewById<EditText>(R.id.group_name).text.toString())
        // The amount field shows the grouped "5,000" rather than the typed "5000".
        assertEquals("5,000", wizard.findViewById<EditText>(R.id.amount).text.toString())
        // On the first step, back asks a question instead of finishing straight away.
        wizard.onBackPressedDispatcher.onBackPressed()
        fun answer(button: Int) {
            // latestAlert skips any loading dialog shown after the question.
            latestAlert().getButton(button).performClick()
            idle()
        }
        // The negative answer keeps the wizard open on its first step.
        answer(DialogInterface.BUTTON_NEGATIVE)
        assertFalse(wizard.isFinishing)
        assertEquals("Group Setup", wizard.step())
        wizard.onBackPressedDispatcher.onBackPressed()
        // The positive answer finishes the wizard.
        answer(DialogInterface.BUTTON_POSITIVE)
        assertTrue(wizard.isFinishing)
    }

    /** MEMBERS checks: fewer than 3, no chairperson, a shared phone; editing a member keeps its place. */
    @Test
    fun memberChecksAndEditing() {
        val wizard = launch<SignUpActivity>()
        wizard.groupSteps("Tusubira", "Savings")
        fun next(banner: String) {
            wizard.click(R.id.btnNext)
            assertEquals(banner, wizard.lastBanner())
            assertEquals("Group Members", wizard.step())
        }
        // There is no chairperson yet, but with two members the count check is the one reported
        // first.
        wizard.addMember("Treasurer", "Peter", "Okello", "772100002")
        wizard.addMember("Member", "Ruth", "Namono", "772100003")
        next("Please add at least 3 members")
        // Leaving the form with its back button returns no member, so the list stays at two.
        wizard.form(wizard.findViewById(R.id.btnAddMember)) { click(R.id.back) }
        assertEquals(2, wizard.members().adapter!!.itemCount)
        // Sarah gets Peter's phone. The duplicate check reports this only after the chairperson
        // check passes.
        val added = wizard.addMember("Member", "Sarah", "Achieng", "772100002")
        // The roles offered lack Treasurer, which Peter already holds.
        assertEquals(listOf("Chairperson", "Vice Chairperson", "Secretary", "Member"), added.roles())
        next("Please add a chairperson")

        val rows = wizard.members()
        // Editing row 2 makes Sarah the chairperson. Null gender and date leave them as first
        // entered.
        val edit = wizard.form(rows.row(2)) { save("Chairperson", "Sarah", "Achieng", "772100002", null, null) }
        // A form opened from a row labels its button for editing.
        assertEquals("Edit Member", edit.findViewById<TextView>(R.id.btnAddMember).text)
        next("Two members have the same phone number")
        // The role stays as saved and only the phone changes, which removes the duplicate.
        val again = wizard.form(rows.row(2)) { save(null, "Sarah", "Achieng", "772100004", null, null) }
        assertEquals("Chairperson", again.findViewById<Spinner>(R.id.role).selectedItem)
        assertEquals("1990-01-01", again.findViewById<EditText>(R.id.dateInput).text.toString())

        // The edited member keeps position 2 instead of moving to the end of the list.
        assertEquals(listOf("Treasurer 256772100002", "Member 256772100003", "Chairperson 256772100004"), (0..2).map {
            rows.row(it).run { "${findViewById<TextView>(R.id.role).text} ${findViewById<TextView>(R.id.phone).text}" } })
        wizard.click(R.id.btnNext)
        assertEquals("Group Summary", wizard.step())
    }

    /** Cash Round: the picked photo is uploaded, and the order dragged on the summary is the pay order registered. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun cashRoundUploadsPhotoAndRegistersDraggedOrder() {
        val wizard = launch<SignUpActivity>()
        // A content URI that the shadow resolver will answer with the PNG bytes below.
        val picked = Uri.parse("content://gallery/photos/7")
        // Encodes a 4×4 RGB image as PNG bytes, later compared with what the server received.
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        shadowOf(wizard.contentResolver).registerInputStream(picked, ByteArrayInputStream(png))
        // The photo button starts the gallery for a result. Answering RESULT_OK with the URI acts
        // as picking that photo.
        wizard.click(R.id.photo)
        val gallery = shadowOf(wizard).nextStartedActivityForResult.intent
        shadowOf(wizard).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(picked))
        idle()
        wizard.groupSteps("Mwezi", "Cash Round")
        wizard.addMember("Chairperson", "Agnes", "Nakato", "772100001")
        wizard.addMember("Treasurer", "Peter", "Okello", "772100002")
        wizard.addMember("Member", "Ruth", "Namono", "772100003")
        wizard.click(R.id.btnNext)
        assertEquals("Group Summary", wizard.step())

        // Long-press Agnes and drag her below Peter, as a finger does (kept off the list's edge,
        // where the helper would keep auto-scrolling).
        val rows = wizard.members()
        // The looper is advanced by set amounts of time so the long-press timeout and each move of
        // the drag play out.
        val looper = shadowOf(Looper.getMainLooper())
        val first = rows.row(0)
        val start = first.top + first.height / 2
        // All events of one gesture share this down time.
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Int) =
            rows.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, first.width / 2f, y.toFloat(), 0))
        touch(MotionEvent.ACTION_DOWN, start)
        // Holding still for one second passes the long-press timeout, which starts the drag.
        looper.idleFor(Duration.ofSeconds(1))
        // The finger ends one and a quarter rows lower. With rows 100 pixels high and the first at
        // top 0, start is 50 and end is 50 + 100 + 25 = 175, past the middle of the second row.
        val end = start + rows.row(1).bottom - first.bottom + first.height / 4
        // Moves of 10 pixels with 20 ms between them, like a finger.
        for (y in start..end step 10) {
            touch(MotionEvent.ACTION_MOVE, y)
            looper.idleFor(Duration.ofMillis(20))
        }
        // Each row's pay order number, followed by the second space-separated word of its name
        // text.
        fun payOrder() = (0..2).map {
            rows.row(it).run { "${findViewById<TextView>(R.id.payOrder).text} ${findViewById<TextView>(R.id.name).text.split(" ")[1]}" } }
        // The rows already show their new numbers while Agnes is held.
        assertEquals(listOf("1 Peter", "2 Agnes", "3 Ruth"), payOrder())
        touch(MotionEvent.ACTION_UP, end)
        looper.idleFor(Duration.ofSeconds(1))
        // After the drop the order stays as dragged.
        assertEquals(listOf("1 Peter", "2 Agnes", "3 Ruth"), payOrder())

        wizard.click(R.id.btnNext)
        idleUntil { wizard.isFinishing }
        val group = Backend.server.groupByIdentity(PrefManager.getIdentity())!!
        // The server stores the type as "CashRound", without the space the wizard shows.
        assertEquals("CashRound", group.group.type)
        // Sorting the registered members by pay order gives the dragged order.
        assertEquals(listOf("Peter", "Agnes", "Ruth"), group.members.sortedBy { it.payOrder }.map { it.firstName })
        // The stored photo's bytes must be exactly the PNG the resolver returned.
        assertArrayEquals(png, Backend.server.uploaded(group.group.photo))
    }
}
