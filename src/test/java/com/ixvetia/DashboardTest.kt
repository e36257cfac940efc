/*
 * Compares the dashboard, savings, history and profile pages for an admin and for a plain member
 * on the same seeded group. The admin sees group-wide totals, four cards, named payments and a
 * loan offer. The member sees only their own figures, one card and unnamed payments, and their
 * taps start nothing.
 */
package com.ixvetia

import android.view.View
import com.github.mikephil.charting.charts.PieChart
import com.ixvetia.data.models.group.ContributionsResponse
import com.ixvetia.ui.MainActivity
import com.ixvetia.ui.contributions.ContributionsActivity
import com.ixvetia.ui.dashboard.HomeFragment
import com.ixvetia.ui.profile.ProfileFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs 8-10 and 13 as an admin and as a member (roleId 5) see them: whose figures, which cards, names in history. */
@RunWith(RobolectricTestRunner::class)
class DashboardTest : ScreenTest() {

    /**
     * Both payments land on the current round, round 3. The admin's group totals (14,000)
     * therefore differ from the member's own (10,000).
     */
    private fun groupWithPayments() = Backend.newGroup().also {
        Backend.contribute(it, MEMBER_PHONE, 10000)
        Backend.contribute(it, "256772000002", 4000)
    }

    /**
     * Each card comes back as title to (first label to second label), read row by row.
     */
    private fun HomeFragment.cards() = rows().let { it.texts(R.id.tvTitle).zip(it.texts(R.id.tvLabelOne).zip(it.texts(R.id.tvLabelTwo))) }

    /**
     * The pie's values in dataset order, which the assertions show as collected, then remaining.
     */
    private fun HomeFragment.chart() = (view(R.id.chartGroupProgress) as PieChart).data!!.dataSet.entries.map { it.value }

    /**
     * The drawable resource the round card's background was created from, which tells the paid and
     * unpaid styles apart.
     */
    private fun HomeFragment.roundCardBackground() = shadowOf(view(R.id.current_round).background).createdFromResId

    @Test
    fun adminSeesTheGroupsFiguresCardsAndTheLoanOffer() {
        val id = groupWithPayments()
        signIn(id, ADMIN_PHONE)
        val main = launch<MainActivity>()
        val home = main.page<HomeFragment>()
        idleUntil { home.text(R.id.tvBalance) == "UGX 14,000" }

        assertEquals("Alice Akello", home.text(R.id.name))
        assertEquals("ID: $id", home.text(R.id.tvIdentity))
        assertEquals("Umoja", home.text(R.id.groupName))
        assertTrue(home.text(R.id.welcome).startsWith("Good "))
        // 90,000 due over three rounds from three members, minus 14,000 paid, gives 76,000.
        assertEquals("UGX 76,000", home.text(R.id.tvRemaining))
        assertEquals(listOf(14000f, 76000f), home.chart())
        assertEquals("Weekly Round (3)", home.text(R.id.tvRoundInterval))
        val (start, end) = weeklyRound(3)
        assertEquals("$start to $end", home.text(R.id.tvRoundDate))
        assertEquals("UGX 14,000", home.text(R.id.tvRoundContribution))
        // Round 3 is due 30,000 from three members, and 14,000 paid leaves 16,000. An open balance
        // gives the card the cancel background.
        assertEquals("UGX 16,000", home.text(R.id.tvRoundBalance))
        assertEquals(R.drawable.cancel_btn, home.roundCardBackground())
        assertEquals(
            listOf("Personal" to ("0" to "30,000"), "Current Round" to ("3" to "0"),
                "Group Members" to ("1" to "2"), "Completed Rounds" to ("0" to "3")),
            home.cards()
        )

        // The round card opens that round's detail for admins.
        home.view(R.id.current_round).performClick()
        val detail = main.nextActivity()!!
        assertEquals(ContributionsActivity::class.java.name, detail.component?.className)
        // The round card passes the current round, number 3, as a parcelable extra.
        assertEquals(3, detail.getParcelableExtra<ContributionsResponse>("contribution")!!.intervalNumber)

        // The group's rounds, and everybody's payments with names.
        val savings = main.list(R.string.savings).rows()
        savings.awaitRows(3)
        assertEquals(listOf("UGX 14,000", "UGX 0", "UGX 0"), savings.texts(R.id.collected))
        val history = main.list(R.string.history).rows()
        history.awaitRows(2)
        // The admin's history lists both payers by name.
        assertEquals(listOf("Brian Bwire", "Carol Cherop"), history.texts(R.id.tvName))
        assertEquals(View.VISIBLE, history.getChildAt(0).findViewById<View>(R.id.tvName).visibility)

        // A Savings group with no loan decision offers loans to its admins.
        val offer = latestDialog()!!
        // The newest dialog is the loan offer, recognised by its yes view. It is dismissed so it
        // doesn't linger over later steps.
        assertTrue(offer.isShowing && offer.findViewById<View>(R.id.yes) != null)
        offer.dismiss()
    }

    @Test
    fun memberSeesOwnFiguresOneCardAndNoNames() {
        signIn(groupWithPayments(), MEMBER_PHONE)
        val main = launch<MainActivity>()
        val home = main.page<HomeFragment>()
        idleUntil { home.text(R.id.tvBalance) == "UGX 10,000" }

        assertEquals(View.GONE, main.findViewById<View>(R.id.contributeBtn).visibility)
        // The member's own three rounds at 10,000 make 30,000, and the 10,000 paid leaves 20,000.
        assertEquals("UGX 20,000", home.text(R.id.tvRemaining))
        assertEquals(listOf(10000f, 20000f), home.chart())
        assertEquals("UGX 10,000", home.text(R.id.tvRoundContribution))
        // The member has covered round 3, so the round card reads Cleared and takes the success
        // background.
        assertEquals("Cleared", home.text(R.id.tvRoundBalance))
        assertEquals(R.drawable.success_btn, home.roundCardBackground())
        assertEquals(listOf("Completed Rounds" to ("1" to "2")), home.cards())
        home.view(R.id.current_round).performClick()
        assertNull(main.nextActivity())
        // Members get no loan offer.
        assertNull(latestDialog())

        // Own rounds only; a member's tap opens nothing.
        val savings = main.list(R.string.savings).rows()
        savings.awaitRows(3)
        assertEquals(listOf("UGX 10,000", "UGX 0", "UGX 0"), savings.texts(R.id.collected))
        savings.getChildAt(0).performClick()
        assertNull(main.nextActivity())

        // Own payments only, without the name.
        val history = main.list(R.string.history).rows()
        history.awaitRows(1)
        assertEquals(listOf("UGX 10,000"), history.texts(R.id.collected))
        // For members the name view is hidden rather than removed.
        assertEquals(View.GONE, history.getChildAt(0).findViewById<View>(R.id.tvName).visibility)

        // The fourth page is the member's own profile: rounds, collected, balance, and no Pay.
        val profile = main.page<ProfileFragment>()
        profile.rows().awaitRows(3)
        assertEquals("UGX 10,000", profile.text(R.id.collected))
        assertEquals("UGX 20,000", profile.text(R.id.balance))
        assertEquals(View.GONE, profile.view(R.id.btnPay).visibility)
    }
}
