/*
 * Robolectric tests drive the loan flow end to end against Backend's server: the dashboard offers
 * loans to an admin, the admin sets the rates, a member requests a loan with guarantors, and
 * officers approve it, reject it or are refused. Each test starts from Backend.newGroup() and
 * signIn. It then drives screens through launch, dialogs through latestAlert and waits through
 * idleUntil. It checks both the banners on screen and the group the server stores. Order matters:
 * the api calls and screens act for whoever was signed in last, so each signIn comes before the
 * work done as that user. enableLoans and storeSummary must run before LoanRequestActivity starts.
 */
package com.ixvetia

import android.app.Dialog
import android.content.ContextWrapper
import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.ixvetia.data.models.loan.Interests
import com.ixvetia.data.models.loan.LoanRequest
import com.ixvetia.data.models.loan.LoanResponseItem
import com.ixvetia.data.models.loan.LoanSetupRequest
import com.ixvetia.data.network.APIServices
import com.ixvetia.data.network.ServiceBuilder
import com.ixvetia.ui.MainActivity
import com.ixvetia.ui.contributions.ContributionsFragment
import com.ixvetia.ui.dashboard.DataFragment
import com.ixvetia.ui.loans.LoanActivity
import com.ixvetia.ui.loans.LoanRequestActivity
import com.ixvetia.ui.loans.LoanSetupActivity
import com.ixvetia.utils.PrefManager
import com.ixvetia.utils.toPrettyDateTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Jobs 15-17: the loan offer and setup, requesting a loan, deciding it. */
@RunWith(RobolectricTestRunner::class)
class LoanTest : AppTest() {

    /**
     * A getter, not a stored value, so each use builds a new service through ServiceBuilder; its
     * suspend calls run inside runBlocking on the test thread.
     */
    private val api get() = ServiceBuilder.buildService(APIServices::class.java)

    /**
     * Runs only the tasks already due on the main looper and returns, so it does not wait for
     * network answers the way idleUntil is used to.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** OfferLoanModal's dialog while it shows. */
    private fun offer(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.yes) != null }

    /** Waits for the dashboard's offer, letting both summary answers of the first display arrive. */
    private fun awaitOffer(): Dialog {
        // Waits for the first offer to show, then idles for another 300 ms of wall time so the
        // second summary answer also lands before the dialog is used.
        idleUntil { offer() != null }
        val end = System.currentTimeMillis() + 300
        idleUntil { System.currentTimeMillis() > end }
        // The dialog is looked up again rather than kept from the first wait, because offer()
        // returns the last dialog shown, which may be a newer one.
        return offer()!!
    }

    /**
     * Clicks BUTTON_POSITIVE or BUTTON_NEGATIVE on the newest AlertDialog, then idles so the
     * click's work runs before the next assertion.
     */
    private fun answer(which: Int) {
        latestAlert().getButton(which).performClick()
        idle()
    }

    /**
     * A typed findViewById on any activity; the type comes from the call site, as in
     * view<EditText>(R.id.week).
     */
    private fun <T : View> android.app.Activity.view(id: Int): T = findViewById(id)

    /**
     * single() fails the test if MainActivity holds no ContributionsFragment or more than one, and
     * requireView throws if that fragment's view is not created yet.
     */
    private fun tabs(main: MainActivity): TabLayout = main.supportFragmentManager.fragments
        .filterIsInstance<ContributionsFragment>().single().requireView().findViewById(R.id.tabLayout)

    /** Turns loans on as the admin (week 5 %, biweek 10 %, month 12 %, two guarantors). */
    private fun enableLoans(identity: String) {
        // Loans are set up as the admin, because the setup call acts for the user signed in last.
        signIn(identity, ADMIN_PHONE)
        runBlocking { api.setupLoan(LoanSetupRequest(listOf(5.0, 10.0, 12.0), 2, 3.0)) }
    }

    /** Stores the summary as the dashboard does; LoanRequestActivity and the savings page read it. */
    private fun storeSummary() = runBlocking { PrefManager.saveSummary(api.summary().body()!!) }

    /** The loans page of the savings tab, once its first row is bound. */
    private fun loanRows(main: MainActivity): RecyclerView {
        // Index 1 is the tab that reads Loans once loans are on, as the accept test asserts.
        tabs(main).getTabAt(1)!!.select()
        var list: RecyclerView? = null
        // The list is looked up again on each pass, because the page's fragment and rows only
        // appear after the tab switch has been processed; the loans page is the DataFragment whose
        // requestBtn is visible.
        idleUntil {
            list = main.fragments().filterIsInstance<DataFragment>().mapNotNull { it.view }
                .firstOrNull { it.findViewById<View>(R.id.requestBtn).isVisible }?.findViewById(R.id.recyclerView)
            list?.findViewHolderForAdapterPosition(0) != null
        }
        // The wait only ends once list is set and has row 0 bound, so the !! cannot fail here.
        return list!!
    }

    @Test
    fun offerDeclinedOnlyWhenConfirmedTurnsLoansOff() {
        val identity = Backend.newGroup()
        signIn(identity, ADMIN_PHONE)
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The first MainActivity offers loans because the new group has not set them up yet.
        awaitOffer()
        // After a rotation the new screen offers again.
        home.recreate()
        // home.get() returns the recreated activity, so this checks that the offer now showing
        // belongs to the new screen and not the destroyed one.
        assertSame(home.get(), (awaitOffer().context as ContextWrapper).baseContext)
        // Pressing no only asks for confirmation; answering no to that leaves the offer showing.
        awaitOffer().findViewById<View>(R.id.no).performClick()
        answer(BUTTON_NEGATIVE)
        assertTrue(offer()!!.isShowing)
        offer()!!.findViewById<View>(R.id.no).performClick()
        // Only a confirmed no turns loans off on the server.
        answer(BUTTON_POSITIVE)
        idleUntil { "Loans are turned off" in home.get().banners() }
        assertEquals("no", Backend.server.groupByIdentity(identity)!!.isLoan)
        assertNull(offer())
        // Pausing and resuming reloads the summary; once it says loans are off, no new offer
        // appears.
        home.pause().resume()
        idleUntil { PrefManager.getSummary()?.group?.isLoan == "no" }
        assertNull(offer())
    }

    @Test
    fun offerAcceptedThenSetupTurnsLoansOnAndShowsTheLoansTab() {
        val identity = Backend.newGroup()
        signIn(identity, ADMIN_PHONE)
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Accepting hides nothing new yet: the savings tabs stay hidden while loans are off, and
        // the accept starts LoanSetupActivity.
        awaitOffer().findViewById<View>(R.id.yes).performClick()
        assertFalse(tabs(home.get()).isVisible)
        val setup = launch<LoanSetupActivity>(home.get().nextActivity())
        with(setup) {
            view<EditText>(R.id.week).setText("5")
            view<EditText>(R.id.biweek).setText("8")
            view<EditText>(R.id.month).setText("12")
            view<EditText>(R.id.penalty).setText("3")
            // Turning the switch on is what makes the guarantor count needed, as the validation
            // test shows.
            view<Switch>(R.id.switchGuarantorsRequired).performClick()
            view<EditText>(R.id.etGuarantorCount).setText("2")
            view<Button>(R.id.btnContinue).performClick()
        }
        idleUntil { "Loan settings saved" in setup.banners() }
        val loan = Backend.server.groupByIdentity(identity)!!.loan!!
        // The rates typed as text come back from the server as whole numbers in Interests.
        assertEquals(Interests(biweek = 8, month = 12, week = 5), loan.interests)
        // Checks guarantors 2 and penalty 3 in a single assertion.
        assertEquals(listOf(2, 3), listOf(loan.guarantors, loan.penalty))
        // Advances the looper's clock by 3 s so the setup screen's delayed finish after saving can
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(setup.isFinishing)
        // The resumed dashboard fetches the summary that now says loans are on. The fresh
        // MainActivity reads that summary, then shows the tabs with Loans second and no offer.
        home.pause().resume()
        idleUntil { PrefManager.getSummary()?.group?.isLoan == "yes" }
        val tabs = tabs(launch<MainActivity>())
        assertTrue(tabs.isVisible)
        assertEquals("Loans", tabs.getTabAt(1)?.text)
        assertNull(offer())
    }

    @Test
    fun setupRefusesMissingAndOutOfRangeValuesAndSendsNothing() {
        val identity = Backend.newGroup()
        signIn(identity, ADMIN_PHONE)
        val setup = launch<LoanSetupActivity>()
        val week = setup.view<EditText>(R.id.week)
        val count = setup.view<EditText>(R.id.etGuarantorCount)
        val go = setup.view<Button>(R.id.btnContinue)
        // With every field empty, the weekly rate is checked first.
        go.performClick()
        assertEquals("Weekly interest is required", setup.banners().last())
        // The field rejects the whole value 150 at once and stays empty.
        week.setText("150")
        assertEquals("", week.text.toString())
        // Typed one key at a time, 5 and 50 are accepted, but the last 0, which would make 500, is
        // dropped, leaving 50.
        week.append("5"); week.append("0"); week.append("0")
        assertEquals("50", week.text.toString())
        setup.view<EditText>(R.id.biweek).setText("8")
        setup.view<EditText>(R.id.month).setText("12")
        // With the three rates filled in, the penalty is the next check.
        go.performClick()
        assertEquals("Penalty for late repayment is required", setup.banners().last())
        setup.view<EditText>(R.id.penalty).setText("3")
        // With the switch on, an empty guarantor count is refused.
        setup.view<Switch>(R.id.switchGuarantorsRequired).performClick()
        go.performClick()
        assertEquals("Number of guarantors is required", setup.banners().last())
        // The count field refuses 4 but takes 3.
        count.setText("4")
        assertEquals("", count.text.toString())
        count.setText("3")
        assertEquals("3", count.text.toString())
        // After three refused sends the button must still be enabled, and the server must hold no
        // loan settings.
        idle()
        assertTrue(go.isEnabled)
        assertNull(Backend.server.groupByIdentity(identity)!!.loan)
    }

    @Test
    fun memberRequestsWithTwoGuarantorsAdminApprovesAndTheListShowsIt() {
        val identity = Backend.newGroup()
        // Loans are enabled as the admin, then the member signs in. The stored summary is what
        // LoanRequestActivity reads for the rates and members.
        enableLoans(identity)
        signIn(identity, MEMBER_PHONE)
        storeSummary()
        val request = launch<LoanRequestActivity>()
        val period = request.view<Spinner>(R.id.period)
        // Item 2 is the two-week period, and its label shows the biweek rate of 10 set by
        // enableLoans.
        assertEquals("In 2 weeks (10% interest)", period.adapter.getItem(2))
        period.setSelection(2)
        idle()
        request.view<EditText>(R.id.amountEditText).setText("150000")
        request.view<View>(R.id.tvGuarantors).performClick()
        val picker = latestAlert()
        (0..1).forEach { picker.listView.performItemClick(null, it, it.toLong()) }
        // The two rows ticked in the picker are confirmed with its positive button.
        picker.getButton(BUTTON_POSITIVE).performClick()
        idle()
        request.view<EditText>(R.id.reason).setText("Stock for the shop")
        request.view<View>(R.id.btnRequest).performClick()
        // The banner shows the amount with thousands separators: 150000 becomes 150,000.
        idleUntil { "Loan request of UGX 150,000 sent" in request.banners() }
        val group = Backend.server.groupByIdentity(identity)!!
        val sent = group.loans.single()
        // The choice is sent as the key biweek with interest 10.0, and the server stores the loan
        // as pending.
        assertEquals(listOf("biweek", 10.0, "pending"), listOf(sent.period, sent.interest, sent.status))
        // Guarantors are stored as comma-separated ids, and the two ticked rows are exactly the
        // group's members other than the requester.
        assertEquals(group.members.filter { it.phone != MEMBER_PHONE }.map { it.id }.sorted(), sent.guarantors.split(",").map { it.toInt() }.sorted())

        // The admin opens the loans page, taps row 0 and opens the LoanActivity that the tap
        // started.
        signIn(identity, ADMIN_PHONE)
        val main = launch<MainActivity>()
        val row = loanRows(main).findViewHolderForAdapterPosition(0)!!.itemView
        row.performClick()
        val decide = launch<LoanActivity>(main.nextActivity())
        // Repayment is the amount plus interest: 150,000 + 10% = 165,000. The date is createdAt
        // put through toPrettyDateTime.
        assertEquals(listOf("Carol Cherop", "UGX 150,000", "10.0%", "UGX 165,000", "Pending", sent.createdAt.toPrettyDateTime()),
            listOf(R.id.name, R.id.amount, R.id.interest, R.id.repayment, R.id.status, R.id.date).map { decide.view<TextView>(it).text.toString().trim() })
        // Approving asks for confirmation; the positive answer sends the approval.
        decide.view<View>(R.id.btnApprove).performClick()
        answer(BUTTON_POSITIVE)
        idleUntil { "Loan approved" in decide.banners() }
        // A fresh MainActivity reloads the list, so row 0 shows the new status in green.
        val status = loanRows(launch<MainActivity>()).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.status)
        assertEquals("Approved", status.text.toString())
        assertEquals(Color.parseColor("#4CAF50"), status.currentTextColor)
    }

    @Test
    fun requestRefusesEachMissingChoiceAndSendsNothing() {
        val identity = Backend.newGroup()
        enableLoans(identity)
        signIn(identity, MEMBER_PHONE)
        storeSummary()
        val request = launch<LoanRequestActivity>()
        val send = request.view<View>(R.id.btnRequest)
        val reason = request.view<EditText>(R.id.reason)
        // With nothing chosen, the repayment period is checked first.
        send.performClick()
        assertEquals("Please choose a repayment period", request.banners().last())
        // Once a period is chosen, the amount is the next check.
        request.view<Spinner>(R.id.period).setSelection(1)
        idle()
        send.performClick()
        assertEquals("Please enter the loan amount", request.banners().last())
        request.view<EditText>(R.id.amountEditText).setText("50000")
        request.view<View>(R.id.tvGuarantors).performClick()
        val picker = latestAlert()
        // The picker lists only the other members, never the requester.
        assertEquals(listOf("Alice Akello", "Brian Bwire"), (0 until picker.listView.count).map { picker.listView.adapter.getItem(it).toString().trim() })
        // Ticking one guarantor and confirming shows the minimum-of-two message as soon as the
        // picker closes, before any send.
        picker.listView.performItemClick(null, 0, 0)
        picker.getButton(BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("Please select at least 2 guarantors", request.banners().last())
        // With a reason filled in, the send still stops at the guarantor check.
        reason.setText("Fees")
        send.performClick()
        assertEquals("Please select at least 2 guarantors", request.banners().last())
        request.view<View>(R.id.tvGuarantors).performClick()
        // Ticking row 1 after reopening passes the guarantor check, so the earlier tick on row 0
        // was kept.
        latestAlert().listView.performItemClick(null, 1, 1)
        answer(BUTTON_POSITIVE)
        send.performClick()
        // Fees is refused as too short.
        assertEquals("The reason is too short", request.banners().last())
        // A reason of only spaces gets the missing-reason message rather than the too-short one.
        reason.setText("  ")
        send.performClick()
        assertEquals("Please give a reason for the loan", request.banners().last())
        // After all the refused sends the button stays enabled and the server holds no loans.
        idle()
        assertTrue(send.isEnabled)
        assertTrue(Backend.server.groupByIdentity(identity)!!.loans.isEmpty())
    }

    @Test
    fun requesterCancelsOwnLoanAdminDeclinesAnotherMemberIsRefusedAndDecidedLoansShowNoButtons() {
        val identity = Backend.newGroup()
        enableLoans(identity)
        signIn(identity, MEMBER_PHONE)
        // The ids of every member except the requester, used as guarantors below.
        val others = Backend.server.groupByIdentity(identity)!!.members.filter { it.phone != MEMBER_PHONE }.map { it.id }
        // Two equal requests, then the list; the destructuring takes its first two entries and
        // relies on the list coming newest first.
        val (newer, older) = runBlocking {
            repeat(2) { api.requestLoan(LoanRequest(50000.0, "week", others, "School fees")) }
            api.loans(1)
        }
        // Opens LoanActivity the way a list row does, with the loan passed as the loan extra.
        fun open(loan: LoanResponseItem) = launch<LoanActivity>(Intent().putExtra("loan", loan))

        // The requester sees no approve button, and the reject button reads Cancel Request.
        val own = open(older)
        assertFalse(own.view<View>(R.id.btnApprove).isVisible)
        own.view<Button>(R.id.btnReject).run { assertEquals("Cancel Request", text.toString()); performClick() }
        answer(BUTTON_POSITIVE)
        idleUntil { "Loan cancelled" in own.banners() }

        signIn(identity, ADMIN_PHONE)
        // The admin opens the older loan's stale copy, which still shows it as pending, and tries
        // to approve it.
        val stale = open(older)
        stale.view<View>(R.id.btnApprove).performClick()
        answer(BUTTON_POSITIVE)
        // The server refuses because the loan was cancelled, and the approve button is enabled
        // again after the refusal.
        idleUntil { "This loan is already cancelled" in stale.banners() }
        assertTrue(stale.view<View>(R.id.btnApprove).isEnabled)

        val decide = open(newer)
        // The admin sees Reject; answering no leaves the loan as it is, and only the positive
        // answer declines it.
        decide.view<Button>(R.id.btnReject).run { assertEquals("Reject", text.toString()); performClick() }
        answer(BUTTON_NEGATIVE)
        decide.view<Button>(R.id.btnReject).performClick()
        answer(BUTTON_POSITIVE)
        idleUntil { "Loan declined" in decide.banners() }
        // The loan is fetched again so the opened copy carries the declined status.
        val declined = runBlocking { api.loans(1) }.single { it.id == newer.id }
        assertEquals("declined", declined.status)
        // A declined loan shows no action buttons.
        assertFalse(open(declined).view<View>(R.id.buttonSection).isVisible)

        // A second member requests a loan, with the first requester as one of the two guarantors;
        // first() again relies on the list being newest first.
        signIn(identity, "256772000002")
        runBlocking { api.requestLoan(LoanRequest(50000.0, "week", listOf(others[0], newer.memberId), "Stock")) }
        val pending = runBlocking { api.loans(1) }.first()
        signIn(identity, MEMBER_PHONE)
        // The first member opens someone else's pending loan and tries to approve it.
        val other = open(pending)
        other.view<View>(R.id.btnApprove).performClick()
        answer(BUTTON_POSITIVE)
        idleUntil { "Only the group's officers can do this" in other.banners() }
        // The server refuses a member who is not an officer, and both buttons come back enabled.
        assertTrue(other.view<View>(R.id.btnApprove).isEnabled && other.view<View>(R.id.btnReject).isEnabled)
    }
}
