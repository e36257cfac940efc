package com.ixvetia

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ixvetia.ui.contributions.ContributeActivity
import com.ixvetia.ui.dashboard.DataFragment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/** Screens of a signed-in user; a tall window so every row of the short lists gets bound. */
@Config(qualifiers = "w400dp-h2000dp")
abstract class ScreenTest : AppTest() {

    inline fun <reified T : Fragment> Activity.page(): T =
        (this as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<T>().first()

    /** The main screen's paged list with this title (Savings or History). */
    fun Activity.list(title: Int): DataFragment = fragments()
        .filterIsInstance<DataFragment>().first { it.arguments?.getString("filter_type") == getString(title) }

    fun Fragment.view(id: Int): View = requireView().findViewById(id)
    fun Fragment.text(id: Int) = (view(id) as TextView).text.toString()
    fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /** A list without item animations, whose removed rows would stay until the animation's frames run. */
    fun Fragment.rows(): RecyclerView = (view(R.id.recyclerView) as RecyclerView).apply { itemAnimator = null }

    /** The text of view id in each bound row, top to bottom. */
    fun RecyclerView.texts(id: Int) = (0 until childCount).map { getChildAt(it).findViewById<TextView>(id).text.toString() }

    /** Waits until the list shows n rows (and no footer). */
    fun RecyclerView.awaitRows(n: Int) = idleUntil { adapter?.itemCount == n && childCount == n }

    /** A pull-down ends in the layout's refresh listener; the gesture's animation doesn't run on this host. */
    fun DataFragment.swipeRefresh() {
        val layout = view(R.id.swipeRefreshLayout) as SwipeRefreshLayout
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    fun weeklyRound(n: Int, from: LocalDate = LocalDate.now().minusDays(15)): Pair<String, String> =
        DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US).let {
            from.plusWeeks(n - 1L).format(it) to from.plusWeeks(n - 1L).plusDays(6).format(it)
        }

    /** Runs ContributeActivity as started by intent: the spinner picks (null = leave), the amount typed, then Yes. */
    fun contribute(intent: Intent, member: Int?, round: Int?, amount: String?, method: Int): ContributeActivity {
        val screen = launch<ContributeActivity>(intent)
        member?.let { screen.binding.member.setSelection(it) }
        idleQuietly()
        round?.let { screen.binding.round.setSelection(it); idleUntil { true } }
        amount?.let { screen.binding.amountEditText.setText(it) }
        screen.binding.paymentMethod.setSelection(method)
        idleUntil { true }
        screen.binding.btnContribute.performClick()
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { screen.isFinishing }
        return screen
    }

    /** Hands ContributeActivity's result to the screen that started it. */
    fun Activity.receive(started: Intent, from: ContributeActivity) {
        shadowOf(this).receiveResult(started, shadowOf(from).resultCode, shadowOf(from).resultIntent)
        idleUntil { true }
    }
}
