package com.ixvetia

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.ixvetia.data.models.auth.LoginRequest
import com.ixvetia.data.models.auth.LoginResponse
import com.ixvetia.data.models.auth.RegisterMember
import com.ixvetia.data.models.auth.RegisterRequest
import com.ixvetia.data.network.ServiceBuilder
import com.ixvetia.data.models.group.ContributeRequest
import com.ixvetia.stub.StubServer
import com.ixvetia.utils.PrefManager
import com.ixvetia.utils.SessionManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

/** The stand-in backend, started once on a free loopback port for all tests. */
object Backend {
    val server: StubServer by lazy { StubServer().start() }
    private val http = OkHttpClient()
    private val gson = Gson()

    /** Sends a JSON body to the backend as a set-up step (not through the app) and parses the answer. */
    fun <T> post(path: String, body: Any, answer: Class<T>, token: String? = null): T {
        val request = Request.Builder().url(server.url + path).apply { token?.let { header("Authorization", "Bearer $it") } }
            .post(gson.toJson(body).toRequestBody("application/json".toMediaType())).build()
        return http.newCall(request).execute().use { gson.fromJson(it.body!!.string(), answer) }
    }

    /** Registers a group of three (chairperson, treasurer, member) and signs one of them in. */
    fun newGroup(
        type: String = "Savings",
        startDate: LocalDate = LocalDate.now().minusDays(15),
        amount: Int = 10000,
        intervalId: Int = 2
    ): String {
        val members = listOf(
            RegisterMember("1990-01-01", "Alice", "female", "Akello", "CF001", "256772000001", "", 1),
            RegisterMember("1991-02-02", "Brian", "male", "Bwire", "CM002", "256772000002", "", 3),
            RegisterMember("1992-03-03", "Carol", "female", "Cherop", "CF003", "256772000003", "", 5)
        )
        val request = RegisterRequest(amount, "Umoja", members, "", "UGX", intervalId, startDate.toString(), type)
        return post("auth/register", request, com.ixvetia.data.models.auth.RegisterResponse::class.java).identity.toString()
    }

    fun login(identity: String, phone: String, pin: String = "1234"): LoginResponse =
        post("auth/login", LoginRequest(identity, phone, pin), LoginResponse::class.java)

    /** Records a contribution for a member in a round of a weekly group, as its chairperson (set-up step). */
    fun contribute(identity: String, memberPhone: String, amount: Int, round: Int = 3) {
        val admin = login(identity, ADMIN_PHONE)
        val start = LocalDate.parse(admin.group.startDate).plusWeeks(round - 1L)
        val member = admin.members.first { it.phone == memberPhone }
        post("contribute", ContributeRequest("$amount", "$start", member.id, "", "Cash"), Any::class.java, admin.token)
    }
}

const val ADMIN_PHONE = "256772000001"
const val MEMBER_PHONE = "256772000003"

abstract class AppTest {

    @Before
    fun pointAtBackend() {
        System.setProperty("wamu.api.url", Backend.server.url)
    }

    /**
     * Lets the answers still on their way arrive, so that none reaches the next test's looper, and
     * closes the dialogs: OfferLoanModal keeps its dialog in a static field.
     */
    @After
    fun settle() {
        idleQuietly()
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        // This test's activities are never destroyed here; a later theme change must not recreate them.
        (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }
            .get(null) as MutableCollection<*>).clear()
    }

    /** Lets the main looper run until every request has been answered and handled. */
    fun idleQuietly() = idleUntil { calls.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle }

    private val calls = (ServiceBuilder::class.java.getDeclaredField("client").apply { isAccessible = true }
        .get(ServiceBuilder) as OkHttpClient).dispatcher

    /** Sends what the app has asked for and waits for the answers, without handing them to the app yet. */
    fun awaitAnswers() {
        shadowOf(Looper.getMainLooper()).idle()
        val end = System.currentTimeMillis() + 10_000
        while (calls.runningCallsCount() > 0 && System.currentTimeMillis() < end) Thread.sleep(10)
    }

    /** Stores a session as sign-in does, for jobs that start signed in. */
    fun signIn(identity: String, phone: String): LoginResponse = Backend.login(identity, phone).also {
        SessionManager.login(it.token, it.user, it.group)
        PrefManager.saveList(PrefManager.KEY_MEMBERS, it.members)
    }

    /** Lets the main looper run until done() holds; the backend answers on other threads. */
    fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    inline fun <reified T : Activity> launch(intent: Intent? = null): T =
        Robolectric.buildActivity(T::class.java, intent).setup().get()

    /** The texts of the banners the activity shows (TopBannerNotifier adds them to the content view). */
    fun Activity.banners(): List<String> = findViewById<ViewGroup>(android.R.id.content).children
        .filterIsInstance<TextView>().map { it.text.toString() }.toList()

    fun Activity.nextActivity(): Intent? = shadowOf(this).nextStartedActivity

    /** The activity's fragments and the pages nested in them. */
    fun Activity.fragments(): List<Fragment> = (this as FragmentActivity).supportFragmentManager.fragments
        .flatMap { listOf(it) + it.childFragmentManager.fragments }

    fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()

    /** The latest question asked; a loading dialog may have been shown after it. */
    fun latestAlert(): AlertDialog = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last()
}
