package com.ixvetia

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.ixvetia.ui.MainActivity
import com.ixvetia.ui.contributions.ContributionsFragment
import com.ixvetia.utils.PrefManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

/** Job 9's paging: the empty view, a server error and its retries (swipe, footer), and the loans tab. */
@RunWith(RobolectricTestRunner::class)
class ListsTest : ScreenTest() {

    /** The screen is started without a window here, so its rows bind only when this lays it out. */
    private fun Activity.layOut() = window.decorView.run {
        measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 480, 2000)
    }

    @Test
    fun aGroupWithNoRoundsYetShowsTheEmptyView() {
        signIn(Backend.newGroup("CashRound", LocalDate.now().plusDays(3)), ADMIN_PHONE)
        val main = launch<MainActivity>()
        val savings = main.list(R.string.savings)
        idleUntil { savings.view(R.id.no_data).visibility == View.VISIBLE }
        assertEquals(0, savings.rows().adapter!!.itemCount)
        assertEquals(View.GONE, main.page<ContributionsFragment>().view(R.id.tabLayout).visibility)
    }

    @Test
    fun aServerErrorShowsItsMessageAndRetryLoadsAgain() {
        val id = Backend.newGroup("CashRound")
        signIn(id, ADMIN_PHONE)
        val token = PrefManager.getToken()!!
        PrefManager.saveToken("expired")
        val main = Robolectric.buildActivity(MainActivity::class.java).create().start().resume().get()
        main.layOut()
        val savings = main.list(R.string.savings)
        val rows = savings.rows()
        // The dashboard's two summary loads and the savings list each show the server's message.
        idleUntil { main.banners().count { it == "Please sign in" } == 3 }
        assertEquals(View.GONE, savings.view(R.id.no_data).visibility)

        // Pull to refresh once the server accepts the session again; the first page comes back,
        // then the session ends before the next page is asked for.
        PrefManager.saveToken(token)
        savings.swipeRefresh()
        awaitAnswers()
        PrefManager.saveToken("expired")
        idleUntil { rows.adapter!!.itemCount >= 3 }

        // The next page fails: the footer shows the server's message and a retry button.
        idleUntil { main.layOut(); rows.childCount == 4 && rows.getChildAt(3).findViewById<TextView>(R.id.errorText).text.isNotEmpty() }
        val footer = rows.getChildAt(3)
        assertEquals("Please sign in", footer.findViewById<TextView>(R.id.errorText).text.toString())
        PrefManager.saveToken(token)
        footer.findViewById<View>(R.id.retryButton).performClick()
        idleUntil { main.layOut(); rows.adapter!!.itemCount == 3 }
        assertEquals(View.GONE, savings.view(R.id.no_data).visibility)
    }

    @Test
    fun loansTabShowsOnlyForASavingsGroupWithLoansOn() {
        val id = Backend.newGroup()
        Backend.server.groupByIdentity(id)!!.isLoan = "yes"
        signIn(id, MEMBER_PHONE)
        launch<MainActivity>()
        idleUntil { PrefManager.getSummary() != null }
        // The tabs follow the stored summary, so the next opening of the main screen has them.
        val main = launch<MainActivity>()
        val tabs = main.page<ContributionsFragment>().view(R.id.tabLayout) as TabLayout
        assertEquals(View.VISIBLE, tabs.visibility)
        assertEquals(listOf("Savings", "Loans"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertTrue(main.page<ContributionsFragment>().text(R.id.title).startsWith("Savings"))
    }
}
