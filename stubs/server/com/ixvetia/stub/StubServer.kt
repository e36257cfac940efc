// Stand-in for the app's backend, for tests and runs on this machine (the real one can't be had).
// A small HTTP server (the JDK's com.sun.net.httpserver, on the loopback address) that answers every
// route of com.ixvetia.data.network.APIServices from in-memory state, computed from what it is sent.
// Requests and answers are the app's own model classes through Gson, so the wire format matches.
package com.ixvetia.stub

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.ixvetia.data.models.ErrorResponse
import com.ixvetia.data.models.Group
import com.ixvetia.data.models.Member
import com.ixvetia.data.models.TransactionsResponseItem
import com.ixvetia.data.models.UpdateResponse
import com.ixvetia.data.models.UploadFile
import com.ixvetia.data.models.UploadsResponse
import com.ixvetia.data.models.auth.DataResponse
import com.ixvetia.data.models.auth.Interval
import com.ixvetia.data.models.auth.LoginRequest
import com.ixvetia.data.models.auth.LoginResponse
import com.ixvetia.data.models.auth.RegisterRequest
import com.ixvetia.data.models.auth.RegisterResponse
import com.ixvetia.data.models.auth.Role
import com.ixvetia.data.models.auth.User
import com.ixvetia.data.models.group.ContributeRequest
import com.ixvetia.data.models.group.ContributionsResponse
import com.ixvetia.data.models.group.GroupSummary
import com.ixvetia.data.models.group.MemberSummary
import com.ixvetia.data.models.group.SummaryResponse
import com.ixvetia.data.models.loan.EnableRequest
import com.ixvetia.data.models.loan.Interests
import com.ixvetia.data.models.loan.LoanDetail
import com.ixvetia.data.models.loan.LoanRequest
import com.ixvetia.data.models.loan.LoanResponseItem
import com.ixvetia.data.models.loan.LoanSetupRequest
import com.ixvetia.data.models.loan.LoanStatusRequest
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.roundToInt
import kotlin.random.Random
import okhttp3.MultipartReader
import okio.Buffer

class StubServer {

    /** What the version route answers: the current versionCode (the app's own by default) and forceUpdate. */
    var versionCode: Int = 1
    var forceUpdate: Int = 0

    /** One registered group and everything recorded for it (read access for tests). */
    class GroupState(val group: Group, val members: List<User>) {
        /** null until decided, "yes" after loan setup or enable(true), "no" after enable(false). */
        var isLoan: String? = null
        var loan: LoanDetail? = null
        val loans = mutableListOf<LoanResponseItem>()
        val transactions = mutableListOf<TransactionsResponseItem>()
    }

    private class Fail(val status: Int, message: String) : Exception(message)

    private data class Round(val number: Int, val start: LocalDate, val end: LocalDate)

    private val gson = Gson()
    private val groups = mutableListOf<GroupState>()
    private val tokens = mutableMapOf<String, Int>()
    private val uploads = mutableMapOf<String, ByteArray>()
    private var lastId = 0
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null

    fun start(port: Int = 0): StubServer {
        executor = Executors.newCachedThreadPool()
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
            createContext("/") { handle(it) }
            setExecutor(executor)
            start()
        }
        return this
    }

    /** The base URL, e.g. "http://127.0.0.1:4321/". */
    val url: String
        get() = server!!.address.let { URI("http", null, it.address.hostAddress, it.port, "/", null, null).toString() }

    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
    }

    fun groupByIdentity(identity: String): GroupState? = synchronized(this) { groups.find { it.group.identity == identity } }

    /** The bytes of an uploaded file, by its stored name. */
    fun uploaded(filename: String): ByteArray? = synchronized(this) { uploads[filename] }

    // ---- HTTP ----

    /** One request: path parameters, query, body, and the caller found from the token when a route asks. */
    private inner class Call(val params: List<String>, val query: Map<String, String>, val body: ByteArray,
                             val contentType: String?, private val authorization: String?) {
        val me: User by lazy {
            val token = authorization?.removePrefix("Bearer ")?.trim()
            val id = tokens[token] ?: throw Fail(401, "Please sign in")
            groups.flatMap { it.members }.first { it.id == id }
        }
        val group: GroupState get() = groups.first { it.group.id == me.groupId }

        inline fun <reified T> json(): T =
            gson.fromJson(String(body, Charsets.UTF_8), T::class.java) ?: throw Fail(400, "Missing request body")

        fun int(name: String, default: Int? = null): Int = query[name]?.toIntOrNull() ?: default
            ?: throw Fail(400, "Query parameter $name must be a number")

        fun admin() {
            if (me.roleId >= 5) throw Fail(403, "Only the group's officers can do this")
        }
    }

    private val routes: List<Pair<Regex, (Call) -> Any>> = listOf<Pair<String, (Call) -> Any>>(
        "GET data" to { _ -> DataResponse(INTERVALS, ROLES.filter { it.id < 5 }) }, // the app adds Member itself
        "POST auth/register" to { c -> register(c.json()) },
        "POST auth/login" to { c -> login(c.json()) },
        "POST uploads" to ::upload,
        "GET version" to { _ -> UpdateResponse("Wamu", versionCode, forceUpdate) },
        "GET contributions" to { c -> c.group.let { g -> g.rounds().reversed().map { g.groupRow(it) } }.page(c.int("page")) },
        "GET contributions/member" to { c ->
            val g = c.group
            val member = g.member(c.query["memberId"]?.toIntOrNull(), 404)
            g.rounds().reversed().map { g.memberRow(member, it) }.page(c.int("page"))
        },
        "GET contributions/interval/{}" to { c ->
            val g = c.group
            val round = g.rounds().find { it.number.toString() == c.params[0] } ?: throw Fail(404, "No round ${c.params[0]}")
            g.members.sortedBy { it.payOrder }.map { g.memberRow(it, round) }
        },
        "POST contribute" to { c -> contribute(c, all = false) },
        "POST contribute/all" to { c -> contribute(c, all = true) },
        "GET transactions" to { c ->
            val memberId = c.int("memberId", 0)
            c.group.transactions.filter { memberId == 0 || it.memberId == memberId }.reversed().page(c.int("page"))
        },
        "GET summary" to ::summary,
        "POST loans/setup" to ::setupLoan,
        "POST loans/enable" to { c ->
            c.admin()
            val enable = c.json<EnableRequest>().enable
            c.group.isLoan = if (enable) "yes" else "no"
            ErrorResponse(if (enable) "Loans are turned on" else "Loans are turned off")
        },
        "POST loans/request" to ::requestLoan,
        "GET loans" to { c -> c.group.loans.reversed().page(c.int("page")) },
        "POST loans/status" to ::loanStatus,
    ).map { (route, handler) -> Regex(route.replace("{}", "([^/]+)")) to handler }

    private fun handle(ex: HttpExchange) = try {
        val body = ex.requestBody.readBytes()
        val path = ex.requestURI.path.trim('/')
        val query = ex.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
        val (status, json) = synchronized(this) {
            try {
                val match = routes.firstNotNullOfOrNull { (regex, handler) ->
                    regex.matchEntire("${ex.requestMethod} $path")?.let { it to handler }
                } ?: throw Fail(404, "Not found: ${ex.requestMethod} /$path")
                val call = Call(match.first.groupValues.drop(1), query, body,
                    ex.requestHeaders.getFirst("Content-Type"), ex.requestHeaders.getFirst("Authorization"))
                200 to gson.toJson(match.second(call))
            } catch (e: Fail) {
                e.status to gson.toJson(ErrorResponse(e.message))
            } catch (e: Exception) {
                val bad = e is JsonParseException || e is NullPointerException || e is DateTimeParseException || e is NumberFormatException
                (if (bad) 400 else 500) to gson.toJson(ErrorResponse("Bad request: ${e.message ?: e}"))
            }
        }
        val bytes = json.toByteArray(Charsets.UTF_8)
        ex.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.write(bytes)
    } finally {
        ex.close()
    }

    // ---- Registration and sign-in ----

    private fun register(request: RegisterRequest): RegisterResponse {
        val interval = INTERVALS.find { it.id == request.roundIntervalId }
            ?: throw Fail(400, "Unknown interval ${request.roundIntervalId}")
        LocalDate.parse(request.startDate)
        if (request.members.isEmpty()) throw Fail(400, "A group needs members")
        var identity: String
        do identity = Random.nextInt(100000, 1000000).toString() while (groups.any { it.group.identity == identity })
        val now = now()
        val groupId = ++lastId
        val members = request.members.mapIndexed { i, m ->
            val role = ROLES.find { it.id == m.roleId } ?: throw Fail(400, "Unknown role ${m.roleId}")
            User(now, m.dob, m.firstName, m.gender, groupId, ++lastId, 0, m.lastName, m.nin, i + 1, m.phone, m.photo,
                STARTING_PIN, m.roleId, now, role.role)
        }
        val group = Group(request.contributionAmount, now, groupId, identity, request.currency, 0, request.groupName,
            request.photo, interval.id, request.startDate, interval.name, request.type, now)
        groups += GroupState(group, members)
        return RegisterResponse(groupId, "${request.groupName} is registered. Its group number is $identity", identity.toInt())
    }

    private fun login(request: LoginRequest): LoginResponse {
        val g = groups.find { it.group.identity == request.identity.trim() }
            ?: throw Fail(404, "No group with the number ${request.identity}")
        val user = g.members.find { it.phone.removePrefix("+") == request.phone.removePrefix("+") }
            ?: throw Fail(404, "No member with the phone number ${request.phone} in this group")
        if (user.pin != request.pin) throw Fail(401, "Invalid PIN")
        val token = UUID.randomUUID().toString()
        tokens[token] = user.id
        return LoginResponse(g.group, "Welcome, ${user.firstName}", token, user, g.members.map { it.asMember() })
    }

    private fun upload(c: Call): UploadsResponse {
        val boundary = c.contentType?.substringAfter("boundary=", "")?.trim('"')
        if (boundary.isNullOrEmpty()) throw Fail(400, "Expected multipart/form-data")
        val files = mutableListOf<UploadFile>()
        MultipartReader(Buffer().write(c.body), boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                val disposition = part.headers["Content-Disposition"].orEmpty()
                fun param(name: String) = Regex(""";\s*$name="([^"]*)"""").find(disposition)?.groupValues?.get(1)
                if (param("name") != "photos") continue
                val original = param("filename") ?: "photo"
                val bytes = part.body.readByteArray()
                val stored = "photo-${++lastId}" + original.substringAfterLast('.', "").let { if (it.isEmpty()) "" else ".$it" }
                uploads[stored] = bytes
                files += UploadFile("uploads/", "7bit", "photos", stored,
                    part.headers["Content-Type"] ?: "application/octet-stream", original, "uploads/$stored", bytes.size)
            }
        }
        if (files.isEmpty()) throw Fail(400, "No photos were sent")
        return UploadsResponse(files, "${files.size} file(s) uploaded")
    }

    // ---- Rounds and contributions ----

    /** The rounds so far: round n starts at startDate + (n - 1) intervals; only those started by today. */
    private fun GroupState.rounds(): List<Round> {
        val days = INTERVALS.first { it.id == group.roundIntervalId }.daysInterval.toLong()
        val today = LocalDate.now()
        val rounds = mutableListOf<Round>()
        var start = LocalDate.parse(group.startDate)
        while (!start.isAfter(today)) {
            rounds += Round(rounds.size + 1, start, start.plusDays(days - 1))
            start = start.plusDays(days)
        }
        return rounds
    }

    /** What was recorded in a round, for one member or (memberId null) for everybody. */
    private fun GroupState.paid(memberId: Int?, round: Int) =
        transactions.filter { it.intervalNumber == round && (memberId == null || it.memberId == memberId) }.sumOf { it.amount }

    private fun GroupState.groupRow(r: Round) = ContributionsResponse(paid(null, r.number), 0, null, null, null, null,
        null, null, r.end.toString(), group.interval, r.number, r.start.toString(), group.contributionAmount * members.size)

    private fun GroupState.memberRow(m: User, r: Round) = ContributionsResponse(paid(m.id, r.number), m.id, m.firstName,
        m.lastName, m.phone, m.gender, m.photo, m.roleName, r.end.toString(), group.interval, r.number, r.start.toString(),
        group.contributionAmount)

    private fun GroupState.member(id: Int?, status: Int) =
        members.find { it.id == id } ?: throw Fail(status, "No member $id in this group")

    private fun contribute(c: Call, all: Boolean): ErrorResponse {
        c.admin()
        val request = c.json<ContributeRequest>()
        val g = c.group
        val member = g.member(request.memberId, 400)
        val amount = request.amount.replace(",", "").toDoubleOrNull()?.toInt()?.takeIf { it > 0 }
            ?: throw Fail(400, "Invalid amount: ${request.amount}")
        val rounds = g.rounds()
        val split = linkedMapOf<Round, Int>()
        if (!all) {
            split[rounds.find { it.start.toString() == request.contributionDate }
                ?: throw Fail(400, "No round starts on ${request.contributionDate}")] = amount
        } else {
            if (rounds.isEmpty()) throw Fail(400, "The group has no rounds yet")
            var left = amount
            for (round in rounds) {
                val pay = minOf(left, g.group.contributionAmount - g.paid(member.id, round.number))
                if (pay > 0) split[round] = pay.also { left -= it }
            }
            if (left > 0) split.merge(rounds.last(), left, Int::plus)
        }
        split.forEach { (round, pay) ->
            g.transactions += TransactionsResponseItem(pay, round.start.toString(), now(), g.group.id, ++lastId,
                round.end.toString(), round.start.toString(), 0, member.id, request.notes, request.paymentMethod, c.me.id,
                "paid", round.number, member.firstName, member.lastName, g.group.interval)
        }
        return ErrorResponse("Contribution of ${ugx(amount)} recorded for ${member.firstName} ${member.lastName}")
    }

    private fun summary(c: Call): SummaryResponse {
        val g = c.group
        val me = c.me
        val amount = g.group.contributionAmount
        val rounds = g.rounds()
        val complete = rounds.count { g.paid(me.id, it.number) >= amount }
        val group = GroupSummary(g.transactions.sumOf { it.amount }.toDouble(), (amount * g.members.size * rounds.size).toDouble(),
            g.members.count { it.gender.equals("female", true) }, g.members.count { it.gender.equals("male", true) },
            g.members.size, g.group.name, g.group.type, g.isLoan)
        val member = MemberSummary(g.transactions.filter { it.memberId == me.id }.sumOf { it.amount }.toDouble(), complete,
            (amount * rounds.size).toDouble(), me.firstName, rounds.size - complete, me.lastName)
        return SummaryResponse(amount.toDouble(), group, member, rounds.lastOrNull()?.let { g.groupRow(it) },
            rounds.lastOrNull()?.let { g.memberRow(me, it) }, g.loan)
    }

    // ---- Loans ----

    private fun setupLoan(c: Call): ErrorResponse {
        c.admin()
        val request = c.json<LoanSetupRequest>()
        val rates = request.interest_rate.map { it.roundToInt() }
        if (rates.size != 3) throw Fail(400, "Send three interest rates: week, biweek and month")
        val g = c.group
        val old = g.loan
        val now = now()
        g.loan = LoanDetail(old?.createdAt ?: now, g.group.id, request.guarantors_required, old?.id ?: ++lastId,
            Interests(biweek = rates[1], month = rates[2], week = rates[0]), 0, request.penalty_percentage.roundToInt(), now)
        g.isLoan = "yes"
        return ErrorResponse("Loan settings saved")
    }

    private fun requestLoan(c: Call): ErrorResponse {
        val request = c.json<LoanRequest>()
        val g = c.group
        val me = c.me
        val loan = g.loan?.takeIf { g.isLoan == "yes" } ?: throw Fail(400, "Loans are not set up for this group")
        val rate = when (request.period) {
            "week" -> loan.interests.week
            "biweek" -> loan.interests.biweek
            "month" -> loan.interests.month
            else -> throw Fail(400, "Unknown loan period ${request.period}")
        }
        if (request.amount <= 0) throw Fail(400, "Invalid amount")
        val guarantors = request.guarantors.distinct()
        if (guarantors.size < loan.guarantors) throw Fail(400, "Choose at least ${loan.guarantors} guarantor(s)")
        guarantors.forEach { id ->
            if (id == me.id || g.members.none { it.id == id }) throw Fail(400, "Guarantor $id is not another member of the group")
        }
        val now = now()
        g.loans += LoanResponseItem(request.amount, null, null, now, me.firstName, me.gender, g.group.id,
            guarantors.joinToString(","), ++lastId, rate.toDouble(), 0, me.lastName, me.id, loan.penalty, request.period,
            request.reason, null, me.roleName, "pending", now)
        return ErrorResponse("Loan request of ${ugx(request.amount.toInt())} sent")
    }

    private fun loanStatus(c: Call): ErrorResponse {
        val request = c.json<LoanStatusRequest>()
        val g = c.group
        val index = g.loans.indexOfFirst { it.id == request.id }
        if (index < 0) throw Fail(404, "No loan ${request.id} in this group")
        val loan = g.loans[index]
        if (loan.status != "pending") throw Fail(400, "This loan is already ${loan.status}")
        when (request.status) {
            "approved", "declined" -> c.admin()
            "cancelled" -> if (loan.memberId != c.me.id) throw Fail(403, "Only the requester can cancel a loan request")
            else -> throw Fail(400, "Unknown status ${request.status}")
        }
        val decided = request.status != "cancelled"
        val now = now()
        g.loans[index] = loan.copy(status = request.status, updatedAt = now,
            approvedBy = if (decided) "${c.me.firstName} ${c.me.lastName}" else null, approvedOn = if (decided) now else null)
        return ErrorResponse("Loan ${request.status}")
    }

    private companion object {
        const val PAGE_SIZE = 10
        const val STARTING_PIN = "1234"
        val INTERVALS = listOf(Interval(1, "Every day", 1, 0, "Daily"), Interval(7, "Every week", 2, 0, "Weekly"),
            Interval(30, "Every month", 3, 0, "Monthly"))
        val ROLES = listOf(Role(1, "Chairperson"), Role(2, "Vice Chairperson"), Role(3, "Treasurer"),
            Role(4, "Secretary"), Role(5, "Member"))
        val TIMESTAMP: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

        fun now(): String = LocalDateTime.now().format(TIMESTAMP)

        fun ugx(amount: Int) = "UGX " + "%,d".format(Locale.US, amount)

        /** Pages start at 1; a page past the end is empty; page 0 is every row. */
        fun <T> List<T>.page(page: Int): List<T> = when {
            page == 0 -> this
            page < 0 -> throw Fail(400, "Invalid page $page")
            else -> drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE)
        }

        fun User.asMember() = Member(id, id, roleId, roleName, firstName, lastName, gender, dob, phone, nin, photo, null)
    }
}
