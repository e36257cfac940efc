/*
 * Exercises the contribute flow under Robolectric. Each test creates a group through Backend,
 * signs in, and opens the contribute screen from the main button, a round's member row or a
 * member's Pay button. It fills the screen with the contribute helper, then checks the server
 * through paidByRound and the figures each returning screen shows. The seeded group has three
 * members, Alice, Brian and Carol, each owing 10,000 per round over three rounds.
 */
package com.ixvetia

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.ixvetia.data.models.group.ContributeRequest
import com.ixvetia.ui.MainActivity
import com.ixvetia.ui.contributions.ContributeActivity
import com.ixvetia.ui.contributions.ContributionsActivity
import com.ixvetia.ui.dashboard.HomeFragment
import com.ixvetia.ui.group.GroupDetailFragment
import com.ixvetia.ui.member.MemberActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

/** Job 12 from each of its starts (main button, round row, member Pay) and the screens it updates (jobs 8-11, 13, 14). */
@RunWith(RobolectricTestRunner::class)
class ContributeTest : ScreenTest() {

    /**
     * Sums the group's transactions per round number, e.g. two 10,000 payments to round 3 give
     * {3=20000}. Rounds with no payment are absent from the map.
     */
    private fun paidByRound(id: String) =
        Backend.server.groupByIdentity(id)!!.transactions.groupBy { it.intervalNumber }.mapValues { e -> e.value.sumOf { it.amount } }

    @Test
    fun contributionFromTheMainButtonShowsOnEveryScreen() {
        // The starting 90,000 remaining is three rounds for three members at 10,000 each, with
        // nothing paid yet.
        val id = Backend.newGroup("CashRound")
        signIn(id, ADMIN_PHONE)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        val home = main.page<HomeFragment>()
        idleUntil { home.text(R.id.tvRemaining) == "UGX 90,000" }

        main.findViewById<View>(R.id.contributeBtn).performClick()
        val started = main.nextActivity()!!
        // Carol, the newest round, 15,000 typed against 10,000 owed, Mobile Money.
        val screen = contribute(started, 3, 1, "15000", 2)
        // The typed 15,000 is cut to the 10,000 Carol owes for the round and shown grouped, and
        // only that much reaches the server.
        assertEquals("10,000", screen.binding.amountEditText.text.toString())
        assertEquals(mapOf(3 to 10000), paidByRound(id))
        val message = "Contribution of UGX 10,000 recorded for Carol Cherop"
        assertEquals(message, shadowOf(screen).resultIntent.getStringExtra("message"))
        // The message the contribute screen set as its result is what the main screen then shows
        // as a banner.
        main.receive(started, screen)
        assertTrue(main.banners().contains(message))

        // Back on the main screen: the dashboard reloads; the lists reload on a pull.
        controller.pause().resume()
        // One payment takes remaining from 90,000 to 80,000, and the current round's figures show
        // the 10,000 paid.
        idleUntil { home.text(R.id.tvBalance) == "UGX 10,000" }
        assertEquals("UGX 80,000", home.text(R.id.tvRemaining))
        assertEquals("UGX 10,000", home.text(R.id.tvRoundContribution))
        val savings = main.list(R.string.savings)
        savings.swipeRefresh()
        idleUntil { savings.rows().childCount == 3 && savings.rows().texts(R.id.collected)[0] == "UGX 10,000" }
        // The newest round's row has 10,000 collected of the 30,000 due, which leaves 20,000.
        assertEquals("UGX 20,000", savings.rows().texts(R.id.balance)[0])
        val history = main.list(R.string.history)
        history.swipeRefresh()
        history.rows().awaitRows(1)
        assertEquals(listOf("Carol Cherop"), history.rows().texts(R.id.tvName))
        assertEquals(listOf("Mobile Money"), history.rows().texts(R.id.payment_method))

        // The round's detail (from its row) and Carol's screen (from the group's members).
        savings.rows().getChildAt(0).performClick()
        val round = launch<ContributionsActivity>(main.nextActivity())
        val members = round.findViewById<RecyclerView>(R.id.recyclerView)
        members.awaitRows(3)
        // In round 3, Alice and Brian still owe 10,000 each, while Carol's payment clears her.
        assertEquals(listOf("UGX 10,000", "UGX 10,000", "Cleared"), members.texts(R.id.balance))
        val group = main.page<GroupDetailFragment>()
        group.rows().getChildAt(2).performClick()
        val carol = launch<MemberActivity>(main.nextActivity())
        carol.findViewById<RecyclerView>(R.id.recyclerView).awaitRows(3)
        assertEquals("UGX 10,000", carol.text(R.id.collected))
        // Carol's totals span all three rounds: 10,000 paid of 30,000 leaves 20,000.
        assertEquals("UGX 20,000", carol.text(R.id.balance))
    }

    @Test
    fun eachMissingChoiceShowsItsErrorAndDecliningSendsNothing() {
        val id = Backend.newGroup("CashRound")
        (1..3).forEach { Backend.contribute(id, ADMIN_PHONE, 10000, it) }
        // Brian's 10,000 lands on round 3, which is why that round later totals 20,000 and isn't
        // offered for him.
        Backend.contribute(id, "256772000002", 10000)
        signIn(id, ADMIN_PHONE)
        val screen = launch<ContributeActivity>()
        val b = screen.binding
        // Presses Contribute and expects the newest banner to be the given error, so each press
        // checks one missing choice, in the order the form validates them.
        fun pressShows(error: Int) {
            b.btnContribute.performClick()
            assertEquals(screen.getString(error), screen.banners().last())
        }

        pressShows(R.string.error_empty_member)
        // Alice owes nothing: the all-paid notice instead of the button.
        b.member.setSelection(1)
        idleQuietly()
        assertEquals(View.VISIBLE, b.allPaid.visibility)
        assertEquals(View.GONE, b.btnContribute.visibility)
        b.member.setSelection(2)
        idleQuietly()
        assertEquals(View.VISIBLE, b.btnContribute.visibility)
        // Brian's paid-up round 3 is not offered: the hint, then rounds 2 and 1.
        assertEquals(3, b.round.adapter.count)
        pressShows(R.string.error_empty_round)
        b.round.setSelection(1)
        idleUntil { true }
        pressShows(R.string.error_empty_amount)
        b.amountEditText.setText("25000")
        // As on the main-button path, 25,000 is cut to the 10,000 one round owes.
        assertEquals("10,000", b.amountEditText.text.toString())
        pressShows(R.string.error_empty_payment_method)
        b.paymentMethod.setSelection(1)
        idleUntil { true }
        b.btnContribute.performClick()
        // Declining the confirmation must leave the screen open and record nothing.
        latestAlert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idleUntil { true }
        // The pause leaves room for a request to land had one been sent, so totals still at the
        // seeded values show that none was.
        Thread.sleep(200)
        idleUntil { true }
        assertFalse(screen.isFinishing)
        assertEquals(mapOf(1 to 10000, 2 to 10000, 3 to 20000), paidByRound(id))
    }

    @Test
    fun roundRowOpensContributePrefilledAndSuccessReloadsTheRound() {
        val id = Backend.newGroup("CashRound")
        signIn(id, ADMIN_PHONE)
        val main = launch<MainActivity>()
        val savings = main.list(R.string.savings).rows()
        savings.awaitRows(3)
        savings.getChildAt(1).performClick()
        val round = launch<ContributionsActivity>(main.nextActivity())
        val (start, end) = weeklyRound(2)
        assertEquals("Round 2", round.text(R.id.title))
        assertEquals("$start - $end", round.text(R.id.date))
        assertEquals("UGX 0", round.text(R.id.collected))
        // Nobody has paid round 2, so the whole 30,000 from three members at 10,000 is
        // outstanding.
        assertEquals("UGX 30,000", round.text(R.id.balance))
        val members = round.findViewById<RecyclerView>(R.id.recyclerView)
        members.awaitRows(3)
        assertEquals(listOf("Alice Akello", "Brian Bwire", "Carol Cherop"), members.texts(R.id.name))

        members.getChildAt(1).performClick()
        val started = round.nextActivity()!!
        val request = started.getParcelableExtra<ContributeRequest>("contribute")!!
        val brian = Backend.server.groupByIdentity(id)!!.members[1].id
        // Tapping Brian's row passes the round's 10,000 amount, a date eight days back and Brian's
        // server id, and leaves the last two fields empty.
        assertEquals(ContributeRequest("10000", LocalDate.now().minusDays(8).toString(), brian, "", ""), request)
        // Member and round come chosen; only the payment method is picked.
        val screen = contribute(started, null, null, null, 1)
        // Position 2 is Brian after the hint and Alice. In the round spinner, which lists newest
        // first, it is round 2 after the hint and round 3.
        assertEquals(2, screen.binding.member.selectedItemPosition)
        assertEquals(2, screen.binding.round.selectedItemPosition)
        assertEquals(mapOf(2 to 10000), paidByRound(id))

        round.receive(started, screen)
        assertTrue(round.banners().contains("Contribution of UGX 10,000 recorded for Brian Bwire"))
        // Only Brian's row turns Cleared; Alice and Carol still owe 10,000.
        idleUntil { members.texts(R.id.balance) == listOf("UGX 10,000", "Cleared", "UGX 10,000") }
        // A paid-up row opens nothing.
        members.getChildAt(1).performClick()
        // A null next activity means the tap started nothing.
        assertEquals(null, round.nextActivity())
    }

    @Test
    fun membersPaySpreadsOneAmountOverTheirUnpaidRounds() {
        val id = Backend.newGroup("CashRound")
        signIn(id, ADMIN_PHONE)
        val main = launch<MainActivity>()
        val group = main.page<GroupDetailFragment>()
        assertEquals("Umoja", group.text(R.id.groupName))
        assertEquals("CashRound", group.text(R.id.group_type))
        assertEquals("Weekly", group.text(R.id.interval))
        assertEquals("UGX 10,000", group.text(R.id.contribution_amount))
        assertEquals(listOf("Chairperson", "Treasurer", "Member"), group.rows().texts(R.id.role))
        group.rows().getChildAt(2).performClick()
        val carol = launch<MemberActivity>(main.nextActivity())
        val rounds = carol.findViewById<RecyclerView>(R.id.recyclerView)
        rounds.awaitRows(3)
        assertEquals("Carol Cherop", carol.text(R.id.name))
        assertEquals("UGX 0", carol.text(R.id.collected))
        // Carol owes 10,000 for each of three rounds and has paid none.
        assertEquals("UGX 30,000", carol.text(R.id.balance))

        carol.findViewById<View>(R.id.btnPay).performClick()
        val started = carol.nextActivity()!!
        // The contribute_all flag makes the screen take one amount for all of Carol's unpaid
        // rounds, which is why the round section is hidden and the member is locked below.
        assertTrue(started.getBooleanExtra("contribute_all", false))
        assertEquals(LocalDate.now().toString(), started.getParcelableExtra<ContributeRequest>("contribute")!!.contributionDate)
        val screen = contribute(started, null, null, "25000", 1)
        assertEquals(View.GONE, screen.binding.roundSection.visibility)
        assertFalse(screen.binding.member.isEnabled)
        // 25,000 fills rounds from the oldest: 10,000 each to rounds 1 and 2, and the remaining
        // 5,000 to round 3.
        assertEquals(mapOf(1 to 10000, 2 to 10000, 3 to 5000), paidByRound(id))

        carol.receive(started, screen)
        idleUntil { carol.text(R.id.collected) == "UGX 25,000" }
        // 30,000 owed minus 25,000 paid leaves 5,000.
        assertEquals("UGX 5,000", carol.text(R.id.balance))
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }
}
