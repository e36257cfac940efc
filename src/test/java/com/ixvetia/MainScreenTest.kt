/*
 * Robolectric checks of MainActivity for a member and for an admin of a fresh Backend group. They
 * cover which bottom menu item opens which pager page, how back presses step from a page to home,
 * then to a warning toast, then to finishing, and which contribute controls, profile page and
 * drawer header each role gets.
 */
package com.ixvetia

import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.ixvetia.ui.MainActivity
import com.ixvetia.ui.group.GroupDetailFragment
import com.ixvetia.ui.profile.ProfileFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Job 7: the main screen's pages, back, drawer header and the admin-only contribute controls. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest : AppTest() {

    @Test
    fun memberPagesFollowTheMenuBackGoesHomeAndContributeIsHidden() {
        signIn(Backend.newGroup(), MEMBER_PHONE)
        val main = launch<MainActivity>()
        val pager = main.findViewById<ViewPager2>(R.id.viewPager)
        val menu = main.findViewById<BottomNavigationView>(R.id.menu)
        // Setting the menu's selected item moves the pager to the paired page.
        listOf(R.id.savings to 1, R.id.transactions to 2, R.id.profile to 3).forEach { (item, page) ->
            menu.selectedItemId = item
            assertEquals(page, pager.currentItem)
        }
        // The first back from a page returns to page 0 with home selected, and the activity stays
        // open.
        main.onBackPressedDispatcher.onBackPressed()
        assertEquals(0, pager.currentItem)
        assertEquals(R.id.home, menu.selectedItemId)
        assertFalse(main.isFinishing)
        // At home, one back only shows the toast; the next back finishes.
        main.onBackPressedDispatcher.onBackPressed()
        assertEquals(main.getString(R.string.press_once_again_to_exit), ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)

        // A member gets neither the contribute button nor the contribute menu item.
        assertEquals(View.GONE, main.findViewById<View>(R.id.contributeBtn).visibility)
        assertFalse(menu.menu.findItem(R.id.contribute).isVisible)
        // Called with a condition that is already true, so it returns after whatever idling it
        // does first, letting the pager's fragments attach.
        idleUntil { true }
        assertTrue(main.supportFragmentManager.fragments.any { it is ProfileFragment })
    }

    @Test
    fun adminSeesContributeGroupDetailAndTheirDrawerHeader() {
        signIn(Backend.newGroup(), ADMIN_PHONE)
        val main = launch<MainActivity>()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.contributeBtn).visibility)
        assertTrue(main.findViewById<BottomNavigationView>(R.id.menu).menu.findItem(R.id.contribute).isVisible)
        idleUntil { true }
        // The admin's profile page is GroupDetailFragment, where a member's is ProfileFragment.
        assertTrue(main.supportFragmentManager.fragments.any { it is GroupDetailFragment })

        // The drawer header shows the signed-in admin's name, phone and role title.
        val header = main.findViewById<NavigationView>(R.id.navView).getHeaderView(0)
        assertEquals("Alice Akello", header.findViewById<TextView>(R.id.tvName).text.toString())
        assertEquals(ADMIN_PHONE, header.findViewById<TextView>(R.id.tvPhone).text.toString())
        assertEquals("Chairperson", header.findViewById<TextView>(R.id.tvTitle).text.toString())
    }
}
