package com.ixvetia

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.google.gson.Gson
import com.ixvetia.data.models.auth.LoginRequest
import com.ixvetia.data.models.auth.LoginResponse
import com.ixvetia.data.models.auth.RegisterMember
import com.ixvetia.data.models.auth.RegisterRequest
import com.ixvetia.stub.StubServer
import com.ixvetia.utils.PrefManager
import com.ixvetia.utils.SessionManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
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
    fun <T> post(path: String, body: Any, answer: Class<T>): T {
        val request = Request.Builder().url(server.url + path)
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
}

const val ADMIN_PHONE = "256772000001"
const val MEMBER_PHONE = "256772000003"

abstract class AppTest {

    @Before
    fun pointAtBackend() {
        System.setProperty("wamu.api.url", Backend.server.url)
    }

    /** Stores a session as sign-in does, for jobs that start signed in. */
    fun signIn(identity: String, phone: String): LoginResponse = Backend.login(identity, phone).also {
        SessionManager.login(it.token, it.user, it.group)
        PrefManager.saveList("members", it.members)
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

    fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()
}
